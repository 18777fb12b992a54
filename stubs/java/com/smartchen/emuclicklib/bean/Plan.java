// Stands in for the click-tool library's Plan bean (the library is served nowhere): a small
// working replacement with only what this project uses.
package com.smartchen.emuclicklib.bean;

/**
 * A named click plan of one type, with its detail.
 */
public class Plan {

    public static final int PLAN_TYPE_CLICKER = 1;

    private String planName;
    private final int planType;
    private final PlanDetail planDetail;

    public Plan(String planName, int planType, PlanDetail planDetail) {
        this.planName = planName;
        this.planType = planType;
        this.planDetail = planDetail == null ? new PlanDetail() : planDetail;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlanType() {
        return planType;
    }

    public PlanDetail getPlanDetail() {
        return planDetail;
    }

    /** Copy that later edits of this plan do not change. */
    public Plan copy() {
        return new Plan(planName, planType, planDetail.copy());
    }
}

// Stands in for the click-tool library's PlanDetail bean (the library is served nowhere): a small
// working replacement with only what this project uses.
package com.smartchen.emuclicklib.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * How a plan runs: cycle type, number of cycles, interval between cycles and its click points.
 */
public class PlanDetail {

    public static final int TYPE_PLAN_CYCLE_UNLIMITED = 0;
    public static final int TYPE_PLAN_CYCLE_LIMIT = 1;

    private int planCycleType = TYPE_PLAN_CYCLE_UNLIMITED;
    private int cycleFrequency;
    private int cycleIntervalMs;
    private final List<Point> pointList = new ArrayList<>();

    public int getPlanCycleType() {
        return planCycleType;
    }

    public void setPlanCycleType(int planCycleType) {
        this.planCycleType = planCycleType;
    }

    public int getCycleFrequency() {
        return cycleFrequency;
    }

    public void setCycleFrequency(int cycleFrequency) {
        this.cycleFrequency = cycleFrequency;
    }

    public int getCycleIntervalMs() {
        return cycleIntervalMs;
    }

    public void setCycleIntervalMs(int cycleIntervalMs) {
        this.cycleIntervalMs = cycleIntervalMs;
    }

    /** The plan's own list; add points to it. */
    public List<Point> getPointList() {
        return pointList;
    }

    PlanDetail copy() {
        PlanDetail copy = new PlanDetail();
        copy.planCycleType = planCycleType;
        copy.cycleFrequency = cycleFrequency;
        copy.cycleIntervalMs = cycleIntervalMs;
        // Points are immutable, so the copy may share them.
        copy.pointList.addAll(pointList);
        return copy;
    }
}

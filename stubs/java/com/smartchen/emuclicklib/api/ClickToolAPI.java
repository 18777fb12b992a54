// Stands in for the click-tool library's API (the library is served nowhere): a small working
// replacement with only what this project uses. Plans are kept in memory.
package com.smartchen.emuclicklib.api;

import com.smartchen.emuclicklib.bean.Plan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saved plans. Saving keeps a copy of the plan as it is then; saving the same plan object again
 * replaces its copy, so a rename does not leave the old name behind.
 */
public final class ClickToolAPI {

    // Plan does not override equals, so the key is the plan object itself.
    private static final Map<Plan, Plan> SAVED = new LinkedHashMap<>();

    private ClickToolAPI() {
    }

    public static synchronized void savePlan(Plan plan) {
        if (plan != null) {
            SAVED.put(plan, plan.copy());
        }
    }

    /** Copy of the saved plan with this name, or null. */
    public static synchronized Plan getPlan(String planName) {
        for (Plan saved : SAVED.values()) {
            if (planName == null ? saved.getPlanName() == null : planName.equals(saved.getPlanName())) {
                return saved.copy();
            }
        }
        return null;
    }
}

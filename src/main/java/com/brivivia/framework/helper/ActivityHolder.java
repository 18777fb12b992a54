package com.brivivia.framework.helper;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivivia.framework.FwManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the live activities of the host app. The current one is the last resumed (or created)
 * activity that is not destroyed yet.
 */
public class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    // Live activities; the last one is the current.
    private final List<Activity> activities = new ArrayList<Activity>();

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public synchronized Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Starts intent from the current activity, else from the app context in a new task. False
     * when there is neither, or no app handles the intent.
     */
    public boolean startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        try {
            if (activity != null) {
                activity.startActivity(intent);
                return true;
            }
            Context context = FwManager.getContext();
            if (context != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return false;
    }

    private synchronized void moveToTop(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        moveToTop(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}

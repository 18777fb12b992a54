package com.brivivia.sdk.common.helper;

import android.app.Activity;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.ui.dialog.ServiceContactDialog;

/**
 * Click actions shared by the SDK's pages.
 */
public class ClickHelper {

    /** The title-bar action: opens customer service on the current activity. */
    public static void handleAction() {
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new ServiceContactDialog(activity).show();
    }
}

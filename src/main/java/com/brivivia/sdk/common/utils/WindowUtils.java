package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AndroidRuntimeException;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.helper.ActivityHolder;

/**
 * Window setup shared by the SDK's dialogs. Both calls belong before the content view is set.
 */
public class WindowUtils {

    /**
     * No title bar, keyboard hidden at first and resizing the window, and full screen when the
     * host's current activity is full screen (a game usually is), so the dialog does not bring
     * the status bar back.
     */
    @SuppressWarnings("deprecation")
    public static void initWindow(Window window) {
        if (window == null) {
            return;
        }
        try {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        } catch (AndroidRuntimeException e) {
            // Content already set: the title feature can no longer change.
            LogUtil.d("initWindow: " + e.getMessage());
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Activity host = ActivityHolder.getInstance().getCurrentActivity();
        if (host != null && host.getWindow() != null
                && (host.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Transparent window background (the layout draws its own) over a dimmed screen. */
    public static void styleWindow(Window window) {
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5F);
    }
}

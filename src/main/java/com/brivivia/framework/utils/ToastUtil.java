package com.brivivia.framework.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.framework.FwManager;

/**
 * The SDK's one toast helper: a short toast on the application context.
 */
public class ToastUtil {

    /** Shows msg from the main thread; an empty message or a missing context shows nothing. */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context context = FwManager.getContext();
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

package com.brivivia.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.framework.FwManager;

/**
 * The SDK's one toast helper: a short toast on the application context.
 */
public class ToastUtil {

    /** Shows msg; an empty message or a missing context shows nothing. Safe from any thread. */
    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context context = FwManager.getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

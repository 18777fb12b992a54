package com.brivivia.framework.debug;

import android.util.Log;

/**
 * Debug log of the SDK, under one tag.
 */
public class LogUtil {

    private static final String TAG = "BriviviaSdk";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

package com.brivivia.framework;

import android.content.Context;

/**
 * Holds the application context for the framework classes. Set once by SdkCore.init.
 */
public class FwManager {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}

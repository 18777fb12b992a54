package com.brivivia.sdk.common.core;

import android.content.Context;
import android.content.res.Configuration;

import com.brivivia.framework.FwManager;

/**
 * Runtime state of the host device.
 */
public class SdkRuntime {

    /** True when the app context's configuration is landscape; false before SdkCore.init. */
    public static boolean isLandscape() {
        Context context = FwManager.getContext();
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}

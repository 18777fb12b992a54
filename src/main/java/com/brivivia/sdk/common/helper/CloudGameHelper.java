package com.brivivia.sdk.common.helper;

/**
 * State of the cloud-game service. Nothing in this SDK starts the service, so the state stays
 * as it is until a cloud build sets it.
 */
public class CloudGameHelper {

    static final int STATUS_DISABLED = 0;
    static final int STATUS_ENABLED = 1;

    private static volatile int status = STATUS_DISABLED;
    private static volatile boolean initialized;

    /** The status as text. */
    public static String getStatus() {
        return status == STATUS_ENABLED ? "已启用" : "未启用";
    }

    /** Enabled but not yet initialised. */
    public static boolean isNeedInit() {
        return !isInit() && status != STATUS_DISABLED;
    }

    public static boolean isInit() {
        return initialized;
    }
}

/*
 * Stand-in for the cloud hang-up (idle play) service's state, which can't be had here: the service
 * runs only in a cloud build of the game. Nothing in this SDK starts it or can change its state,
 * so it always reports 未启用 (not enabled).
 */
package com.brivivia.sdk.common.helper;

/**
 * State of the cloud hang-up (idle play) service.
 */
public class CloudHangUpHelper {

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

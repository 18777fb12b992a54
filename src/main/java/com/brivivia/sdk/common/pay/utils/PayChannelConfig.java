/*
 * Turns the config's int pay switches into booleans, each getter re-reading SdkGlobalConfig so a
 * config loaded or replaced later is seen at once. A switch is on only when it is exactly 1; any
 * other value, or no config, gives false.
 */
package com.brivivia.sdk.common.pay.utils;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

/**
 * Which pay channels the config switches on (1 = on). All off while no config is loaded.
 */
public class PayChannelConfig {

    /**
     * May return null before the config is loaded, which is why every getter checks for null.
     */
    private static OtherConfigInfo config() {
        return SdkGlobalConfig.getInstance().getOtherConfigInfo();
    }

    public static boolean isWechatPayEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getWechatPay() == 1;
    }

    public static boolean isAlipayEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getAlipay() == 1;
    }

    public static boolean isDouyinPayEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getDouyinPay() == 1;
    }

    /** The coin page's two-button row for wechat. */
    public static boolean isWechatMultiPayEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getWechatMultiPay() == 1;
    }

    public static boolean isAlipayMultiPayEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getAlipayMultiPay() == 1;
    }

    /** The ticket page's pay panel for wechat. */
    public static boolean isWechatPayPanelEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getWechatPayPanel() == 1;
    }

    public static boolean isAlipayPanelEnabled() {
        OtherConfigInfo info = config();
        return info != null && info.getAlipayPanel() == 1;
    }

    /**
     * Unlike the switches, returns null rather than a default when there is no config or no tip.
     */
    public static String getDouyinPayTips() {
        OtherConfigInfo info = config();
        return info == null ? null : info.getDouyinPayTips();
    }
}

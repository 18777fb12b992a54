/*
 * Gson fills this from the SDK config's other_config object, and nothing here sets a field, so
 * every value comes from JSON alone. PayChannelConfig and AccelerationHelper read the int switches
 * and compare each with 1, so a key the server leaves out keeps Gson's default 0 and reads as off.
 * The tip strings stay null when absent and are passed on unchanged.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 其他配置（充值提示、支付开关、原包下载）
 * The switches are ints: 1 = on, anything else (or a missing key) = off.
 */
public class OtherConfigInfo {

    @SerializedName("charge_tips")
    private String chargeTips;          // 充值页提示，HTML
    @SerializedName("pay_tips")
    private String payTips;             // 支付提示
    @SerializedName("wechat_pay")
    private int wechatPay;              // 微信支付
    @SerializedName("alipay")
    private int alipay;                 // 支付宝
    @SerializedName("douyin_pay")
    private int douyinPay;              // 抖音支付
    /**
     * Read by PayChannelConfig.isWechatMultiPayEnabled, which the coin page uses for its
     * two-button row.
     */
    @SerializedName("wechat_multi_pay")
    private int wechatMultiPay;         // 微信多渠道支付
    @SerializedName("alipay_multi_pay")
    private int alipayMultiPay;         // 支付宝多渠道支付
    /**
     * Read by PayChannelConfig.isWechatPayPanelEnabled for the ticket page's pay panel.
     */
    @SerializedName("wechat_pay_panel")
    private int wechatPayPanel;         // 微信支付面板
    @SerializedName("alipay_panel")
    private int alipayPanel;            // 支付宝面板
    @SerializedName("douyin_pay_tips")
    private String douyinPayTips;       // 抖音支付提示
    /**
     * Read on each call by AccelerationHelper.shouldUseOriginPackage, so a config loaded later
     * takes effect.
     */
    @SerializedName("use_origin_package")
    private int useOriginPackage;       // 使用原包下载

    public OtherConfigInfo() {
    }

    public String getChargeTips() {
        return chargeTips;
    }

    public String getPayTips() {
        return payTips;
    }

    public int getWechatPay() {
        return wechatPay;
    }

    public int getAlipay() {
        return alipay;
    }

    public int getDouyinPay() {
        return douyinPay;
    }

    public int getWechatMultiPay() {
        return wechatMultiPay;
    }

    public int getAlipayMultiPay() {
        return alipayMultiPay;
    }

    public int getWechatPayPanel() {
        return wechatPayPanel;
    }

    public int getAlipayPanel() {
        return alipayPanel;
    }

    public String getDouyinPayTips() {
        return douyinPayTips;
    }

    public int getUseOriginPackage() {
        return useOriginPackage;
    }
}

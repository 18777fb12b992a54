/*
 * Gson-mapped block under SdkGlobalConfig's "config" key. It has only getters, and a key missing
 * from the answer leaves its field null.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * SDK配置信息（公告、VIP客服）
 */
public class ConfigInfo {

    @SerializedName("notice_content")
    private String noticeContent;                   // 公告内容，HTML
    @SerializedName("vip_service")
    private VipServiceConfigInfo vipServiceConfig;  // VIP专属客服

    public ConfigInfo() {
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public VipServiceConfigInfo getVipServiceConfig() {
        return vipServiceConfig;
    }
}

/*
 * Gson-bound settings for the VIP dedicated customer-service card: a title, an icon type, an
 * avatar URL, QQ and WeChat contacts and a tip. Every field is read-only here, filled from JSON
 * alone.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP专属客服配置
 */
public class VipServiceConfigInfo {

    @SerializedName("title")
    private String title;       // 标题
    @SerializedName("icon_type")
    private int iconType;       // 图标类型，1 使用头像
    @SerializedName("avatar")
    private String avatar;      // 客服头像地址
    @SerializedName("qq")
    private String qq;          // 客服QQ
    @SerializedName("wechat")
    private String wechat;      // 客服微信
    @SerializedName("tip")
    private String tip;         // 提示文字

    public VipServiceConfigInfo() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * A missing key gives 0, which is not the avatar value 1.
     */
    public int getIconType() {
        return iconType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public String getTip() {
        return tip;
    }
}

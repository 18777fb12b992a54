/*
 * Gson-mapped banner message with one image address per screen orientation and the target of a
 * click. It has only getters, so every value comes from JSON.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 弹窗横幅消息
 */
public class BannerMsgInfo {

    @SerializedName("landscape_image")
    private String landscapeImage;      // 横屏图片地址
    @SerializedName("portrait_image")
    private String portraitImage;       // 竖屏图片地址
    @SerializedName("jump_info")
    private JumpInfo jumpInfo;          // 点击跳转

    public BannerMsgInfo() {
    }

    public String getLandscapeImage() {
        return landscapeImage;
    }

    public String getPortraitImage() {
        return portraitImage;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}

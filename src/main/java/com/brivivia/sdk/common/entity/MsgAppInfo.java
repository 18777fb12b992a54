/*
 * Gson-bound pair of an app and the JumpInfo its tap opens; either key may be missing from the
 * JSON, leaving its getter null.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 消息中的应用
 */
public class MsgAppInfo {

    @SerializedName("app_info")
    private AppInfo appInfo;        // 应用信息
    @SerializedName("jump_info")
    private JumpInfo jumpInfo;      // 点击跳转

    public MsgAppInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}

/*
 * Gson-bound button: its text, which may carry HTML, and the JumpInfo its tap opens; a missing key
 * leaves its getter null.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 消息按钮
 */
public class MsgButtonInfo {

    @SerializedName("text")
    private String text;            // 按钮文字，可带HTML
    @SerializedName("jump_info")
    private JumpInfo jumpInfo;      // 点击跳转

    public MsgButtonInfo() {
    }

    public String getText() {
        return text;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}

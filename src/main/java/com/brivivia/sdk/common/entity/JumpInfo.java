package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 跳转信息
 * Gson writes it into the links of the privacy text and reads it back on click, so the keys
 * below are the JSON a link carries.
 */
public class JumpInfo {

    @SerializedName("jump_type")
    private int jumpType;       // 跳转类型
    @SerializedName("url")
    private String url;         // 跳转地址

    public JumpInfo() {
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Gson-bound VIP privilege entry: an icon URL plus a title and description that may carry HTML
 * markup, each null when its key is missing.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP特权
 */
public class VipPrivilegeInfo {

    @SerializedName("icon_url")
    private String iconUrl;     // 图标地址
    @SerializedName("title")
    private String title;       // 标题，可带HTML
    @SerializedName("desc")
    private String desc;        // 描述，可带HTML

    public VipPrivilegeInfo() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

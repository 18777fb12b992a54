/*
 * Gson-bound VIP plan option: title, price and duration as display strings, two booleans toggling
 * the level icon and corner badge, an optional original price and an icon URL. Absent boolean keys
 * leave both flags false, so neither decoration shows unless the server turns it on.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP套餐选项
 */
public class VipOptionInfo {

    @SerializedName("title")
    private String title;               // 套餐名
    @SerializedName("price")
    private String price;               // 价格
    @SerializedName("duration")
    private String duration;            // 时长
    @SerializedName("show_level_icon")
    private boolean showLevelIcon;      // 是否显示等级图标
    @SerializedName("show_badge")
    private boolean showBadge;          // 是否显示角标
    @SerializedName("original_price")
    private String originalPrice;       // 原价，空时不显示
    @SerializedName("vip_icon_url")
    private String vipIconUrl;          // VIP图标地址

    public VipOptionInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isShowLevelIcon() {
        return showLevelIcon;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    /**
     * Returned as is, null included; this class does no empty check.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }
}

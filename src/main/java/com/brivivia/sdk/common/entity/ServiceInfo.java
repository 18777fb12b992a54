/*
 * Gson-bound customer-service contacts: a QQ number, a QQ session key and a phone number, each a
 * string that stays null when its key is missing from the JSON.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 客服信息
 */
public class ServiceInfo {

    @SerializedName("qq_number")
    private String qqNumber;        // 客服QQ
    @SerializedName("qq_key")
    private String qqKey;           // QQ会话key
    @SerializedName("phone_number")
    private String phoneNumber;     // 客服电话

    public ServiceInfo() {
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

/*
 * Holds one process-wide copy of the backend config, which Gson fills from the JSON keys named by
 * the SerializedName annotations. SdkCore.init sends the /sdk/config request and passes a
 * successful answer to update, which swaps in a whole new instance rather than changing fields in
 * place. Callers read through getInstance and then a getter, so each getter of one instance gives
 * values from the same answer.
 */
package com.brivivia.sdk.common.core;

import com.brivivia.sdk.common.entity.ConfigInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The config loaded from the backend's /sdk/config. Everything is null until it is loaded.
 */
public class SdkGlobalConfig {
    /**
     * Starts as an empty instance, so getInstance is not null even before any answer arrives.
     * Volatile makes a swap by update visible to other threads.
     */
    private static volatile SdkGlobalConfig instance = new SdkGlobalConfig();

    @SerializedName("config")
    private ConfigInfo configInfo;

    @SerializedName("other_config")
    private OtherConfigInfo otherConfigInfo;

    @SerializedName("service")
    private ServiceInfo serviceInfo;

    @SerializedName("icp_number")
    private String icpNumber;

    @SerializedName("user_protocol_url")
    private String userProtocolUrl;

    @SerializedName("privacy_url")
    private String privacyUrl;

    @SerializedName("child_protection_url")
    private String childProtectionUrl;

    @SerializedName("sdk_list_url")
    private String sdkListUrl;

    private SdkGlobalConfig() {
    }

    public static SdkGlobalConfig getInstance() {
        return instance;
    }

    /**
     * Replaces the config with the backend's answer. A malformed answer keeps the old one.
     */
    static void update(JsonElement data) {
        try {
            // Keys missing from the answer stay null in the new instance, so after a partial
            // answer the values held before are gone too.
            SdkGlobalConfig loaded = new Gson().fromJson(data, SdkGlobalConfig.class);
            // A null element or a JSON null gives null here, and storing it would make getInstance
            // return null.
            if (loaded != null) {
                instance = loaded;
            }
        } catch (RuntimeException e) {
            // keep the old config
        }
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public OtherConfigInfo getOtherConfigInfo() {
        return otherConfigInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public String getIcpNumber() {
        return icpNumber;
    }

    public String getUserProtocolUrl() {
        return userProtocolUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getChildProtectionUrl() {
        return childProtectionUrl;
    }

    public String getSdkListUrl() {
        return sdkListUrl;
    }
}

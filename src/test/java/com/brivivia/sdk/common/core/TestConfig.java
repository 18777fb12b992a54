package com.brivivia.sdk.common.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Lets tests set the loaded config, as the backend's answer would set it. */
public class TestConfig {

    public static void clear() {
        set(new JsonObject());
    }

    public static void set(JsonElement config) {
        SdkGlobalConfig.update(config);
    }
}

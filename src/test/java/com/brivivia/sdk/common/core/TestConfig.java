package com.brivivia.sdk.common.core;

import com.google.gson.JsonObject;

/** Lets tests drop the loaded config, as if the backend had sent none. */
public class TestConfig {

    public static void clear() {
        SdkGlobalConfig.update(new JsonObject());
    }
}

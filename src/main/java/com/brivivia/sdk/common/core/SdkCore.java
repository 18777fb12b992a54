package com.brivivia.sdk.common.core;

import android.app.Application;
import android.content.Context;

import com.brivivia.framework.FwManager;
import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.common.net.ApiClient;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.google.gson.JsonElement;

/**
 * The SDK start: the game calls init once. It keeps the application context, tracks the
 * activities, and loads the config and the signed-in user from the backend.
 */
public class SdkCore {
    private static Context appContext;
    private static Application registeredApp;

    /** Uses the backend address from the sdk_server_url string resource. */
    public static void init(Context context) {
        init(context, context.getString(ResourceIds.StringResources.sdk_server_url));
    }

    public static void init(Context context, String serverUrl) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        FwManager.init(appContext);
        // Registered once per application.
        if (appContext instanceof Application && appContext != registeredApp) {
            registeredApp = (Application) appContext;
            registeredApp.registerActivityLifecycleCallbacks(ActivityHolder.getInstance());
        }
        ApiClient.setBaseUrl(serverUrl);
        ApiClient.post("/sdk/config", null, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                SdkGlobalConfig.update(data);
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.d("config not loaded: " + msg);
            }
        });
        UserManager.refresh(null);
    }

    public static Context getAppContext() {
        return appContext;
    }
}

package com.brivivia.sdk;

import android.os.Looper;

import com.brivivia.sdk.common.core.SdkCore;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in on a free port and the SDK against it, as a game would. */
public class SdkTestSupport {

    public static BackendServer startSdk() throws Exception {
        BackendServer server = BackendServer.start(0, "stubs/backend-data.json");
        UserManager.setUserInfo(null);
        UserManager.setCurrentAccount(null);
        SdkCore.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getPort());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserManager.getUserInfo() != null && SdkGlobalConfig.getInstance().getOtherConfigInfo() != null;
            }
        });
        return server;
    }

    /** Runs the main looper until the condition holds (background requests post their results there). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}

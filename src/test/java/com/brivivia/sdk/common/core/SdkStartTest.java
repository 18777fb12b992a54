package com.brivivia.sdk.common.core;

import android.app.Activity;

import com.brivivia.framework.FwManager;
import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startLoadsConfigAndUserAndTracksTheCurrentActivity() {
        assertSame(RuntimeEnvironment.getApplication(), SdkCore.getAppContext());
        assertSame(SdkCore.getAppContext(), FwManager.getContext());
        assertEquals("10086", UserManager.getUserId());
        assertEquals("800067890", SdkGlobalConfig.getInstance().getServiceInfo().getQqNumber());
        Activity page = Robolectric.buildActivity(ChargeSideActivity.class).setup().get();
        assertSame(page, ActivityHolder.getInstance().getCurrentActivity());
    }
}

package com.brivivia.sdk.common.core;

import android.app.Activity;

import com.brivivia.framework.FwManager;
import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.ChargeTicketSideActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // startSdk returns only after the user and the other config have both loaded.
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
        // setup runs the page through create, start and resume, which makes it the current
        // activity.
        Activity page = Robolectric.buildActivity(ChargeSideActivity.class).setup().get();
        assertSame(page, ActivityHolder.getInstance().getCurrentActivity());
    }

    @Test
    public void secondStartAgainstStoppedServerLeavesTheSdkUsable() throws Exception {
        server.stop();
        // Same port as before, but nothing serves it after stop, so each request fails.
        String deadUrl = "http://127.0.0.1:" + server.getPort();
        // A failed start keeps what the first one loaded.
        SdkCore.init(RuntimeEnvironment.getApplication(), deadUrl);
        // Count 1: the failed config load writes one line under the SDK's log tag.
        awaitFailedStart(1);
        assertEquals("10086", UserManager.getUserId());
        assertEquals("800067890", SdkGlobalConfig.getInstance().getServiceInfo().getQqNumber());

        // Clearing config and user makes the next failed start show what the SDK does with nothing
        // loaded.
        SdkGlobalConfig.update(new JsonObject());
        UserManager.setUserInfo(null);
        SdkCore.init(RuntimeEnvironment.getApplication(), deadUrl);
        // The log lines add up over the test, so the second failure makes 2.
        awaitFailedStart(2);
        assertSame(RuntimeEnvironment.getApplication(), FwManager.getContext());
        assertNull(SdkGlobalConfig.getInstance().getOtherConfigInfo());
        // With no user loaded the balance reads as an empty string.
        assertEquals("", UserManager.getBalance());

        ChargeSideActivity coin = Robolectric.buildActivity(ChargeSideActivity.class).setup().get();
        ActivityController<ChargeTicketSideActivity> ticket = Robolectric.buildActivity(ChargeTicketSideActivity.class).setup();
        // The pages' own refreshes fail as well and still call them back.
        awaitFailedStart(2);
        assertEquals("", coin.userNameView.getText().toString());
        assertEquals("", coin.userBalanceView.getText().toString());
        assertEquals(ChannelUtils.formatText(coin.getString(ResourceIds.StringResources.charge_tips_default)),
                coin.tipsView.getText().toString());
        assertEquals("", ticket.get().accountText.getText().toString());
        // The config is empty, so no payment method exists and the click only shows a toast.
        coin.confirmButton.performClick();
        assertEquals("暂无可用的支付方式", ShadowToast.getTextOfLatestToast());
        // The current activity follows the lifecycle, registered once across both starts.
        assertSame(ticket.get(), ActivityHolder.getInstance().getCurrentActivity());
        // Once the ticket page is destroyed, the coin page below it is current again.
        ticket.pause().stop().destroy();
        assertSame(coin, ActivityHolder.getInstance().getCurrentActivity());
    }

    /** Waits until a refresh has come back and the config load has failed count times. */
    private static void awaitFailedStart(final int count) throws Exception {
        // A one-element array, because the anonymous Runnable may not assign a captured local
        // variable.
        final boolean[] done = new boolean[1];
        UserManager.refresh(new Runnable() {
            @Override
            public void run() {
                done[0] = true;
            }
        });
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count has to be reached as well as the refresh returning; when it already
                // is, only this refresh is waited for.
                return done[0] && ShadowLog.getLogsForTag("BriviviaSdk").size() >= count;
            }
        });
    }
}

/*
 * Checks dialogs that fill their views from the configuration and user data the SDK holds after
 * SdkTestSupport.startSdk. These are the debug info, notice HTML, privacy agreement links with ICP
 * line, service contact and VIP service dialogs. Results are read directly from the dialogs'
 * views, from the intents the activity's shadow records and from the clipboard and toasts. The
 * last test clears TestConfig and the user, then checks that each dialog falls back to its layout
 * defaults without starting any activity.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.core.TestConfig;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfigDialogsTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
        // A fresh activity for each test; its shadow records every started intent for next() to
        // read.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Removes and returns the oldest started intent not yet read, or null when there is none.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Throws ClassCastException if the text is not a Spanned. The privacy test pairs each span
     * with a document by its index, so it depends on the order getSpans returns.
     */
    private static ClickableSpan[] links(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class);
    }

    @Test
    public void debugDialogShowsTheCurrentState() {
        // The qualifier sets a television UI mode and a qwerty keyboard, which the dialog is
        // expected to report as "tv" and as a status starting with "keyboard=qwerty,".
        RuntimeEnvironment.setQualifiers("+television-qwerty");
        DebugInfoDialog dialog = new DebugInfoDialog(activity);
        dialog.show();
        assertEquals("10086", text(dialog.userIdText));
        assertEquals("player01", text(dialog.userNameText));
        assertEquals("10001", text(dialog.channelText));
        assertEquals("tv", text(dialog.deviceInfoText));
        assertTrue(text(dialog.statusText).startsWith("keyboard=qwerty,"));
        assertEquals("正式账号", text(dialog.accountTypeText));
        assertEquals("账号登录", text(dialog.loginModeText));
    }

    @Test
    public void noticeShowsTheConfiguredHtml() {
        NoticeDialog dialog = new NoticeDialog(activity);
        dialog.show();
        assertTrue(text(dialog.contentText).contains("服务器将于本周三 02:00-06:00 停机维护"));
        Spanned html = (Spanned) dialog.contentText.getText();
        // Exactly one StyleSpan shows that the notice markup was parsed into styled text rather
        // than shown as plain source.
        assertEquals(1, html.getSpans(0, html.length(), StyleSpan.class).length);
    }

    @Test
    public void privacyLinksOpenTheirDocumentsAndIcpShows() {
        PrivacyDialog dialog = new PrivacyDialog(activity, "summary");
        dialog.show();
        assertEquals("summary", text(dialog.subtitleView));
        assertTrue(dialog.icpView.isShown());
        assertTrue(text(dialog.icpView).endsWith("沪ICP备00000000号-1"));
        ClickableSpan[] links = links(dialog.agreementView);
        // Four clickable spans are expected, each opening a view intent for its own document, in
        // the order given by docs.
        assertEquals(4, links.length);
        String[] docs = {"user-agreement", "privacy", "child-protection", "sdk-list"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(dialog.agreementView);
            Intent intent = next();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://example.com/docs/" + docs[i] + ".html", intent.getDataString());
        }
    }

    @Test
    public void serviceContactRowsAndButtonsFromConfig() {
        ServiceContactDialog dialog = new ServiceContactDialog(activity);
        dialog.show();
        assertTrue(dialog.qqText.isShown());
        assertTrue(text(dialog.qqText).endsWith("800067890"));
        assertTrue(text(dialog.phoneText).endsWith("400-000-0000"));
        // The button named copyQqButton is expected to close the dialog and start an intent with
        // the chat scheme.
        dialog.copyQqButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800067890", next().getDataString());

        // The first dialog closed itself, so a new one is shown to test the phone button.
        dialog = new ServiceContactDialog(activity);
        dialog.show();
        dialog.copyPhoneButton.performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void vipServiceFromConfigCopiesWechatAndOpensQq() throws Exception {
        final VipServiceDialog dialog = new VipServiceDialog(activity);
        dialog.show();
        // The avatar comes from the backend stand-in, on its own port.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/img/vip_avatar.png", dialog.avatarImage.getTag());
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the avatar drawable is no longer one built from a resource, which
                // means the downloaded image has replaced the layout's image.
                return shadowOf(dialog.avatarImage.getDrawable()).getCreatedFromResId() <= 0;
            }
        });
        assertEquals("专属客服", text(dialog.titleText));
        assertEquals(ResourceIds.DrawableResources.vip_icon_active,
                shadowOf(dialog.vipIcon.getDrawable()).getCreatedFromResId());
        assertTrue(dialog.tipText.isShown());
        assertEquals("工作时间：每天 9:00-22:00", text(dialog.tipText));
        assertTrue(text(dialog.wechatText).endsWith("vip_service_01"));
        assertTrue(text(dialog.qqText).endsWith("800012345"));

        dialog.copyWechatButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the configured WeChat id on the system clipboard, shows a toast and
        // dismisses the dialog.
        assertEquals("vip_service_01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // The first dialog dismissed itself after copying, so the QQ button is tested on a second
        // one.
        VipServiceDialog second = new VipServiceDialog(activity);
        second.show();
        second.copyQqButton.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", next().getDataString());
        assertFalse(second.isShowing());
    }

    @Test
    public void withoutConfigOrUserTheDialogsKeepTheirLayoutDefaults() {
        // Clears the configuration and user that setUp's SDK start provided, so every dialog below
        // has nothing to read.
        TestConfig.clear();
        UserManager.setUserInfo(null);
        DebugInfoDialog debug = new DebugInfoDialog(activity);
        debug.show();
        assertEquals("", text(debug.userIdText));
        assertEquals("", text(debug.loginModeText));

        NoticeDialog notice = new NoticeDialog(activity);
        notice.show();
        assertEquals("暂无公告", text(notice.contentText));

        PrivacyDialog privacy = new PrivacyDialog(activity, "s");
        privacy.show();
        assertEquals(View.GONE, privacy.icpView.getVisibility());
        // With no configuration, this link click must neither throw nor start an activity; the
        // final assertNull also covers it.
        links(privacy.agreementView)[0].onClick(privacy.agreementView);

        ServiceContactDialog service = new ServiceContactDialog(activity);
        service.show();
        assertEquals(View.GONE, service.qqRow.getVisibility());
        assertEquals(View.GONE, service.phoneRow.getVisibility());

        VipServiceDialog vip = new VipServiceDialog(activity);
        vip.show();
        assertEquals("VIP专属客服", text(vip.titleText));
        assertEquals(View.GONE, vip.tipText.getVisibility());
        vip.copyWechatButton.performClick();
        // With no WeChat id configured, the copy button leaves the dialog open.
        assertTrue(vip.isShowing());
        // No intent was started by the privacy link or by the VIP button.
        assertNull(next());
    }
}

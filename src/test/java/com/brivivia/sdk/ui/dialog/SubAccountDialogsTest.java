/*
 * Checks SubAccountActionDialog, SubAccountRenameDialog and SubAccountDeleteDialog against the
 * BackendServer started for each test. A Recorder implements the action and delete listener
 * interfaces and keeps the last event as text; awaitEvent polls until one arrives, because renames
 * and deletes finish asynchronously. backendSub refetches the user to confirm what the server now
 * holds, while sub reads UserManager's local list. Sub-account 2 deletes at once. Sub-account 3
 * must first be verified, either by an SMS code read from standard output or by a password.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sub-account action dialog, rename, and the (verified) delete against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubAccountDialogsTest {
    private BackendServer server;
    private Activity host;
    /**
     * A new Recorder is created with each test instance, so event starts null in every test.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void actionButtonsFollowTheRules() {
        // Before any switch, sub-account 2 offers login, rename and delete, 1 offers only rename,
        // and 4 offers none.
        assertEquals("LRD", buttons(action("2")));
        assertEquals("R", buttons(action("1")));
        assertEquals("", buttons(action("4")));
        // a picked sub-account becomes the current one
        UserManager.setCurrentAccount(sub("2"));
        // Once 2 is current, 2 offers only rename and 1 regains all three buttons, so the current
        // account cannot log in again or be deleted.
        assertEquals("R", buttons(action("2")));
        SubAccountActionDialog dialog = action("1");
        assertEquals("LRD", buttons(dialog));
        // Login reports the account to the listener and closes the dialog.
        dialog.loginButton.performClick();
        assertEquals("login:player01_a1", recorder.event);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void renameAndDeleteOpenTheirDialogsAndReportBack() throws Exception {
        action("2").renameButton.performClick();
        SubAccountRenameDialog rename = (SubAccountRenameDialog) ShadowDialog.getLatestDialog();
        // The rename dialog opens with the sub-account's current name already filled in.
        assertEquals("练级号", rename.nameInput.getText().toString());
        // A name of only spaces is rejected with a toast before any request is sent.
        rename.nameInput.setText("  ");
        rename.secondaryButton.performClick();
        assertEquals("小号名称不能为空", ShadowToast.getTextOfLatestToast());
        rename.nameInput.setText("新名字");
        rename.secondaryButton.performClick();
        // The rename goes through the server, so the test waits for the callback.
        awaitEvent();
        assertEquals("renamed:player01_a2", recorder.event);
        assertFalse(rename.isShowing());
        // The new name must also appear in a fresh fetch from the server, not only in local state.
        assertEquals("新名字", backendSub("2").getName());

        // an account that needs no verification is deleted at once
        recorder.event = null;
        action("2").deleteButton.performClick();
        SubAccountDeleteDialog delete = (SubAccountDeleteDialog) ShadowDialog.getLatestDialog();
        // The password section stays hidden for an account that needs no verification.
        assertEquals(View.GONE, delete.passwordLayout.getVisibility());
        delete.secondaryButton.performClick();
        awaitEvent();
        assertEquals("deleted:player01_a2", recorder.event);
        assertFalse(delete.isShowing());
        // The account must be gone both from the local list and from the server.
        assertNull(sub("2"));
        assertNull(backendSub("2"));
    }

    @Test
    public void verifiedDeleteBySmsCode() throws Exception {
        final SubAccountDeleteDialog delete = openVerifiedDelete();
        delete.switchToSmsButton.performClick();
        assertEquals(View.VISIBLE, delete.smsLayout.getVisibility());

        // Standard output is redirected so the SMS code printed by BackendServer can be captured;
        // the finally block restores it even if the wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            delete.sendCodeButton.performClick();
            SdkTestSupport.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The send button is disabled once the countdown starts, which marks the
                    // request as done.
                    return !delete.sendCodeButton.isEnabled();
                }
            });
        } finally {
            System.setOut(out);
        }
        assertEquals("60s", delete.sendCodeButton.getText().toString());
        // Advancing the looper by one second moves the countdown from 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59s", delete.sendCodeButton.getText().toString());
        Matcher matcher = Pattern.compile("SMS code (\\d{6})").matcher(log.toString());
        assertTrue(matcher.find());
        String code = matcher.group(1);

        // Picks a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        delete.smsCodeInput.setText("000000".equals(code) ? "111111" : "000000");
        delete.secondaryButton.performClick();
        awaitToast("验证码错误");
        assertTrue(delete.isShowing());
        // After a failed check, the loading dialog is closed and the sub-account still exists.
        assertFalse(delete.loadingDialog.isShowing());
        assertNotNull(sub("3"));

        delete.smsCodeInput.setText(code);
        delete.secondaryButton.performClick();
        awaitEvent();
        assertEquals("deleted:player01_a3", recorder.event);
        assertFalse(delete.isShowing());
        assertNull(backendSub("3"));

        // After the full 60 seconds, the send button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertTrue(delete.sendCodeButton.isEnabled());
    }

    @Test
    public void verifiedDeleteByPassword() throws Exception {
        SubAccountDeleteDialog delete = openVerifiedDelete();
        // A wrong password shows a toast and keeps the dialog open; the correct one completes the
        // delete.
        delete.passwordInput.setText("abc124");
        delete.secondaryButton.performClick();
        awaitToast("密码错误");
        assertTrue(delete.isShowing());

        delete.passwordInput.setText("abc123");
        delete.secondaryButton.performClick();
        awaitEvent();
        assertEquals("deleted:player01_a3", recorder.event);
        assertNull(backendSub("3"));
    }

    /**
     * On sub-account 3, the first confirm click does not delete; it reveals the password section,
     * which the verified tests start from.
     */
    private SubAccountDeleteDialog openVerifiedDelete() {
        action("3").deleteButton.performClick();
        SubAccountDeleteDialog delete = (SubAccountDeleteDialog) ShadowDialog.getLatestDialog();
        delete.secondaryButton.performClick();
        assertEquals(View.VISIBLE, delete.passwordLayout.getVisibility());
        return delete;
    }

    private SubAccountActionDialog action(String id) {
        SubAccountActionDialog dialog = new SubAccountActionDialog(host, sub(id), recorder);
        dialog.show();
        return dialog;
    }

    /** Letters of the offered buttons: Login, Rename, Delete. */
    private static String buttons(SubAccountActionDialog dialog) {
        // Builds one letter for each visible button in the order login, rename, delete; an empty
        // string means none are shown.
        return (dialog.loginButton.getVisibility() == View.VISIBLE ? "L" : "")
                + (dialog.renameButton.getVisibility() == View.VISIBLE ? "R" : "")
                + (dialog.deleteButton.getVisibility() == View.VISIBLE ? "D" : "");
    }

    /**
     * Returns null when the id is not in the local list, which the delete checks use as proof of
     * removal.
     */
    private static SubAccountInfo sub(String id) {
        for (SubAccountInfo info : UserManager.getSubAccounts()) {
            if (TextUtils.equals(id, info.getId())) {
                return info;
            }
        }
        return null;
    }

    /** The sub-account as the backend now has it, read through a fresh user fetch. */
    private static SubAccountInfo backendSub(String id) throws Exception {
        // The user object is captured so the wait can detect when refresh has replaced it with a
        // new fetch.
        final UserInfo before = UserManager.getUserInfo();
        UserManager.refresh(null);
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserManager.getUserInfo() != before;
            }
        });
        return sub(id);
    }

    /**
     * Returns as soon as any callback has set event, so callers clear it first when an earlier
     * event may still be stored.
     */
    private void awaitEvent() throws Exception {
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recorder.event != null;
            }
        });
    }

    /**
     * Polls the latest toast until it equals text, because the error toasts arrive after a server
     * round trip.
     */
    private static void awaitToast(final String text) throws Exception {
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Both delete callbacks write the same "deleted:" form, so the assertions hold whichever
     * listener interface the delete dialog calls.
     */
    private static class Recorder implements SubAccountActionDialog.SubAccountActionListener,
            SubAccountDeleteDialog.OnSubAccountDeletedListener {
        String event;

        @Override
        public void onSubAccountDeleted(SubAccountInfo subAccount) {
            event = "deleted:" + subAccount.getAccount();
        }

        @Override
        public void onLoginSubAccount(SubAccountInfo subAccount) {
            event = "login:" + subAccount.getAccount();
        }

        @Override
        public void onSubAccountRenamed(SubAccountInfo subAccount) {
            event = "renamed:" + subAccount.getAccount();
        }

        @Override
        public void onDeleteResult(SubAccountInfo subAccountInfo) {
            event = "deleted:" + subAccountInfo.getAccount();
        }
    }
}

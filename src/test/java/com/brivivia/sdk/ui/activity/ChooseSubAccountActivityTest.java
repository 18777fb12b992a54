/*
 * Opens ChooseSubAccountActivity against a local BackendServer whose user has five sub-accounts,
 * and checks each row's bound views through SubAccountAdapter's view holders. Picking a row either
 * finishes the page with the chosen SubAccountInfo and makes it UserManager's current account, or,
 * for an unavailable row, only toasts. The last test edits UserManager's sub-account list before
 * the page is built, which shows that the page lists from that list.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.adapter.SubAccountAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose mode: the sub-account picker over the backend's sub-accounts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class ChooseSubAccountActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles the main looper so that pending layout and binding have run;
     * findViewHolderForAdapterPosition returns null for a row that is not bound, and the tall
     * screen qualifier on the class keeps all five rows laid out.
     */
    private static SubAccountAdapter.SubAccountViewHolder row(ChooseSubAccountActivity page, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SubAccountAdapter.SubAccountViewHolder) page.subAccountList.findViewHolderForAdapterPosition(position);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void listsTheSubAccountsAndPickingAnAvailableOneReturnsIt() {
        ChooseSubAccountActivity page = Robolectric.buildActivity(ChooseSubAccountActivity.class).setup().get();
        assertEquals(5, page.subAccountList.getAdapter().getItemCount());
        SubAccountAdapter.SubAccountViewHolder first = row(page, 0);
        assertEquals("小号1", text(first.indexText));
        assertEquals("主力号", text(first.nameText));
        // Row 0 is the last-login account: its tag and arrow are shown and the enter-game layout
        // is hidden.
        assertEquals(View.VISIBLE, first.tagText.getVisibility());
        assertEquals("上次登录", text(first.tagText));
        // The detail joins the server and the nickname; row 1 shows only its server part, with no
        // separator.
        assertEquals("区服：一区 龙腾 | 昵称：剑客小明", text(first.detailText));
        assertEquals(View.VISIBLE, first.arrowIcon.getVisibility());
        assertEquals(View.GONE, first.enterLayout.getVisibility());
        assertEquals("区服：二区 凤舞", text(row(page, 1).detailText));
        // only the first row may carry the last-login tag
        assertEquals(View.GONE, row(page, 2).tagText.getVisibility());
        // Row 3 is on sale: a status text replaces the details, and the arrow is INVISIBLE rather
        // than GONE.
        SubAccountAdapter.SubAccountViewHolder selling = row(page, 3);
        assertEquals("出售中", text(selling.statusText));
        assertEquals(View.INVISIBLE, selling.arrowIcon.getVisibility());
        assertEquals(View.GONE, selling.infoLayout.getVisibility());
        assertEquals("已出售", text(row(page, 4).statusText));

        // Picking available row 1 finishes the page with RESULT_OK and the sub-account under
        // EXTRA_SUB_ACCOUNT, and makes that account current.
        row(page, 1).itemView.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        SubAccountInfo picked = shadowOf(page).getResultIntent()
                .getParcelableExtra(ChooseSubAccountActivity.EXTRA_SUB_ACCOUNT);
        assertEquals("player01_a2", picked.getAccount());
        assertEquals("player01_a2", UserManager.getCurrentAccount());
    }

    @Test
    public void aSubAccountThatIsNotAvailableCannotBePicked() {
        ChooseSubAccountActivity page = Robolectric.buildActivity(ChooseSubAccountActivity.class).setup().get();
        // Row 4 is the sold one: a click only toasts, the page stays open and the current account
        // is still the first one.
        row(page, 4).itemView.performClick();
        assertEquals("该小号正在交易中，不支持登录", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("player01_a1", UserManager.getCurrentAccount());
    }

    @Test
    public void aFirstRowNeverLoggedInOffersToEnterTheGame() {
        // Removes the last-login account from the list UserManager returns before the page reads
        // it, so the new first row is an account never logged in; it gets the enter-game status
        // and no tag.
        UserManager.getSubAccounts().remove(0);
        ChooseSubAccountActivity page = Robolectric.buildActivity(ChooseSubAccountActivity.class).setup().get();
        SubAccountAdapter.SubAccountViewHolder first = row(page, 0);
        assertEquals("练级号", text(first.nameText));
        assertEquals("进入游戏", text(first.statusText));
        assertEquals(View.GONE, first.tagText.getVisibility());
    }
}

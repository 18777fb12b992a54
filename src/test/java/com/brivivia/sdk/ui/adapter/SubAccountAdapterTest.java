/*
 * Checks how SubAccountAdapter binds rows in manage mode and where its clicks go, with the SDK and
 * a BackendServer started fresh for each test. A plain activity hosts a RecyclerView, and the
 * adapter is filled from UserManager's sub-account list. Row 0 is expected to be the current
 * account: its tag shows and its arrow is hidden. Row 1 is another account with no tag. Row 3
 * carries a selling status and hides its enter button. A click on a row body must not reach the
 * selectable-item listener, while a click on the enter layout reaches the action listener, which
 * here opens a SubAccountActionDialog for that row.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.dialog.SubAccountActionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage mode: the sub-account list under any other activity, whose enter button opens the action dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class SubAccountAdapterTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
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
    public void manageModeTagsTheCurrentAccountAndEnterOpensTheActionDialog() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        // A one-element array lets the anonymous listener store what it receives; it stays null
        // unless a row pick is reported.
        final SubAccountInfo[] picked = new SubAccountInfo[1];
        SubAccountAdapter adapter = new SubAccountAdapter();
        adapter.setSelectableItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo>() {
            @Override
            public void onItemClick(int position, SubAccountInfo data) {
                picked[0] = data;
            }
        });
        // The action listener opens a real dialog, so the test can find it afterwards through
        // ShadowDialog.getLatestDialog.
        adapter.setActionListener(new SubAccountAdapter.SubAccountActionListener() {
            @Override
            public void onAction(int position, SubAccountInfo info) {
                new SubAccountActionDialog(host, info, null).show();
            }
        });
        adapter.addDatas(UserManager.getSubAccounts());
        list.setAdapter(adapter);
        // Idling the main looper lets the RecyclerView lay out and bind its rows; before that,
        // findViewHolderForAdapterPosition has no holders to return.
        shadowOf(Looper.getMainLooper()).idle();

        SubAccountAdapter.SubAccountViewHolder current = holder(list, 0);
        assertEquals("当前使用", current.tagText.getText().toString());
        assertEquals(View.VISIBLE, current.tagText.getVisibility());
        assertEquals(View.GONE, current.arrowIcon.getVisibility());
        assertEquals(View.VISIBLE, current.enterLayout.getVisibility());
        SubAccountAdapter.SubAccountViewHolder other = holder(list, 1);
        assertEquals(View.GONE, other.tagText.getVisibility());
        assertEquals(View.VISIBLE, other.enterLayout.getVisibility());
        // Row 3 shows the selling status, and its enter layout is hidden, so it offers no action.
        SubAccountAdapter.SubAccountViewHolder selling = holder(list, 3);
        assertEquals("出售中", selling.statusText.getText().toString());
        assertEquals(View.GONE, selling.enterLayout.getVisibility());

        // manage mode has no row pick; the enter button reports the row
        other.itemView.performClick();
        assertNull(picked[0]);
        other.enterLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The enter click was on row 1, so the dialog must hold the second sub-account rather than
        // the current one.
        assertEquals("player01_a2", ((SubAccountActionDialog) dialog).subAccount.getAccount());
    }

    /**
     * Returns null for a position that has not been laid out, so every row the test reads must fit
     * on the configured screen.
     */
    private static SubAccountAdapter.SubAccountViewHolder holder(RecyclerView list, int position) {
        return (SubAccountAdapter.SubAccountViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}

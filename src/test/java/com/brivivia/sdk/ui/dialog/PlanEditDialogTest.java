/*
 * Checks PlanEditDialog, which edits a click-tool Plan. setUp builds a plan named "Farm" with 3
 * cycles, a 1500 ms interval and two points. The first test reads the fields into the form, then
 * runs the save-time checks one after another, reading each result from the latest toast. A valid
 * save is then read back through ClickToolAPI.getPlan. The second test checks closing: an unedited
 * dialog closes at once, while an edited one asks through a ConfirmDialog whose primary button
 * keeps the editor open and whose secondary button closes it without saving.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.smartchen.emuclicklib.api.ClickToolAPI;
import com.smartchen.emuclicklib.bean.Plan;
import com.smartchen.emuclicklib.bean.PlanDetail;
import com.smartchen.emuclicklib.bean.Point;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlanEditDialogTest {
    private BackendServer server;
    private Activity activity;
    /**
     * Rebuilt in setUp, so edits made in one test never reach another; closingAfterAnEditAsksFirst
     * relies on the original 1500 ms interval.
     */
    private Plan plan;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlanDetail detail = new PlanDetail();
        detail.setCycleFrequency(3);
        detail.setCycleIntervalMs(1500);
        detail.getPointList().add(new Point(10, 20, 100));
        detail.getPointList().add(new Point(30, 40, 200));
        plan = new Plan("Farm", Plan.PLAN_TYPE_CLICKER, detail);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void editorShowsThePlanValidatesAndSaves() {
        PlanEditDialog dialog = new PlanEditDialog(activity, plan);
        dialog.show();
        ShadowLooper.idleMainLooper();
        assertEquals("Farm", dialog.nameInput.getText().toString());
        // The counter shows the name length over a limit of 12; "Farm" gives 4/12.
        assertEquals("4/12", dialog.nameCountText.getText().toString());
        assertEquals("3", dialog.cycleCountInput.getText().toString());
        assertEquals("1500", dialog.intervalInput.getText().toString());
        assertTrue(dialog.pointsView.isShown());
        assertEquals(2, dialog.pointAdapter.getItemCount());
        View row = dialog.pointsView.getLayoutManager().findViewByPosition(1);
        String info = ((TextView) row.findViewById(ResourceIds.IdResources.tv_point_info)).getText().toString();
        assertTrue(info, info.contains("30") && info.contains("40") && info.contains("200"));

        dialog.nameInput.setText("a name longer than twelve");
        // A longer text still counts as 12/12, so the name is held to 12 characters.
        assertEquals("12/12", dialog.nameCountText.getText().toString());
        // A name of only spaces is rejected on save, with an error toast.
        dialog.nameInput.setText("   ");
        dialog.saveButton.performClick();
        assertEquals("\u65B9\u6848\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A", ShadowToast.getTextOfLatestToast());
        dialog.nameInput.setText("Farm2");
        // 24 hours is 86,400,000 ms, so 86400001 is one millisecond over the limit and is
        // rejected, while 86400000 below passes.
        dialog.intervalInput.setText("86400001");
        dialog.saveButton.performClick();
        assertEquals("\u5FAA\u73AF\u95F4\u9694\u4E0D\u80FD\u8D85\u8FC724\u5C0F\u65F6", ShadowToast.getTextOfLatestToast());
        dialog.intervalInput.setText("86400000");
        // 99999999999 is larger than the int range, so the save fails with the generic failure
        // toast and the dialog stays open.
        dialog.cycleCountInput.setText("99999999999");
        dialog.saveButton.performClick();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // A count of 0 saves and is read back as the unlimited cycle type, with a frequency of 0.
        dialog.cycleCountInput.setText("0");
        dialog.saveButton.performClick();
        assertEquals("\u4FDD\u5B58\u6210\u529F", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The plan is stored under the edited name, "Farm2".
        Plan saved = ClickToolAPI.getPlan("Farm2");
        assertEquals(PlanDetail.TYPE_PLAN_CYCLE_UNLIMITED, saved.getPlanDetail().getPlanCycleType());
        assertEquals(0, saved.getPlanDetail().getCycleFrequency());
        assertEquals(86400000, saved.getPlanDetail().getCycleIntervalMs());
        assertEquals(2, saved.getPlanDetail().getPointList().size());
    }

    @Test
    public void closingAfterAnEditAsksFirst() {
        PlanEditDialog dialog = new PlanEditDialog(activity, plan);
        dialog.show();
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());

        dialog = new PlanEditDialog(activity, plan);
        dialog.show();
        // Any change to a field, such as setting the interval to 5, makes close ask for
        // confirmation first.
        dialog.intervalInput.setText("5");
        dialog.closeButton.performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("\u65B9\u6848\u5185\u5BB9\u672A\u4FDD\u5B58\uFF0C\u786E\u5B9A\u8FD4\u56DE\u5417\uFF1F",
                confirm.messageText.getText().toString());
        // The primary button closes only the confirmation and leaves the editor open.
        confirm.primaryButton.performClick();
        assertFalse(confirm.isShowing());
        assertTrue(dialog.isShowing());

        dialog.closeButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).secondaryButton.performClick();
        assertFalse(dialog.isShowing());
        // Leaving without saving keeps the original plan's interval at 1500.
        assertEquals(1500, plan.getPlanDetail().getCycleIntervalMs());

        // The constructor that takes a style also closes at once when nothing was edited.
        dialog = new PlanEditDialog(activity, ResourceIds.StyleResources.dialog_style, plan);
        dialog.show();
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }
}

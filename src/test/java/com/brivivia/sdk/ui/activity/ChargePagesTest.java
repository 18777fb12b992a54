/*
 * Drives the coin charge page (ChargeSideActivity) and the ticket charge page
 * (ChargeTicketSideActivity) through Robolectric against a local BackendServer started by
 * SdkTestSupport. Each pay click must start BillingStubActivity for a result. nextPay checks the
 * extras of that launch; answer runs BillingStubActivity on the same intent and passes its result
 * back to the page through the activity shadow. BillingAnswers.setPaid is a shared static switch
 * that decides whether a payment is reported, and tearDown resets it as well as stopping the
 * server. startBackendWith restarts the server on patched config to check the douyin-only layout.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.SdkTestSupport;
import com.brivivia.sdk.common.core.SdkCore;
import com.brivivia.sdk.common.pay.utils.PayChannelConfig;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.dialog.PayOrderDialog;
import com.brivivia.sdk.ui.dialog.ServiceContactDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;
import stubs.billing.BillingAnswers;
import stubs.billing.BillingStubActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargePagesTest {
    /**
     * startBackendWith replaces this server, so tearDown stops whichever one is current.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startSdk();
    }

    @After
    public void tearDown() {
        server.stop();
        // The paid flag is static and would otherwise carry a paid answer into the next test.
        BillingAnswers.setPaid(false);
    }

    @Test
    public void coinPageShowsTheUserAndPaysTileAndTypedAmounts() throws Exception {
        // The cached balance is zeroed first, so the 12.5 awaited below has to come from a
        // refresh, not from the cached user.
        UserManager.getUserInfo().setCoin(0);
        final ChargeSideActivity page = Robolectric.buildActivity(ChargeSideActivity.class).setup().get();
        assertEquals("player01", page.userNameView.getText().toString());
        awaitText(page.userBalanceView, "12.5");
        assertTrue(page.tipsView.getText().toString().contains("充值到账可能有延迟"));
        // Under the default backend config the alipay tile shows its tips label and the douyin
        // tile stays hidden.
        assertEquals("推荐", ((TextView) page.alipayLayout.findViewWithTag("tips")).getText().toString());
        assertEquals(View.GONE, page.douyinPayLayout.getVisibility());

        // The 100 tile with the default method goes out as pay_type 32 and money 10000, so amounts
        // are sent multiplied by 100; page_id is 2 here and 19 on the ticket page.
        page.amount100Layout.performClick();
        page.confirmButton.performClick();
        answerUnpaid(page, nextPay(page, 32, 2, 10000));

        // After choosing wechat, a typed 66 goes out as pay_type 38 and money 6600, and this order
        // is answered as paid.
        page.wechatPayLayout.performClick();
        page.customAmountLayout.performClick();
        page.amountInput.setText("66");
        page.payButton.performClick();
        answerPaid(page, nextPay(page, 38, 2, 6600));
        openServiceAndGoBack(page, page.backButton);
    }

    @Test
    public void ticketPageShowsTheUserAndPaysTileAndTypedAmounts() throws Exception {
        // As on the coin page, the cached ticket count is zeroed so that the awaited 30 must come
        // from a refresh.
        UserManager.getUserInfo().setDianquan(0);
        final ChargeTicketSideActivity page = Robolectric.buildActivity(ChargeTicketSideActivity.class).setup().get();
        assertEquals("player01", page.nameText.getText().toString());
        awaitText(page.accountText, "30");
        assertTrue(page.tipText.getText().toString().contains("充值到账可能有延迟"));
        assertEquals(View.GONE, page.douyinPayLayout.getVisibility());

        // Here the tile is paid through addPayMethodButton and the typed amount through
        // confirmButton; the 50 tile goes out as 5000.
        page.amountLayout50.performClick();
        page.addPayMethodButton.performClick();
        answerUnpaid(page, nextPay(page, 32, 19, 5000));

        page.wechatPayLayout.performClick();
        page.customAmountLayout.performClick();
        page.customAmountInput.setText("25");
        page.confirmButton.performClick();
        answerPaid(page, nextPay(page, 38, 19, 2500));
        openServiceAndGoBack(page, page.closeButton);
    }

    @Test
    public void onlyDouyinEnabledGreysTheOthersAndGuardsTheAmount() throws Exception {
        // The backend restarts with wechat_pay and alipay off and douyin_pay on before either page
        // is built, so both pages read the new config.
        startBackendWith("{\"wechat_pay\":0,\"alipay\":0,\"douyin_pay\":1}");
        ChargeSideActivity coin = Robolectric.buildActivity(ChargeSideActivity.class).setup().get();
        assertEquals("抖音支付立减1元", coin.douyinTipView.getText().toString());
        // The two pages grey out disabled names with different colour resources: text_pay_disabled
        // here and text_disabled on the ticket page.
        checkDisabled(coin, coin.wechatPayLayout, "微信支付暂未开通，请使用其他支付方式", ResourceIds.ColorResources.text_pay_disabled);
        checkDisabled(coin, coin.alipayLayout, "支付宝支付暂未开通，请使用其他支付方式", ResourceIds.ColorResources.text_pay_disabled);
        checkAmountRequired(coin, coin.customAmountLayout, coin.amountInput, coin.confirmButton);
        coin.amount30Layout.performClick();
        coin.confirmButton.performClick();
        // With only douyin left, the 30 tile goes out as pay_type 40; backing out of
        // BillingStubActivity is reported as a cancel toast.
        answer(coin, nextPay(coin, 40, 2, 3000), true);
        assertEquals("已取消支付", ShadowToast.getTextOfLatestToast());

        ChargeTicketSideActivity ticket = Robolectric.buildActivity(ChargeTicketSideActivity.class).setup().get();
        assertEquals(View.VISIBLE, ticket.douyinTipText.getVisibility());
        checkDisabled(ticket, ticket.wechatPayLayout, "微信支付暂未开通，请使用其他支付方式", ResourceIds.ColorResources.text_disabled);
        checkDisabled(ticket, ticket.alipayLayout, "支付宝支付暂未开通，请使用其他支付方式", ResourceIds.ColorResources.text_disabled);
        checkAmountRequired(ticket, ticket.customAmountLayout, ticket.customAmountInput, ticket.addPayMethodButton);
        // The largest ticket tile, 2000, goes out as 200000 with pay_type 40; the launch is
        // checked but not answered.
        ticket.amountLayout2000.performClick();
        ticket.addPayMethodButton.performClick();
        nextPay(ticket, 40, 19, 200000);
    }

    /** Restarts the backend stand-in on a copy of the data whose other_config is patched. */
    private void startBackendWith(String otherConfig) throws Exception {
        // The path is relative, so the tests must run with a working directory that contains
        // stubs/.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(new FileInputStream("stubs/backend-data.json"), "UTF-8")).getAsJsonObject();
        JsonObject other = data.getAsJsonObject("config").getAsJsonObject("other_config");
        JsonObject patch = JsonParser.parseString(otherConfig).getAsJsonObject();
        // Each patch key overwrites or adds that key in config.other_config only; keys elsewhere
        // in the data cannot be patched this way.
        for (String key : patch.keySet()) {
            other.add(key, patch.get(key));
        }
        // The patched data goes to a temp file, so stubs/backend-data.json itself is left
        // unchanged.
        File file = File.createTempFile("backend-data", ".json");
        file.deleteOnExit();
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        writer.write(data.toString());
        writer.close();
        // Port 0 lets the new server take any free port, which is why SdkCore is re-initialised
        // with the port it reports.
        server.stop();
        server = BackendServer.start(0, file.getPath());
        SdkCore.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getPort());
        // Waits until the SDK reports douyin pay enabled, meaning the new config has loaded,
        // before any page is built; this check only fits patches that turn douyin_pay on.
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PayChannelConfig.isDouyinPayEnabled();
            }
        });
    }

    private static void awaitText(final TextView view, final String text) throws Exception {
        // Polls until the view holds exactly the given text, so an asynchronous backend update is
        // waited for rather than raced.
        SdkTestSupport.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    /** The title action opens customer service; the page's back or close button ends it. */
    private static void openServiceAndGoBack(Activity page, View leave) {
        // Both pages expose the customer-service entry under the same id, iv_title_action, so one
        // helper serves both.
        View action = page.findViewById(ResourceIds.IdResources.iv_title_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ServiceContactDialog && dialog.isShowing());
        dialog.dismiss();
        assertEquals(View.VISIBLE, leave.getVisibility());
        leave.performClick();
        assertTrue(page.isFinishing());
    }

    /** The billing stand-in was started for result 16 with these extras. */
    private static Intent nextPay(Activity page, int payType, int pageId, int money) {
        // getNextStartedActivityForResult takes the oldest recorded launch, so each call consumes
        // one; a pay click that started nothing would give null here.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // 16 is the request code that every pay launch on both pages is expected to use.
        assertEquals(16, started.requestCode);
        Intent intent = started.intent;
        assertEquals(BillingStubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(payType, intent.getIntExtra("pay_type", -1));
        assertEquals(pageId, intent.getIntExtra("page_id", -1));
        assertEquals(money, intent.getIntExtra("money", -1));
        // Every order must carry the test user's id, 10086.
        assertEquals("10086", intent.getStringExtra("user_id"));
        return intent;
    }

    /** Runs the stand-in on the pay intent (backed out of when back) and hands its answer to the page. */
    private static Intent answer(Activity page, Intent pay, boolean back) {
        // BillingStubActivity is only created, not started or resumed, so its result must be set
        // by then or by onBackPressed.
        ActivityController<BillingStubActivity> stub = Robolectric.buildActivity(BillingStubActivity.class, pay).create();
        if (back) {
            stub.get().onBackPressed();
        }
        Intent result = shadowOf(stub.get()).getResultIntent();
        // receiveResult delivers the result to the page's onActivityResult together with the
        // original pay intent.
        shadowOf(page).receiveResult(pay, shadowOf(stub.get()).getResultCode(), result);
        stub.destroy();
        return result;
    }

    private static void answerUnpaid(Activity page, Intent pay) {
        Intent result = answer(page, pay, false);
        // The unpaid answer carries pay_result 2, and the page must toast its pay_msg verbatim.
        assertEquals(2, result.getIntExtra("pay_result", -1));
        assertEquals(result.getStringExtra("pay_msg"), ShadowToast.getTextOfLatestToast());
    }

    private static void answerPaid(Activity page, Intent pay) {
        // Set before BillingStubActivity is created so that it answers as paid; tearDown puts the
        // flag back.
        BillingAnswers.setPaid(true);
        Intent result = answer(page, pay, false);
        PayOrderDialog dialog = (PayOrderDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.orderIdText.getText().toString().endsWith(result.getStringExtra("pay_outorderid")));
        // Back must not close the order dialog; only its primary button does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
    }

    private static void checkDisabled(Activity page, LinearLayout item, String toast, int greyColor) {
        // The method label tagged name must be in the given grey, and the mark tagged check must
        // not be selected.
        assertEquals(page.getColor(greyColor), ((TextView) item.findViewWithTag("name")).getCurrentTextColor());
        assertFalse(item.findViewWithTag("check").isSelected());
        item.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** An empty or zero typed amount toasts and starts nothing. */
    private static void checkAmountRequired(Activity page, LinearLayout custom, TextView input, View pay) {
        // Selects the custom tile once; the loop then tries an empty amount and a zero amount.
        custom.performClick();
        for (String typed : new String[] {"", "0"}) {
            input.setText(typed);
            // Resetting makes sure the toast checked next comes from this click, not from an
            // earlier one such as a disabled-method toast.
            ShadowToast.reset();
            pay.performClick();
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
            // Null means the click started no activity for a result.
            assertNull(shadowOf(page).getNextStartedActivityForResult());
        }
    }
}

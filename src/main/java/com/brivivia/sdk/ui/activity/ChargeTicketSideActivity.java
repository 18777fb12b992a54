/*
 * Runs a side-panel screen for topping up a ticket balance: the user picks a preset or custom
 * amount and a pay channel, then a pay request is launched and its result handled. initViews binds
 * every view, labels each amount with the formatted ticket name, and preselects the first enabled
 * channel in the order Alipay, WeChat, Douyin. Three fields carry state between steps:
 * selectAmount sets selectedAmountLayout and, through setInputState, selectedAmountText, while
 * setPayItemState or updateDouyinPay sets selectedPayView. onClick reads that state to build a
 * PayInfo in cents and hands it to PayLauncher, and onActivityResult reacts to the outcome.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.helper.ClickHelper;
import com.brivivia.sdk.common.pay.utils.PayChannelConfig;
import com.brivivia.sdk.common.pay.utils.PayLauncher;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.presenter.ChargeTicketPresenter;
import com.brivivia.sdk.ui.dialog.PayOrderDialog;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * @ClassName: ChargeTicketSideActivity
 * @Description: 侧边栏券充值页面
 */
public class ChargeTicketSideActivity extends BaseSideTitleActivity<ChargeTicketPresenter> implements View.OnClickListener, ChargeTicketPresenter.ChargeView {

    public TextView balanceText;
    public TextView nameText;
    public TextView accountText;
    public LinearLayout amountLayout10;
    public LinearLayout amountLayout30;
    public LinearLayout amountLayout50;
    public LinearLayout amountLayout100;
    public LinearLayout amountLayout500;
    public LinearLayout amountLayout1000;
    public LinearLayout amountLayout2000;
    public LinearLayout amountLayout3000;
    public LinearLayout amountLayout5000;
    public LinearLayout amountLayout10000;
    public LinearLayout customAmountLayout;
    public EditText customAmountInput;
    public LinearLayout wechatPayLayout;
    public LinearLayout alipayLayout;
    public LinearLayout douyinPayLayout;
    public ImageView douyinIcon;
    public TextView douyinNameText;
    public TextView douyinTipText;
    public ImageView douyinCheckView;
    public TextView amountText10;
    public TextView amountText30;
    public TextView amountText50;
    public TextView amountText100;
    public TextView amountText500;
    public TextView amountText1000;
    public TextView amountText2000;
    public TextView amountText3000;
    public TextView amountText5000;
    public TextView amountText10000;
    public TextView unitText;
    public TextView rateText;
    public AlphaButton payButton;
    public Button confirmButton;
    /**
     * Text view inside the highlighted amount tile, or the custom EditText. onClick strips the
     * ticket name from its text and parses the rest as whole yuan. Only setInputState sets it, and
     * only for a tile being marked selected.
     */
    public TextView selectedAmountText;
    /**
     * Tile last passed to selectAmount. selectPayMethod compares it with customAmountLayout to
     * decide whether a typed custom amount survives a channel switch.
     */
    public View selectedAmountLayout;
    /**
     * Channel row last marked selected while enabled. It stays null when no channel is enabled,
     * and onClick then reports that no pay method is available.
     */
    public View selectedPayView;
    public TextView tipText;
    public LinearLayout payMethodPanel;
    public AlphaButton addPayMethodButton;

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutResources.activity_charge_ticket_side;
    }

    @Override
    public ChargeTicketPresenter initPresenter() {
        return new ChargeTicketPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowCloseButton(true);
        setShowBackButton(false);
        // The title is the formatted ticket name followed by the word for top-up.
        setTitleText(ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)) + "充值");
        setTitleActionListener(ResourceIds.IdResources.iv_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickHelper.handleAction();
            }
        });
        initViews();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public final void initViews() {
        tipText = findViewById(ResourceIds.IdResources.tv_tips);
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        // supportTip is true only when the config exists and its charge tips are non-empty. In
        // that case the tips are rendered as HTML; otherwise the bundled tip string is passed
        // through formatText.
        boolean supportTip = configInfo != null && !TextUtils.isEmpty(configInfo.getChargeTips());
        tipText.setText(supportTip ? Html.fromHtml(configInfo.getChargeTips()) : ChannelUtils.formatText(getString(ResourceIds.StringResources.charge_ticket_tips)));
        nameText = findViewById(ResourceIds.IdResources.tv_name);
        accountText = findViewById(ResourceIds.IdResources.tv_account);
        // 兑换比例
        rateText = findViewById(ResourceIds.IdResources.tv_rate);
        // Fixed one-to-one rate text: one yuan equals one unit of the formatted ticket name.
        rateText.setText("1元=1" + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        // 账户余额
        balanceText = findViewById(ResourceIds.IdResources.tv_balance);
        balanceText.setText(ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name) + "余额"));

        // 面值布局
        amountLayout10 = findViewById(ResourceIds.IdResources.layout_amount_10);
        amountLayout30 = findViewById(ResourceIds.IdResources.layout_amount_30);
        amountLayout50 = findViewById(ResourceIds.IdResources.layout_amount_50);
        amountLayout100 = findViewById(ResourceIds.IdResources.layout_amount_100);
        amountLayout500 = findViewById(ResourceIds.IdResources.layout_amount_500);
        amountLayout1000 = findViewById(ResourceIds.IdResources.layout_amount_1000);
        amountLayout2000 = findViewById(ResourceIds.IdResources.layout_amount_2000);
        amountLayout3000 = findViewById(ResourceIds.IdResources.layout_amount_3000);
        amountLayout5000 = findViewById(ResourceIds.IdResources.layout_amount_5000);
        amountLayout10000 = findViewById(ResourceIds.IdResources.layout_amount_10000);

        // 面值文本
        amountText10 = findViewById(ResourceIds.IdResources.tv_amount_10);
        amountText30 = findViewById(ResourceIds.IdResources.tv_amount_30);
        amountText50 = findViewById(ResourceIds.IdResources.tv_amount_50);
        amountText100 = findViewById(ResourceIds.IdResources.tv_amount_100);
        amountText500 = findViewById(ResourceIds.IdResources.tv_amount_500);
        amountText1000 = findViewById(ResourceIds.IdResources.tv_amount_1000);
        amountText2000 = findViewById(ResourceIds.IdResources.tv_amount_2000);
        amountText3000 = findViewById(ResourceIds.IdResources.tv_amount_3000);
        amountText5000 = findViewById(ResourceIds.IdResources.tv_amount_5000);
        amountText10000 = findViewById(ResourceIds.IdResources.tv_amount_10000);
        // 单位
        unitText = findViewById(ResourceIds.IdResources.tv_unit);

        // 设置面值文本的值
        amountText10.setText(10 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText30.setText(30 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText50.setText(50 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText100.setText(100 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText500.setText(500 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText1000.setText(1000 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText2000.setText(2000 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText3000.setText(3000 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText5000.setText(5000 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        amountText10000.setText(10000 + ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));
        unitText.setText(ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)));

        // 自定义金额布局
        customAmountLayout = findViewById(ResourceIds.IdResources.layout_custom_amount);
        customAmountInput = findViewById(ResourceIds.IdResources.et_custom_amount);
        // 微信支付布局
        wechatPayLayout = findViewById(ResourceIds.IdResources.layout_wechat_pay);
        // 支付宝支付布局
        alipayLayout = findViewById(ResourceIds.IdResources.layout_alipay);
        douyinPayLayout = findViewById(ResourceIds.IdResources.layout_douyin_pay);
        douyinIcon = findViewById(ResourceIds.IdResources.iv_douyin_icon);
        douyinNameText = findViewById(ResourceIds.IdResources.tv_douyin_name);
        douyinTipText = findViewById(ResourceIds.IdResources.tv_douyin_tips);
        douyinCheckView = findViewById(ResourceIds.IdResources.iv_douyin_check);
        // 充值按钮
        payButton = findViewById(ResourceIds.IdResources.btn_pay);
        confirmButton = findViewById(ResourceIds.IdResources.btn_confirm);
        payMethodPanel = findViewById(ResourceIds.IdResources.layout_pay_panel);
        addPayMethodButton = findViewById(ResourceIds.IdResources.btn_add_pay_method);
        amountLayout10.setOnClickListener(this);
        amountLayout30.setOnClickListener(this);
        amountLayout50.setOnClickListener(this);
        amountLayout100.setOnClickListener(this);
        amountLayout500.setOnClickListener(this);
        amountLayout1000.setOnClickListener(this);
        amountLayout2000.setOnClickListener(this);
        amountLayout3000.setOnClickListener(this);
        amountLayout5000.setOnClickListener(this);
        amountLayout10000.setOnClickListener(this);
        customAmountLayout.setOnClickListener(this);
        // Tapping the field itself is routed to the custom tile, so the EditText gains focus and
        // the keyboard through setInputState.
        customAmountInput.setOnClickListener(this);
        customAmountInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter closes the keyboard and is consumed, so no newline or editor action
                // reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 收起键盘
                    KeyboardUtils.hideKeyboard(ChargeTicketSideActivity.this);
                    return true;
                }
                return false;
            }
        });
        wechatPayLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        douyinPayLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        addPayMethodButton.setOnClickListener(this);

        // The balance set here is updated again whenever onBalanceRefreshed runs.
        nameText.setText(UserManager.getUserName());
        accountText.setText(UserManager.getAccountBalance());

        // Preselection order is Alipay, then WeChat, then Douyin. When none is enabled, null is
        // passed, which still draws the amount tiles and greys out the channel rows.
        if (PayChannelConfig.isAlipayEnabled()) {
            selectPayMethod(alipayLayout);
        } else if (PayChannelConfig.isWechatPayEnabled()) {
            selectPayMethod(wechatPayLayout);
        } else if (PayChannelConfig.isDouyinPayEnabled()) {
            selectPayMethod(douyinPayLayout);
        } else {
            selectPayMethod(null);
        }
    }

    @Override
    public void onCloseClick() {
        // The keyboard is hidden before the base close handling because the custom amount field
        // may still hold focus.
        hideSoftInput(this);
        super.onCloseClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results of the pay request started in onClick are handled. A pay_result
        // of 1 opens the order dialog, 2 toasts the returned message, 3 toasts the cancellation,
        // and any other value is ignored.
        if (resultCode == RESULT_OK && requestCode == PayLauncher.REQUEST_CODE_PAY) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String payOutOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                // 支付成功，展示订单详情
                PayOrderDialog dialog = new PayOrderDialog(this, payOutOrderId, 19);
                dialog.setCloseable(false);
                dialog.show();
            } else if (payResult == 2) {
                showToast(payMsg);
            } else if (payResult == 3) {
                showToast("已取消支付");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All preset tiles and the custom tile share one handler. The cast holds because each of
        // these views is a LinearLayout.
        if (v == amountLayout10 || v == amountLayout30 || v == amountLayout50 || v == amountLayout100
                || v == amountLayout500 || v == amountLayout1000 || v == amountLayout2000 || v == amountLayout3000
                || v == amountLayout5000 || v == amountLayout10000 || v == customAmountLayout) {
            selectAmount((LinearLayout) v);
            return;
        }

        if (v == customAmountInput) {
            selectAmount(customAmountLayout);
            return;
        }

        if (v == wechatPayLayout || v == alipayLayout || v == douyinPayLayout) {
            // Tapping a disabled channel only shows a toast and keeps the current selection, so a
            // tap never makes a disabled row the selectedPayView.
            if (v == wechatPayLayout && !PayChannelConfig.isWechatPayEnabled()) {
                showToast("微信支付暂未开通，请使用其他支付方式");
                return;
            }
            if (v == alipayLayout && !PayChannelConfig.isAlipayEnabled()) {
                showToast("支付宝支付暂未开通，请使用其他支付方式");
                return;
            }
            if (v == douyinPayLayout && !PayChannelConfig.isDouyinPayEnabled()) {
                showToast("抖音支付暂未开通，请使用其他支付方式");
                return;
            }
            selectPayMethod((LinearLayout) v);
            return;
        }

        // payButton, confirmButton and addPayMethodButton all start the same pay flow and differ
        // only in the payType chosen below.
        if (v == payButton || v == confirmButton || v == addPayMethodButton) {
            // selectedAmountText is null only until the first selectAmount call. initViews always
            // makes that call through selectPayMethod.
            if (selectedAmountText == null) {
                showToast("请选择充值金额");
                return;
            }
            try {
                // A preset label of "100" plus the ticket name becomes "100", and a custom entry
                // of "25" is used as typed. Text that is not an integer makes parseInt throw. The
                // catch below only prints the stack trace, so no toast appears.
                String amountStr = selectedAmountText.getText().toString().replace(ChannelUtils.formatText(getString(ResourceIds.StringResources.ticket_name)), "").trim();
                // An empty custom entry or a value of 0 is rejected with a prompt before any
                // channel check.
                if (TextUtils.isEmpty(amountStr) || Integer.parseInt(amountStr) == 0) {
                    showToast("请输入充值金额");
                    return;
                }
                if (selectedPayView == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                // payType starts at 37, and that value is kept when confirmButton is pressed with
                // any row other than WeChat. payButton and addPayMethodButton map WeChat to 33,
                // Douyin to 40 and any other row to 32. confirmButton with WeChat gives 38.
                int payType = 37;
                if (v == payButton || v == addPayMethodButton) {
                    if (selectedPayView == wechatPayLayout) {
                        payType = 33;
                    } else if (selectedPayView == douyinPayLayout) {
                        payType = 40;
                    } else {
                        payType = 32;
                    }
                } else if (selectedPayView == wechatPayLayout) {
                    payType = 38;
                }
                // 构造下单数据
                PayInfo payInfo = new PayInfo();
                // The amount is held in yuan and PayInfo receives it times 100, so 25 becomes
                // 2500. The constant 19 passed to startPay is the same one passed to
                // PayOrderDialog on success.
                payInfo.setMoney(Integer.parseInt(amountStr) * 100);
                // 下单
                PayLauncher.startPay(this, payType, 19, payInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies a channel choice in a fixed order: it swaps the large tiles, resets the amount if
     * needed, toggles the pay panel, and then redraws the channel rows. It is called with null
     * when no channel is enabled.
     */
    public final void selectPayMethod(LinearLayout view) {
        // 微信、抖音支付与其他支付方式显示的面值不同
        if (view == wechatPayLayout || view == douyinPayLayout) {
            amountLayout2000.setVisibility(View.VISIBLE);
            amountLayout3000.setVisibility(View.VISIBLE);
            amountLayout5000.setVisibility(View.GONE);
            amountLayout10000.setVisibility(View.GONE);
        } else {
            amountLayout5000.setVisibility(View.VISIBLE);
            amountLayout10000.setVisibility(View.VISIBLE);
            amountLayout2000.setVisibility(View.GONE);
            amountLayout3000.setVisibility(View.GONE);
        }

        // 未使用自定义金额时，切换支付方式重置为默认面值
        if (selectedAmountLayout != customAmountLayout) {
            selectAmount(amountLayout10);
            if (selectedPayView != null) {
                showToast("请重新选择充值金额");
            }
        }
        // Only WeChat and Alipay can show the pay panel, each according to its own config flag.
        // Douyin and null always hide the panel.
        if (view == wechatPayLayout) {
            setPayPanelVisible(PayChannelConfig.isWechatPayPanelEnabled());
        } else if (view == alipayLayout) {
            setPayPanelVisible(PayChannelConfig.isAlipayPanelEnabled());
        } else {
            setPayPanelVisible(false);
        }

        // The rows are redrawn after the amount reset because this is where selectedPayView
        // changes. The toast check above therefore sees the previous channel, not the new one.
        setPayItemState(wechatPayLayout, PayChannelConfig.isWechatPayEnabled(), view == wechatPayLayout);
        setPayItemState(alipayLayout, PayChannelConfig.isAlipayEnabled(), view == alipayLayout);
        updateDouyinPay(PayChannelConfig.isDouyinPayEnabled(), view == douyinPayLayout);
    }

    /**
     * Marks one tile selected and every other tile normal, and setInputState records the selected
     * tile's text view. A view that matches none of the eleven tiles leaves all of them normal and
     * keeps the old selectedAmountText.
     */
    public final void selectAmount(LinearLayout view) {
        selectedAmountLayout = view;
        setInputState(amountLayout10, view == amountLayout10);
        setInputState(amountLayout30, view == amountLayout30);
        setInputState(amountLayout50, view == amountLayout50);
        setInputState(amountLayout100, view == amountLayout100);
        setInputState(amountLayout500, view == amountLayout500);
        setInputState(amountLayout1000, view == amountLayout1000);
        setInputState(amountLayout2000, view == amountLayout2000);
        setInputState(amountLayout3000, view == amountLayout3000);
        setInputState(amountLayout5000, view == amountLayout5000);
        setInputState(amountLayout10000, view == amountLayout10000);
        setInputState(customAmountLayout, view == customAmountLayout);
    }

    /**
     * The panel and addPayMethodButton are mutually exclusive: exactly one of them is visible.
     */
    public final void setPayPanelVisible(boolean visible) {
        payMethodPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        addPayMethodButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置面值项选中状态，自定义金额项同时切换输入框状态
     *
     * @param layout
     * @param selected
     */
    public final void setInputState(LinearLayout layout, boolean selected) {
        // Each tile must hold a text view at child 0. Child 1 is used only for the custom tile,
        // where it is the unit label.
        layout.setBackgroundResource(selected ? ResourceIds.DrawableResources.bg_amount_selected : ResourceIds.DrawableResources.bg_amount_normal);
        TextView textView = (TextView) layout.getChildAt(0);
        TextView unitTextView = (TextView) layout.getChildAt(1);
        // Only the custom tile's first child is an EditText. Deselecting it clears the typed
        // amount, so stale input is never parsed later, and locks the field. Selecting it makes
        // the field editable and opens the keyboard.
        if (textView instanceof EditText) {
            if (!selected) {
                textView.setText("");
                textView.setFocusableInTouchMode(false);
                textView.setFocusable(false);
                textView.clearFocus();
                KeyboardUtils.hideKeyboard(this);
                textView.setHint(getResources().getString(ResourceIds.StringResources.hint_custom_amount));
                unitTextView.setVisibility(View.GONE);
            } else {
                textView.setFocusableInTouchMode(true);
                textView.setFocusable(true);
                textView.requestFocus();
                KeyboardUtils.showKeyboard(this, textView);
                textView.setHint("");
                unitTextView.setVisibility(View.VISIBLE);
            }
        }
        // Deselection never clears selectedAmountText; only a newly selected tile overwrites it.
        if (selected) {
            selectedAmountText = textView;
        }
    }

    /**
     * 设置支付方式选中状态
     *
     * @param view
     * @param enabled
     * @param selected
     */
    public final void setPayItemState(LinearLayout view, boolean enabled, boolean selected) {
        if (view == null) {
            return;
        }
        // Child views are found by tag, so the row layout must tag them "icon", "name" and
        // "check"; "tips" and "tag" are optional.
        ImageView iconView = view.findViewWithTag("icon");
        TextView nameTextView = view.findViewWithTag("name");
        ImageView checkView = view.findViewWithTag("check");
        TextView tipTextView = view.findViewWithTag("tips");
        TextView recommTextView = view.findViewWithTag("tag");
        // The global payment tip is shown when it is present. This method only makes the tip
        // visible and never hides it.
        if (tipTextView != null && SdkGlobalConfig.getInstance().getOtherConfigInfo() != null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherConfigInfo().getPayTips())) {
            tipTextView.setVisibility(View.VISIBLE);
            if (recommTextView != null) {
                recommTextView.setVisibility(View.VISIBLE);
            }
            tipTextView.setText(SdkGlobalConfig.getInstance().getOtherConfigInfo().getPayTips());
        }
        if (enabled) {
            // The Alipay row gets the Alipay icon and any other row gets the WeChat icon. Disabled
            // rows get the greyed variants, stay unchecked, and never become selectedPayView.
            iconView.setImageResource(view == alipayLayout ? ResourceIds.DrawableResources.ic_alipay : ResourceIds.DrawableResources.ic_wechat_pay);
            nameTextView.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_primary));
            checkView.setSelected(selected);
            if (selected) {
                selectedPayView = view;
            }
        } else {
            iconView.setImageResource(view == alipayLayout ? ResourceIds.DrawableResources.ic_alipay_disabled : ResourceIds.DrawableResources.ic_wechat_pay_disabled);
            nameTextView.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_disabled));
            checkView.setSelected(false);
        }
    }

    /**
     * Unlike the other two channels, the Douyin row is hidden entirely when disabled rather than
     * greyed out. Its tip comes from PayChannelConfig instead of the global config.
     */
    public final void updateDouyinPay(boolean enabled, boolean selected) {
        if (douyinPayLayout == null) {
            return;
        }
        douyinPayLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled) {
            return;
        }
        douyinIcon.setImageResource(ResourceIds.DrawableResources.ic_douyin_pay);
        douyinNameText.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_primary));
        douyinCheckView.setSelected(selected);
        String tip = PayChannelConfig.getDouyinPayTips();
        // The tip line is hidden when the tip is empty or null.
        douyinTipText.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        douyinTipText.setText(tip);
        if (selected) {
            selectedPayView = douyinPayLayout;
        }
    }

    @Override
    public void onBalanceRefreshed() {
        if (accountText != null) {
            accountText.setText(UserManager.getAccountBalance());
        }
    }
}

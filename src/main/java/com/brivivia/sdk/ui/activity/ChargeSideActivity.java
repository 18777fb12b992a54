/*
 * Runs a recharge screen where the user picks an amount and a payment channel, then starts payment
 * through PayLauncher and reacts to the result it returns. initViews binds the views, labels every
 * amount tile with the coin name, routes all clicks to onClick, and picks a starting channel
 * through switchTab. switchTab, selectAmountLayout, setAmountItemSelected, setPayItemState and
 * updateDouyinPay keep three shared fields up to date: selectedLayout, selectedAmountView and
 * selectedPayView. onClick reads those fields when a pay button is tapped to build the PayInfo and
 * choose the pay type. onActivityResult reads the pay_result, pay_msg and pay_outorderid extras
 * and shows a dialog or a toast.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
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
import com.brivivia.sdk.presenter.ChargePresenter;
import com.brivivia.sdk.ui.dialog.PayOrderDialog;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Acts as both the click listener for every tile, channel row and button, and as the presenter's
 * ChargeView, which receives refreshBalance calls.
 */
public class ChargeSideActivity extends BaseSideTitleActivity<ChargePresenter> implements View.OnClickListener, ChargePresenter.ChargeView {
    public TextView tipsView;
    public TextView userNameView;
    public TextView userBalanceView;
    public TextView rateView;
    public TextView balanceLabel;
    public LinearLayout amount10Layout;
    public LinearLayout amount30Layout;
    public LinearLayout amount50Layout;
    public LinearLayout amount100Layout;
    public LinearLayout amount500Layout;
    public LinearLayout amount3000Layout;
    public LinearLayout amount2000Layout;
    public LinearLayout amount1000Layout;
    public LinearLayout amount5000Layout;
    public LinearLayout amount10000Layout;
    public LinearLayout customAmountLayout;
    public LinearLayout wechatPayLayout;
    public LinearLayout alipayLayout;
    public LinearLayout douyinPayLayout;
    public LinearLayout enabledPayLayout;
    public AlphaButton submitButton;
    public Button payButton;
    public AlphaButton confirmButton;
    /**
     * Holds the layout last passed to selectAmountLayout; switchTab compares it with
     * customAmountLayout to decide whether the chosen amount survives a channel change.
     */
    public View selectedLayout;
    /**
     * Set only by setPayItemState or updateDouyinPay, and only for a channel that is both enabled
     * and selected; it stays null when no channel is enabled, and onClick then refuses to pay.
     */
    public View selectedPayView;

    /**
     * Holds child 0 of the selected amount layout: the amount TextView of a preset tile, or the
     * EditText itself for the custom amount; its text is parsed when a pay button is tapped.
     */
    public TextView selectedAmountView;
    public TextView amount10View;
    public TextView amount30View;
    public TextView amount50View;
    public TextView amount100View;
    public TextView amount500View;
    public TextView amount1000View;
    public TextView amount2000View;
    public TextView amount3000View;
    public TextView amount5000View;
    public TextView amount10000View;
    public TextView coinUnitView;

    public EditText amountInput;
    public ImageView douyinIconView;
    public TextView douyinNameView;
    public TextView douyinTipView;
    public ImageView douyinCheckView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBackButton(true);
        setShowCloseButton(false);
        setTitleText(ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)) + "充值");
        // The title action button only forwards to ClickHelper.handleAction.
        setTitleActionListener(ResourceIds.IdResources.iv_title_action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickHelper.handleAction();
            }
        });
        initViews();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutResources.activity_charge_side;
    }

    @Override
    public void handleBack() {
        // Closes the soft keyboard first so the custom amount input's keyboard does not stay on
        // screen after the screen is left.
        hideSoftInput(this);
        super.handleBack();
    }

    @Override
    public ChargePresenter initPresenter() {
        return new ChargePresenter(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the pay request code is handled here; every other result is left
        // to the superclass.
        if (resultCode == Activity.RESULT_OK && requestCode == PayLauncher.REQUEST_CODE_PAY) {
            // 返回支付结果
            final int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            // A result of 1 opens a non-closeable order dialog for the returned order id, 2 shows
            // the returned message as a toast, and 3 shows a cancel toast; any other value is
            // ignored.
            if (payResult == 1) {
                PayOrderDialog dialog = new PayOrderDialog(this, outOrderId, 2);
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
        // Every preset tile and the custom layout go through selectAmountLayout, which leaves
        // exactly one of them highlighted.
        if (v == amount10Layout || v == amount30Layout
                || v == amount50Layout || v == amount100Layout
                || v == amount500Layout || v == amount1000Layout
                || v == amount2000Layout || v == amount3000Layout
                || v == amount5000Layout || v == amount10000Layout
                || v == customAmountLayout) {
            selectAmountLayout((LinearLayout) v);
        } else if (v == amountInput) {
            selectAmountLayout(customAmountLayout);
        } else if (v == wechatPayLayout || v == alipayLayout || v == douyinPayLayout) {
            // Tapping a channel that is not enabled only shows a toast; the current channel and
            // amount stay as they are.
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
            switchTab((LinearLayout) v);
        } else if (v == submitButton || v == payButton || v == confirmButton) {
            // All three pay buttons share this path; they differ only in the payType chosen below.
            if (selectedAmountView == null) {
                showToast("请选择充值金额");
                return;
            }

            String amountStr = "";
            try {
                String coinName = ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name));
                // Strips the coin name from the tile text, so "500" followed by the coin name
                // becomes "500"; custom input text is used as typed, because its unit is a
                // separate view.
                amountStr = selectedAmountView.getText().toString().replace(coinName, "").trim();

                // Empty text or zero stops here with a toast; non-numeric input makes parseInt
                // throw, and the catch below only prints the stack trace.
                if (TextUtils.isEmpty(amountStr) || Integer.parseInt(amountStr) == 0) {
                    showToast("请输入充值金额");
                    return;
                }

                if (selectedPayView == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }

                final int chargePageId = 2;
                // Maps the button and channel to a pay type. payButton gives 37, or 38 when
                // wechatPayLayout is selected. submitButton and confirmButton give 33 for
                // wechatPayLayout, 40 for douyinPayLayout and 32 otherwise.
                int payType = 37;
                if (v == submitButton || v == confirmButton) {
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
                PayInfo payInfo = new PayInfo();
                // Sends the amount multiplied by 100, so an amount of 30 becomes 3000.
                payInfo.setMoney(Integer.parseInt(amountStr) * 100);
                PayLauncher.startPay(this, payType, chargePageId, payInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void initViews() {
        tipsView = findViewById(ResourceIds.IdResources.tv_charge_tips);
        // Uses the charge tips from the global config, rendered as HTML, when they are non-empty;
        // otherwise it uses the default tips string.
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        boolean useConfigTips = configInfo != null && !TextUtils.isEmpty(configInfo.getChargeTips());
        tipsView.setText(useConfigTips ? Html.fromHtml(configInfo.getChargeTips()) : ChannelUtils.formatText(getString(ResourceIds.StringResources.charge_tips_default)));
        userNameView = findViewById(ResourceIds.IdResources.tv_user_name);
        userBalanceView = findViewById(ResourceIds.IdResources.tv_balance);

        rateView = findViewById(ResourceIds.IdResources.tv_exchange_rate);
        rateView.setText("1元=1" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        balanceLabel = findViewById(ResourceIds.IdResources.tv_balance_label);
        balanceLabel.setText(ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name) + "余额"));

        amount10Layout = findViewById(ResourceIds.IdResources.layout_amount_10);
        amount30Layout = findViewById(ResourceIds.IdResources.layout_amount_30);
        amount50Layout = findViewById(ResourceIds.IdResources.layout_amount_50);
        amount100Layout = findViewById(ResourceIds.IdResources.layout_amount_100);
        amount500Layout = findViewById(ResourceIds.IdResources.layout_amount_500);
        amount1000Layout = findViewById(ResourceIds.IdResources.layout_amount_1000);
        amount2000Layout = findViewById(ResourceIds.IdResources.layout_amount_2000);
        amount3000Layout = findViewById(ResourceIds.IdResources.layout_amount_3000);
        amount5000Layout = findViewById(ResourceIds.IdResources.layout_amount_5000);
        amount10000Layout = findViewById(ResourceIds.IdResources.layout_amount_10000);

        amount10View = findViewById(ResourceIds.IdResources.tv_amount_10);
        amount30View = findViewById(ResourceIds.IdResources.tv_amount_30);
        amount50View = findViewById(ResourceIds.IdResources.tv_amount_50);
        amount100View = findViewById(ResourceIds.IdResources.tv_amount_100);
        amount500View = findViewById(ResourceIds.IdResources.tv_amount_500);
        amount1000View = findViewById(ResourceIds.IdResources.tv_amount_1000);
        amount2000View = findViewById(ResourceIds.IdResources.tv_amount_2000);
        amount3000View = findViewById(ResourceIds.IdResources.tv_amount_3000);
        amount5000View = findViewById(ResourceIds.IdResources.tv_amount_5000);
        amount10000View = findViewById(ResourceIds.IdResources.tv_amount_10000);
        coinUnitView = findViewById(ResourceIds.IdResources.tv_coin_unit);
        // Each tile label is its number followed by the coin name; onClick removes the coin name
        // again to recover the number, so the two formats must match.
        amount10View.setText("10" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount30View.setText("30" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount50View.setText("50" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount100View.setText("100" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount500View.setText("500" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount1000View.setText("1000" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount2000View.setText("2000" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount3000View.setText("3000" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount5000View.setText("5000" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        amount10000View.setText("10000" + ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        coinUnitView.setText(ChannelUtils.formatText(getString(ResourceIds.StringResources.coin_name)));
        customAmountLayout = findViewById(ResourceIds.IdResources.layout_custom_amount);
        amountInput = findViewById(ResourceIds.IdResources.et_custom_amount);

        wechatPayLayout = findViewById(ResourceIds.IdResources.layout_wechat_pay);
        alipayLayout = findViewById(ResourceIds.IdResources.layout_alipay);
        douyinPayLayout = findViewById(ResourceIds.IdResources.layout_douyin_pay);
        douyinIconView = findViewById(ResourceIds.IdResources.iv_douyin_pay_icon);
        douyinNameView = findViewById(ResourceIds.IdResources.tv_douyin_pay_name);
        douyinTipView = findViewById(ResourceIds.IdResources.tv_douyin_pay_tips);
        douyinCheckView = findViewById(ResourceIds.IdResources.iv_douyin_pay_check);
        submitButton = findViewById(ResourceIds.IdResources.btn_submit);
        payButton = findViewById(ResourceIds.IdResources.btn_pay);
        enabledPayLayout = findViewById(ResourceIds.IdResources.layout_pay_buttons);
        confirmButton = findViewById(ResourceIds.IdResources.btn_confirm);

        amount10Layout.setOnClickListener(this);
        amount30Layout.setOnClickListener(this);
        amount50Layout.setOnClickListener(this);
        amount100Layout.setOnClickListener(this);
        amount500Layout.setOnClickListener(this);
        amount1000Layout.setOnClickListener(this);
        amount2000Layout.setOnClickListener(this);
        amount3000Layout.setOnClickListener(this);
        amount5000Layout.setOnClickListener(this);
        amount10000Layout.setOnClickListener(this);
        customAmountLayout.setOnClickListener(this);

        amountInput.setOnClickListener(this);
        // Enter hides the keyboard and consumes the key event; every other key returns false and
        // reaches the EditText normally.
        amountInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboard(ChargeSideActivity.this);
                    return true;
                }
                return false;
            }
        });
        wechatPayLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        douyinPayLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 刷新信息
        userNameView.setText(UserManager.getUserName());
        userBalanceView.setText(UserManager.getBalance());

        // Prefers alipayLayout, then wechatPayLayout, then douyinPayLayout. With none enabled,
        // switchTab(null) shows the 5000/10000 tiles, hides the multi-pay row and checks no
        // channel.
        if (PayChannelConfig.isAlipayEnabled()) {
            switchTab(alipayLayout);
        } else if (PayChannelConfig.isWechatPayEnabled()) {
            switchTab(wechatPayLayout);
        } else if (PayChannelConfig.isDouyinPayEnabled()) {
            switchTab(douyinPayLayout);
        } else {
            switchTab(null);
        }
    }

    /**
     * Unlike the other two channels, the douyin row is hidden completely when disabled rather than
     * greyed out; it returns early if the layout has no such row.
     */
    public final void updateDouyinPay(boolean enabled, boolean selected) {
        if (douyinPayLayout == null) {
            return;
        }
        douyinPayLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled) {
            return;
        }

        douyinIconView.setImageResource(ResourceIds.DrawableResources.ic_douyin_pay);
        douyinNameView.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_pay_enabled));
        douyinCheckView.setSelected(selected);
        String tipText = PayChannelConfig.getDouyinPayTips();
        // The tip line is hidden when the configured tip is null or empty.
        douyinTipView.setVisibility(TextUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
        douyinTipView.setText(tipText);
        // When enabled but not selected, selectedPayView is left unchanged.
        if (selected) {
            selectedPayView = douyinPayLayout;
        }
    }

    public final void switchTab(LinearLayout layout) {
        // Wechat and douyin show the 2000/3000 tiles. Alipay or no channel shows the 5000/10000
        // tiles.
        if (layout == wechatPayLayout || layout == douyinPayLayout) {
            amount2000Layout.setVisibility(View.VISIBLE);
            amount3000Layout.setVisibility(View.VISIBLE);
            amount5000Layout.setVisibility(View.GONE);
            amount10000Layout.setVisibility(View.GONE);
        } else {
            amount5000Layout.setVisibility(View.VISIBLE);
            amount10000Layout.setVisibility(View.VISIBLE);
            amount2000Layout.setVisibility(View.GONE);
            amount3000Layout.setVisibility(View.GONE);
        }

        // 判断是否需要重置充值金额
        if (selectedLayout != customAmountLayout) {
            selectAmountLayout(amount10Layout);
            if (selectedPayView != null) {
                showToast("请重新选择充值金额");
            }
        }

        // Only wechatPayLayout and alipayLayout can show the two-button row, and only when their
        // multi-pay flag is on; douyin and no channel always use confirmButton.
        if (layout == wechatPayLayout) {
            setPayButtonVisible(PayChannelConfig.isWechatMultiPayEnabled());
        } else if (layout == alipayLayout) {
            setPayButtonVisible(PayChannelConfig.isAlipayMultiPayEnabled());
        } else {
            setPayButtonVisible(false);
        }

        // All three channel rows are refreshed on every call, so only the row matching the layout
        // argument ends up checked.
        setPayItemState(wechatPayLayout, PayChannelConfig.isWechatPayEnabled(), layout == wechatPayLayout);
        setPayItemState(alipayLayout, PayChannelConfig.isAlipayEnabled(), layout == alipayLayout);
        updateDouyinPay(PayChannelConfig.isDouyinPayEnabled(), layout == douyinPayLayout);
    }

    public final void selectAmountLayout(LinearLayout layout) {
        // Each tile is updated with its own selected flag. setAmountItemSelected sets
        // selectedAmountView for the one that matches. If layout matches none of them, all tiles
        // are deselected and selectedAmountView keeps its old value.
        selectedLayout = layout;
        setAmountItemSelected(amount10Layout, layout == amount10Layout);
        setAmountItemSelected(amount30Layout, layout == amount30Layout);
        setAmountItemSelected(amount50Layout, layout == amount50Layout);
        setAmountItemSelected(amount100Layout, layout == amount100Layout);
        setAmountItemSelected(amount500Layout, layout == amount500Layout);
        setAmountItemSelected(amount1000Layout, layout == amount1000Layout);
        setAmountItemSelected(amount2000Layout, layout == amount2000Layout);
        setAmountItemSelected(amount3000Layout, layout == amount3000Layout);
        setAmountItemSelected(amount5000Layout, layout == amount5000Layout);
        setAmountItemSelected(amount10000Layout, layout == amount10000Layout);
        setAmountItemSelected(customAmountLayout, layout == customAmountLayout);
    }

    /**
     * Expects child 0 to be a TextView, or the EditText for the custom layout, and child 1 to be
     * the unit TextView; other child types would fail the casts.
     */
    public final void setAmountItemSelected(LinearLayout layout, boolean selected) {
        layout.setBackgroundResource(selected
                ? ResourceIds.DrawableResources.bg_amount_selected
                : ResourceIds.DrawableResources.bg_amount_normal);
        TextView amountText = (TextView) layout.getChildAt(0);
        TextView unitText = (TextView) layout.getChildAt(1);
        // Only the custom input toggles focus and the keyboard. Deselecting it clears the typed
        // text, restores the hint and hides the unit. Selecting it focuses the field, opens the
        // keyboard and shows the unit.
        if (amountText instanceof EditText) {
            if (!selected) {
                amountText.setText("");
                amountText.setFocusableInTouchMode(false);
                amountText.setFocusable(false);
                amountText.clearFocus();
                KeyboardUtils.hideKeyboard(this);
                amountText.setHint(getResources().getString(ResourceIds.StringResources.hint_custom_amount));
                unitText.setVisibility(View.GONE);
            } else {
                amountText.setFocusableInTouchMode(true);
                amountText.setFocusable(true);
                amountText.requestFocus();
                KeyboardUtils.showKeyboard(this, amountText);
                amountText.setHint("");
                unitText.setVisibility(View.VISIBLE);
            }
        }
        // Deselected items leave selectedAmountView alone; only the selected one overwrites it.
        if (selected) {
            selectedAmountView = amountText;
        }
    }

    public final void setPayButtonVisible(boolean visible) {
        // Exactly one of the two is visible: the multi-button row or the single confirmButton.
        enabledPayLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void setPayItemState(LinearLayout layout, boolean enabled, boolean selected) {
        if (layout == null) {
            return;
        }
        // Child views are found by tag, so the icon, name, check, tips and tag views in each
        // channel row must carry these tags.
        ImageView iconView = layout.findViewWithTag("icon");
        TextView nameView = layout.findViewWithTag("name");
        ImageView checkView = layout.findViewWithTag("check");
        TextView payTipsView = layout.findViewWithTag("tips");
        TextView tagView = layout.findViewWithTag("tag");
        // The pay tips line is shown only when the config has non-empty pay tips; nothing in this
        // method hides it again.
        if (payTipsView != null && SdkGlobalConfig.getInstance().getOtherConfigInfo() != null
                && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherConfigInfo().getPayTips())) {
            payTipsView.setVisibility(View.VISIBLE);
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
            }
            payTipsView.setText(SdkGlobalConfig.getInstance().getOtherConfigInfo().getPayTips());
        }

        if (enabled) {
            // The icon choice compares the row only with alipayLayout; any other row gets the
            // wechat icons.
            iconView.setImageResource(layout == alipayLayout ? ResourceIds.DrawableResources.ic_alipay : ResourceIds.DrawableResources.ic_wechat_pay);
            nameView.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_pay_enabled));
            checkView.setSelected(selected);
            if (selected) {
                selectedPayView = layout;
            }
        } else {
            iconView.setImageResource(layout == alipayLayout ? ResourceIds.DrawableResources.ic_alipay_disabled : ResourceIds.DrawableResources.ic_wechat_pay_disabled);
            nameView.setTextColor(getResources().getColor(ResourceIds.ColorResources.text_pay_disabled));
            checkView.setSelected(false);
        }
    }

    @Override
    public void refreshBalance() {
        // Does nothing until initViews has bound the balance view.
        if (userBalanceView != null) {
            userBalanceView.setText(UserManager.getBalance());
        }
    }
}

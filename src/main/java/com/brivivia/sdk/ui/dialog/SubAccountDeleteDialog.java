/*
 * Confirms deletion of one sub-account, optionally after identity verification.
 * refreshContentState chooses the flow. When the sub-account needs verification, the secondary
 * button first opens the password form and is then replaced by a submit handler; otherwise it
 * submits straight away with no credentials. Submission goes through
 * SubAccountDeletePresenter.deleteSubAccount. The onSubAccountDeleted callback closes the loading
 * dialog, notifies the optional listener and dismisses. A lazily created SmsCodeSender drives the
 * send-code button through setCountdown and resetSendButton. verifyMode decides which input the
 * submit handler reads.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.presenter.SmsCodeSender;
import com.brivivia.sdk.presenter.SubAccountDeletePresenter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 小号删除确认弹窗
 */
public class SubAccountDeleteDialog extends MessageDialog<SubAccountDeletePresenter>
        implements SubAccountDeletePresenter.SubAccountDeleteView, SmsCodeSender.SmsCodeListener {

    /**
     * Built in initUi, so showLoading and hideLoading need onCreate to have run.
     */
    public ProgressDialog loadingDialog;
    public EditText smsCodeInput;
    public TextView messageText;
    public TextView phoneText;
    public TextView accountText;
    public TextView switchToPasswordButton;
    public TextView switchToSmsButton;
    public LinearLayout smsLayout;
    public LinearLayout passwordLayout;
    public EditText passwordInput;
    public AlphaButton sendCodeButton;
    public ImageView passwordVisibilityToggle;
    /**
     * Must not be null: the constructor reads its name for the title.
     */
    public SubAccountInfo subAccount;
    /**
     * Optional; onSubAccountDeleted checks it for null before use.
     */
    public OnSubAccountDeletedListener callback;
    /**
     * Created on the first send-code request and reused for later ones.
     */
    public SmsCodeSender smsCodeSender;

    public static int VERIFY_MODE_SMS = 1;
    public static int VERIFY_MODE_PASSWORD = 2;

    /**
     * Starts in SMS mode. Each switch listener, and the "go verify" step, overwrites it.
     */
    public int verifyMode = VERIFY_MODE_SMS;

    /**
     * The primary button dismisses, but the secondary does not, so the verification steps can swap
     * its handler while the dialog stays open.
     */
    public SubAccountDeleteDialog(Context context, SubAccountInfo subAccountInfo, OnSubAccountDeletedListener listener) {
        super(context);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.callback = listener;
        this.subAccount = subAccountInfo;
        setDismissOnPrimaryClick(true);
        setDismissOnSecondaryClick(false);
        setTitle("\u5220\u9664\"" + subAccountInfo.getName() + "\"");
        setPrimaryText("\u53D6\u6D88");
        setSecondaryText("\u786E\u8BA4");
    }

    
    /**
     * Views must be bound before anything else reads them. refreshContentState installs the first
     * secondary-button handler before the other listeners are attached.
     */
    public final void initUi() {
        bindViews();
        initLoadingDialog();
        refreshContentState();
        bindListeners();
    }

    
    public final void bindViews() {
        messageText = findViewById(ResourceIds.IdResources.tv_message);
        phoneText = findViewById(ResourceIds.IdResources.tv_phone);
        accountText = findViewById(ResourceIds.IdResources.tv_account);
        smsLayout = findViewById(ResourceIds.IdResources.layout_sms);
        passwordLayout = findViewById(ResourceIds.IdResources.layout_password);
        switchToPasswordButton = findViewById(ResourceIds.IdResources.tv_switch_password);
        switchToSmsButton = findViewById(ResourceIds.IdResources.tv_switch_sms);
        smsCodeInput = findViewById(ResourceIds.IdResources.et_sms_code);
        passwordInput = findViewById(ResourceIds.IdResources.et_password);
        passwordVisibilityToggle = findViewById(ResourceIds.IdResources.iv_password_visibility);
        sendCodeButton = findViewById(ResourceIds.IdResources.btn_send_code);
    }

    
    public final void refreshContentState() {
        // Both verification layouts start hidden. Only a switch listener makes one of them
        // visible.
        smsLayout.setVisibility(View.GONE);
        passwordLayout.setVisibility(View.GONE);
        // 需要验证的小号先进行身份验证，否则直接确认删除
        if (subAccount.getNeedVerify() == 1) {
            // The message includes the sub-account's pay amount.
            String msg = String.format("\u8BE5\u5C0F\u53F7\u7D2F\u8BA1\u5B9E\u4ED8\u91D1\u989D\uFFE5%s\uFF0C\u5220\u9664\u524D\u9700\u8FDB\u884C\u8EAB\u4EFD\u9A8C\u8BC1\uFF0C\u4EE5\u786E\u4FDD\u8D26\u6237\u5B89\u5168\u3002", subAccount.getPayAmount());
            messageText.setText(msg);
            setSecondaryButton("\u53BB\u9A8C\u8BC1", new SwitchToPasswordClickListener());
        } else {
            messageText.setText("\u5220\u9664\u540E\u8BE5\u5C0F\u53F7\u5C06\u65E0\u6CD5\u7EE7\u7EED\u4F7F\u7528");
            setSecondaryButton("\u786E\u8BA4", new DeleteConfirmClickListener());
        }
        updateTexts();
    }

    
    public final void bindListeners() {
        // If the user has no phone number, only a toast is shown and no sender is created.
        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(UserManager.getPhone())) {
                    ToastUtil.show("\u82E5\u8D26\u53F7\u672A\u7ED1\u5B9A\u624B\u673A\u53F7\uFF0C\u8BF7\u524D\u5F80\u4E2A\u4EBA\u8BBE\u7F6E\u7ED1\u5B9A");
                } else {
                    sendSmsCode(SubAccountDeleteDialog.this);
                }
            }
        });
        passwordVisibilityToggle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onVisibilityToggleClicked(SubAccountDeleteDialog.this);
            }
        });
        // Shows the password form like SwitchToPasswordClickListener does, but keeps the message
        // text and the current secondary handler. The account label falls back to the user name,
        // and shows nothing after its prefix when both are empty.
        switchToPasswordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SubAccountDeleteDialog.this.setTitle("\u8D26\u53F7\u5BC6\u7801\u9A8C\u8BC1");
                getSmsLayout(SubAccountDeleteDialog.this).setVisibility(View.GONE);
                getPasswordLayout(SubAccountDeleteDialog.this).setVisibility(View.VISIBLE);
                setVerifyMode(SubAccountDeleteDialog.this, getPasswordMode());
                String accountName = UserManager.getAccountName();
                if (TextUtils.isEmpty(accountName)) {
                    accountName = UserManager.getUserName();
                }
                getAccountText(SubAccountDeleteDialog.this).setText("\u8D26\u53F7\uFF1A" + (TextUtils.isEmpty(accountName) ? "" : accountName));
                SubAccountDeleteDialog.this.updateTexts();
            }
        });
        // Shows the SMS form and labels it with the user's phone number, or with nothing after the
        // prefix when there is none.
        switchToSmsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SubAccountDeleteDialog.this.setTitle("\u9A8C\u8BC1\u7801\u9A8C\u8BC1");
                getSmsLayout(SubAccountDeleteDialog.this).setVisibility(View.VISIBLE);
                getPasswordLayout(SubAccountDeleteDialog.this).setVisibility(View.GONE);
                setVerifyMode(SubAccountDeleteDialog.this, getSmsMode());
                String phoneNum = UserManager.getPhone();
                getPhoneText(SubAccountDeleteDialog.this).setText("\u624B\u673A\u53F7\uFF1A" + (TextUtils.isEmpty(phoneNum) ? "" : phoneNum));
                SubAccountDeleteDialog.this.updateTexts();
            }
        });
    }

    
    public static int getPasswordMode() {
        return VERIFY_MODE_PASSWORD;
    }

    
    public static TextView getPhoneText(SubAccountDeleteDialog dialog) {
        return dialog.phoneText;
    }

    
    public static LinearLayout getSmsLayout(SubAccountDeleteDialog dialog) {
        return dialog.smsLayout;
    }

    
    public static LinearLayout getPasswordLayout(SubAccountDeleteDialog dialog) {
        return dialog.passwordLayout;
    }

    
    public static int getVerifyMode(SubAccountDeleteDialog dialog) {
        return dialog.verifyMode;
    }

    
    public static int getSmsMode() {
        return VERIFY_MODE_SMS;
    }

    
    public static EditText getPasswordInput(SubAccountDeleteDialog dialog) {
        return dialog.passwordInput;
    }

    
    public static TextView getMessageText(SubAccountDeleteDialog dialog) {
        return dialog.messageText;
    }

    
    public static void onVisibilityToggleClicked(SubAccountDeleteDialog dialog) {
        dialog.togglePasswordVisibility();
    }

    
    public static void sendSmsCode(SubAccountDeleteDialog dialog) {
        dialog.requestSmsCode();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.dialog_sub_account_delete, null);
    }

    /**
     * Disables the button while a countdown runs and shows the seconds left; for example, 45 shows
     * "45s". resetSendButton re-enables it.
     */
    @Override
    public void setCountdown(int seconds) {
        sendCodeButton.setEnabled(false);
        sendCodeButton.setText(seconds + "s");
    }

    @Override
    public void resetSendButton() {
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText("\u91CD\u65B0\u83B7\u53D6");
    }

    @Override
    public SubAccountDeletePresenter createPresenter() {
        return new SubAccountDeletePresenter(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    
    /**
     * The progress dialog cannot be cancelled by the user, so it closes only through hideLoading
     * or onSubAccountDeleted.
     */
    public final void initLoadingDialog() {
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("\u6570\u636E\u52A0\u8F7D\u4E2D...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    
    /**
     * Compares against the shared HideReturnsTransformationMethod instance. When the password is
     * shown, the toggle masks it; in any other state it reveals it. Afterwards the cursor is
     * placed after the last character whenever there is text.
     */
    public final void togglePasswordVisibility() {
        if (passwordInput.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisibilityToggle.setImageResource(ResourceIds.DrawableResources.ic_password_hidden);
        } else {
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordVisibilityToggle.setImageResource(ResourceIds.DrawableResources.ic_password_visible);
        }
        if (!TextUtils.isEmpty(passwordInput.getText())) {
            passwordInput.setSelection(passwordInput.getText().length());
        }
    }

    
    public final void requestSmsCode() {
        if (smsCodeSender == null) {
            smsCodeSender = new SmsCodeSender(this);
        }
        // Sends the current user's name, token and phone number through the shared sender.
        smsCodeSender.send(UserManager.getUserName(), UserManager.getToken(), UserManager.getPhone(), 12);
    }

    @Override
    public void onSendCodeSuccess() {
        ToastUtil.show("\u9A8C\u8BC1\u7801\u53D1\u9001\u6210\u529F\uFF0C\u8BF7\u6CE8\u610F\u67E5\u6536");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    
    public static void submitVerification(SubAccountDeleteDialog dialog, String smsCode, String password) {
        dialog.requestDelete(smsCode, password);
    }

    
    /**
     * Does nothing if no presenter is attached. Otherwise the request carries the sub-account's
     * id, both credentials and the account object.
     */
    public final void requestDelete(String smsCode, String password) {
        if (presenter != null) {
            presenter.deleteSubAccount(subAccount.getId(), smsCode, password, subAccount);
        }
    }

    @Override
    public void onSubAccountDeleted(SubAccountInfo subAccountInfo) {
        // Closes the progress dialog before notifying the listener and dismissing this dialog.
        loadingDialog.dismiss();
        if (callback != null) {
            callback.onDeleteResult(subAccountInfo);
        }
        dismiss();
    }

    /**
     * 小号删除结果回调
     */
    public interface OnSubAccountDeletedListener {
        void onDeleteResult(SubAccountInfo subAccountInfo);
    }

    
    /**
     * Reads only the input that matches verifyMode and leaves the other argument null. In password
     * mode with "abc" typed, it submits (null, "abc"); an empty field gives "" rather than null.
     */
    public final class SubmitClickListener implements View.OnClickListener {
        public void onClick(View v) {
            String smsCode = null;
            String password = null;

            if (getVerifyMode(SubAccountDeleteDialog.this) == getSmsMode()) {
                smsCode = getSmsCodeInput(SubAccountDeleteDialog.this).getText() == null ? null
                        : getSmsCodeInput(SubAccountDeleteDialog.this).getText().toString();
            } else {
                password = getPasswordInput(SubAccountDeleteDialog.this).getText() == null ? null
                        : getPasswordInput(SubAccountDeleteDialog.this).getText().toString();
            }

            submitVerification(SubAccountDeleteDialog.this, smsCode, password);
        }
    }

    public static EditText getSmsCodeInput(SubAccountDeleteDialog dialog) {
        return dialog.smsCodeInput;
    }

    
    public final class SwitchToPasswordClickListener implements View.OnClickListener {
        public void onClick(View v) {
            // Hides the explanation and opens the password form. It then replaces the secondary
            // handler with SubmitClickListener, so the next tap on the same button submits.
            getMessageText(SubAccountDeleteDialog.this).setVisibility(View.GONE);
            setTitle("\u8D26\u53F7\u5BC6\u7801\u9A8C\u8BC1");
            getSmsLayout(SubAccountDeleteDialog.this).setVisibility(View.GONE);
            getPasswordLayout(SubAccountDeleteDialog.this).setVisibility(View.VISIBLE);
            setVerifyMode(SubAccountDeleteDialog.this, getPasswordMode());
            String accountName = UserManager.getAccountName();
            if (TextUtils.isEmpty(accountName)) {
                accountName = UserManager.getUserName();
            }
            getAccountText(SubAccountDeleteDialog.this).setText("\u8D26\u53F7\uFF1A" + (TextUtils.isEmpty(accountName) ? "" : accountName));
            setSecondaryButton("\u786E\u8BA4\u9A8C\u8BC1", new SubmitClickListener());
            SubAccountDeleteDialog.this.updateTexts();
        }
    }

    
    /**
     * Used for sub-accounts that need no verification, so both credentials are sent as null.
     */
    public final class DeleteConfirmClickListener implements View.OnClickListener {
        public void onClick(View v) {
            submitVerification(SubAccountDeleteDialog.this, null, null);
        }
    }

    /**
     * Sets the mode and returns the value it was given.
     */
    public static int setVerifyMode(SubAccountDeleteDialog dialog, int mode) {
        dialog.verifyMode = mode;
        return mode;
    }

    public static TextView getAccountText(SubAccountDeleteDialog dialog) {
        return dialog.accountText;
    }
}

/*
 * Shows a bottom action sheet for one sub-account with login, rename, delete and cancel buttons.
 * initViews shows each button only when the sub-account's status, delete state and relation to the
 * current account allow it. Clicks re-check those rules before acting. Rename and delete open a
 * follow-up dialog, dismiss this one, and later pass that dialog's result to the caller's
 * SubAccountActionListener. Login calls the listener directly. The cancel button and the outside
 * area only dismiss.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.base.BaseLayoutDialog;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class SubAccountActionDialog extends BaseLayoutDialog implements View.OnClickListener {
    /**
     * May be null; every visibility rule and click check below treats null as "no action allowed".
     */
    public SubAccountInfo subAccount;
    public SubAccountActionListener listener;
    public AlphaButton loginButton;
    public AlphaButton renameButton;
    public AlphaButton deleteButton;
    public AlphaButton cancelButton;
    public View dismissArea;
    /**
     * Parent for the rename and delete dialogs; only the three-argument constructor assigns it.
     */
    public Activity activity;

    /**
     * 小号动作弹窗监听器
     */
    public interface SubAccountActionListener {
        /**
         * Each callback fires at most once per action: login directly on click, rename and delete
         * only when their follow-up dialog reports a result.
         */
        void onSubAccountDeleted(SubAccountInfo subAccount);
        void onLoginSubAccount(SubAccountInfo subAccount);
        void onSubAccountRenamed(SubAccountInfo subAccount);
    }

    public SubAccountActionDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setCanceledOnTouchOutside(true);
    }

    public SubAccountActionDialog(Activity activity, SubAccountInfo subAccount, SubAccountActionListener listener) {
        this(activity, ResourceIds.StyleResources.translucent_dialog);
        this.activity = activity;
        this.subAccount = subAccount;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutResources.dialog_sub_account_action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initExtras();
    }

    public final void initExtras() {
    }

    public final void initViews() {
        loginButton = findViewById(ResourceIds.IdResources.btn_sub_account_login);
        renameButton = findViewById(ResourceIds.IdResources.btn_sub_account_rename);
        // Its click listener is attached below only when deletion is shown.
        deleteButton = findViewById(ResourceIds.IdResources.btn_sub_account_delete);
        cancelButton = findViewById(ResourceIds.IdResources.btn_sub_account_cancel);
        dismissArea = findViewById(ResourceIds.IdResources.view_sub_account_outside);

        loginButton.setOnClickListener(this);
        renameButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        dismissArea.setOnClickListener(this);

        // 状态为 1 表示小号不在交易中
        boolean isAvailable = (subAccount != null && subAccount.getStatus() == 1);
        renameButton.setVisibility(isAvailable ? View.VISIBLE : View.GONE);

        // TextUtils.equals is null-safe, so a null current account simply doesn't match.
        boolean isCurrentSubAccount = subAccount != null
                && TextUtils.equals(UserManager.getCurrentAccount(), subAccount.getAccount());
        // Login is offered only for an available sub-account that is not the one already signed
        // in.
        boolean showLoginButton = isAvailable && !isCurrentSubAccount;
        loginButton.setVisibility(showLoginButton ? View.VISIBLE : View.GONE);

        boolean showDeleteButton = subAccount != null && subAccount.getDeleteState() == 1;
        // The current sub-account never shows delete, even when its delete state is 1; the other
        // two branches follow getDeleteState() == 1.
        if (isCurrentSubAccount) {
            deleteButton.setVisibility(View.GONE);
        } else if (showDeleteButton) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyBackground(boolean withAnim) {
        // withAnim is ignored; the container always gets the same background drawable.
        getContainerLayout().setBackgroundResource(ResourceIds.DrawableResources.sub_account_action_bg);
    }

    @Override
    public void onClick(View view) {
        if (view == loginButton) {
            // The rules are checked again at click time, and the dialog stays open when they fail.
            if (!canLogin()) return;
            if (this.listener != null) {
                this.listener.onLoginSubAccount(subAccount);
            }
            dismiss();
        } else if (view == renameButton) {
            if (!canRename()) return;
            // The rename dialog is shown before this one dismisses. Its result still reaches this
            // dialog's listener afterwards, because the anonymous class keeps a reference to
            // SubAccountActionDialog.this.
            new SubAccountRenameDialog(activity, subAccount, new SubAccountRenameDialog.RenameListener() {
                @Override
                public void onRenamed(SubAccountInfo subAccount) {
                    if (SubAccountActionDialog.this.listener != null) {
                        SubAccountActionDialog.this.listener.onSubAccountRenamed(subAccount);
                    }
                }
            }).show();
            dismiss();
        } else if (view == deleteButton) {
            // Same hand-off as rename, with no status check beforehand; the delete button is
            // clickable only when initViews attached its listener.
            new SubAccountDeleteDialog(activity, subAccount, new SubAccountDeleteDialog.OnSubAccountDeletedListener() {
                @Override
                public void onDeleteResult(SubAccountInfo subAccountInfo) {
                    if (SubAccountActionDialog.this.listener != null) {
                        SubAccountActionDialog.this.listener.onSubAccountDeleted(subAccountInfo);
                    }
                }
            }).show();
            dismiss();
        } else if (view == cancelButton || view == dismissArea) {
            dismiss();
        }
    }

    /**
     * A toast is shown only when the status is not 1. A null sub-account, an empty account, or the
     * account already signed in returns false silently.
     */
    public final boolean canLogin() {
        if (subAccount == null) return false;
        if (subAccount.getStatus() != 1) {
            ToastUtil.show("该小号正在交易中，不支持登录");
            return false;
        }
        if (!TextUtils.isEmpty(subAccount.getAccount())
                && !TextUtils.equals(UserManager.getCurrentAccount(), subAccount.getAccount())) {
            return true;
        }
        return false;
    }

    /**
     * Unlike canLogin, this only requires a non-null sub-account with status 1; renaming the
     * current account is allowed.
     */
    public final boolean canRename() {
        if (subAccount == null) return false;
        if (subAccount.getStatus() != 1) {
            ToastUtil.show("该小号正在交易中，不支持更改名称");
            return false;
        }
        return true;
    }
}

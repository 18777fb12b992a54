/*
 * Dialog that renames a sub-account. The field is prefilled with the current name when the dialog
 * is created. The confirm button calls submit, which posts the trimmed name; a success writes the
 * new name into the given sub-account and every matching entry of UserManager's list, tells the
 * listener and closes the dialog. A failure only shows the backend's message, so the typed name
 * stays for another try.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.net.ApiClient;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Renames a sub-account on the backend. The dialog stays open until the backend accepts the
 * name; then the sub-account (and the signed-in user's copy) takes the new name.
 */
public class SubAccountRenameDialog extends MessageDialog {

    public final Activity activity;
    public final SubAccountInfo subAccount;
    public final RenameListener listener;
    public EditText nameInput;

    /**
     * 小号改名结果回调
     */
    public interface RenameListener {
        void onRenamed(SubAccountInfo subAccount);
    }

    public SubAccountRenameDialog(Activity activity, SubAccountInfo subAccount, RenameListener listener) {
        super(activity);
        this.activity = activity;
        this.subAccount = subAccount;
        this.listener = listener;
        setTitle("修改小号名称");
        // The primary button is the cancel button here; confirm is the secondary one.
        setPrimaryText("取消");
        // Keeps the dialog open after the confirm click, so only onSuccess closes it.
        setDismissOnSecondaryClick(false);
        setSecondaryButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.dialog_sub_account_rename, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nameInput is set only after super.onCreate; submit, reached only from the button, uses
        // it without a null check.
        nameInput = findViewById(ResourceIds.IdResources.et_sub_account_name);
        if (subAccount != null && !TextUtils.isEmpty(subAccount.getName())) {
            nameInput.setText(subAccount.getName());
            // Cursor goes after the prefilled name: for a name of 4 characters, at index 4, ready
            // for typing at the end.
            nameInput.setSelection(nameInput.getText().length());
        }
    }

    /** Posts the trimmed name; an empty one gets a toast and no request. */
    public final void submit() {
        // Trim removes leading and trailing spaces: "  ab " sends "ab", and all spaces becomes
        // empty and gets the toast.
        final String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("小号名称不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getToken());
        params.put("id", subAccount.getId());
        params.put("name", name);
        ApiClient.post("/subaccount/rename", params, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                // The backend answers with the renamed sub-account.
                SubAccountInfo renamed = data == null ? null : new Gson().fromJson(data, SubAccountInfo.class);
                // The backend's name wins when it has one; a null answer or a blank name falls
                // back to the trimmed input.
                String newName = renamed != null && !TextUtils.isEmpty(renamed.getName()) ? renamed.getName() : name;
                // The given sub-account and the entries in UserManager's list are updated apart,
                // as they may be different objects holding the same id.
                subAccount.setName(newName);
                for (SubAccountInfo info : UserManager.getSubAccounts()) {
                    if (info != null && TextUtils.equals(info.getId(), subAccount.getId())) {
                        info.setName(newName);
                    }
                }
                ToastUtil.show("修改成功");
                // The listener is optional; the new name is stored whether or not anyone is told.
                if (listener != null) {
                    listener.onRenamed(subAccount);
                }
                // Dismissed last, so the toast and the listener run while the dialog still shows.
                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                // The dialog stays open and the field keeps its text.
                ToastUtil.show(msg);
            }
        });
    }
}

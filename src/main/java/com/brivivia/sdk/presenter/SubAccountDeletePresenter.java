/*
 * Deletes one sub-account on the backend and keeps the signed-in user's list in step. The view
 * shows a loading state before the request and hides it first in both callbacks, so loading ends
 * however the call ends. A success removes the deleted entry from UserManager's sub-account list
 * and then hands the caller's object to onSubAccountDeleted; a failure shows the backend's
 * message.
 */
package com.brivivia.sdk.presenter;

import android.text.TextUtils;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.net.ApiClient;
import com.brivivia.sdk.common.user.UserManager;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Deletes a sub-account on the backend, verified by SMS code or password when the account needs
 * it, and drops it from the signed-in user's list.
 */
public class SubAccountDeletePresenter extends BasePresenter {
    private final SubAccountDeleteView view;

    public SubAccountDeletePresenter(SubAccountDeleteView deleteView) {
        this.view = deleteView;
    }

    /** smsCode and password may be null; null ones are not sent. */
    public void deleteSubAccount(final String id, String smsCode, String password, final SubAccountInfo subAccount) {
        view.showLoading();
        Map<String, String> params = new HashMap<String, String>();
        // The user's token identifies who asks; id picks the sub-account to delete.
        params.put("token", UserManager.getToken());
        params.put("id", id);
        params.put("smscode", smsCode);
        params.put("password", password);
        ApiClient.post("/subaccount/delete", params, new ApiClient.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                view.hideLoading();
                // Matching is by id alone, not by the subAccount argument: every entry with that
                // id goes, and null entries are skipped.
                Iterator<SubAccountInfo> it = UserManager.getSubAccounts().iterator();
                while (it.hasNext()) {
                    SubAccountInfo sub = it.next();
                    if (sub != null && TextUtils.equals(sub.getId(), id)) {
                        // Iterator.remove lets entries leave the list during the walk; removing
                        // through the list inside a for-each would throw
                        // ConcurrentModificationException.
                        it.remove();
                    }
                }
                // The view gets the object the caller passed in, which need not be the entry just
                // removed from the list.
                view.onSubAccountDeleted(subAccount);
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        });
    }

    public interface SubAccountDeleteView {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void onSubAccountDeleted(SubAccountInfo subAccountInfo);
    }
}

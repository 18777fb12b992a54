package com.brivivia.sdk.presenter;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.user.UserManager;

/**
 * Coin recharge page: refreshes the user from the backend, then tells the page to show the new
 * balance.
 */
public class ChargePresenter extends BasePresenter {
    private final ChargeView view;

    public ChargePresenter(ChargeView chargeView) {
        this.view = chargeView;
        UserManager.refresh(new Runnable() {
            @Override
            public void run() {
                view.refreshBalance();
            }
        });
    }

    public interface ChargeView {
        void refreshBalance();
    }
}

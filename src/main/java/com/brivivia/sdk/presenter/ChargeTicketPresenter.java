package com.brivivia.sdk.presenter;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.user.UserManager;

/**
 * Ticket recharge page: refreshes the user from the backend, then tells the page to show the new
 * ticket balance.
 */
public class ChargeTicketPresenter extends BasePresenter {
    private final ChargeView view;

    public ChargeTicketPresenter(ChargeView chargeView) {
        this.view = chargeView;
        UserManager.refresh(new Runnable() {
            @Override
            public void run() {
                view.onBalanceRefreshed();
            }
        });
    }

    public interface ChargeView {
        void onBalanceRefreshed();
    }
}

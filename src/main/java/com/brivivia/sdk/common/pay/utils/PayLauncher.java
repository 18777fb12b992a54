package com.brivivia.sdk.common.pay.utils;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.user.UserManager;

import stubs.billing.BillingStubActivity;

/**
 * Starts the billing page for result (request code 16). Its answer comes back through the
 * caller's onActivityResult with pay_result, pay_msg and pay_outorderid.
 */
public class PayLauncher {
    public static final int REQUEST_CODE_PAY = 16;

    public static void startPay(Activity activity, int payType, int pageId, PayInfo payInfo) {
        Intent intent = new Intent(activity, BillingStubActivity.class);
        intent.putExtra("pay_type", payType);
        intent.putExtra("page_id", pageId);
        intent.putExtra("money", payInfo == null ? 0 : payInfo.getMoney());
        intent.putExtra("user_id", UserManager.getUserId());
        activity.startActivityForResult(intent, REQUEST_CODE_PAY);
    }
}

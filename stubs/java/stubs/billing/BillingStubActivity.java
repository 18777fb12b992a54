/*
 * Stand-in for the billing channels (WeChat / Alipay / Douyin pay), which can't be had here.
 * PayLauncher starts it for result; it takes no money. It answers at once: unpaid (pay_result 2
 * with a message), or cancelled (pay_result 3) on back. Only test code in this package may set
 * answerPaid, which makes it answer paid (pay_result 1) with a new order id.
 */
package stubs.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BillingStubActivity extends Activity {
    // Set only by tests in package stubs.billing.
    static boolean answerPaid;

    private static int orderCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (answerPaid) {
            result.putExtra("pay_result", 1);
            result.putExtra("pay_msg", "支付成功");
            result.putExtra("pay_outorderid", newOrderId());
        } else {
            result.putExtra("pay_result", 2);
            result.putExtra("pay_msg", "订单未支付");
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("pay_result", 3);
        setResult(RESULT_OK, result);
        finish();
    }

    private static synchronized String newOrderId() {
        orderCount++;
        return "SO" + System.currentTimeMillis() + orderCount;
    }
}

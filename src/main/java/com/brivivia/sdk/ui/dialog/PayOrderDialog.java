package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * Shown after a paid result: the order id of the payment and one button that closes it.
 */
public class PayOrderDialog extends ActionDialog {

    public final String outOrderId;
    public TextView orderIdText;

    public PayOrderDialog(Activity activity, String outOrderId, int pageId) {
        super(activity);
        this.outOrderId = outOrderId;
        setTitle("支付成功");
        setPrimaryText("确定");
    }

    /** false: back and outside touches do not close it, only the button does. */
    public void setCloseable(boolean closeable) {
        setCancelable(closeable);
        setCanceledOnTouchOutside(closeable);
    }

    @Override
    public View createContentView() {
        View view = View.inflate(context, ResourceIds.LayoutResources.dialog_pay_order, null);
        orderIdText = view.findViewById(ResourceIds.IdResources.tv_pay_order_id);
        orderIdText.setText("订单号：" + (outOrderId == null ? "" : outOrderId));
        return view;
    }
}

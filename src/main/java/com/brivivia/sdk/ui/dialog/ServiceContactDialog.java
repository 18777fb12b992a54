/*
 * Shows customer-service contact rows for QQ and phone. The values come from SdkGlobalConfig's
 * ServiceInfo, read once in onCreate. onCreate binds the views, hides each row whose value is
 * empty along with the shared divider, and fills both labels. A button tap passes its stored value
 * to KeyboardUtils and dismisses the dialog, but only when that value is non-empty.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 客服中心弹框
 */
public class ServiceContactDialog extends ActionDialog implements View.OnClickListener {

    public TextView qqText;
    public TextView phoneText;
    public Button copyQqButton;
    public Button copyPhoneButton;

    public View qqRow;
    public View phoneRow;
    public View rowDivider;

    /**
     * These three values are null until onCreate reads them, and stay null when no ServiceInfo is
     * configured.
     */
    public String qqNumber;
    public String qqKey;
    public String phoneNumber;

    /**
     * Title and primary button text are set at construction, before onCreate builds the content.
     */
    public ServiceContactDialog(Context context) {
        super(context);
        setTitle("客服");
        setPrimaryText("关闭");
    }

    @Override
    public View createContentView() {
        // Inflated with no parent view.
        return View.inflate(context, ResourceIds.LayoutResources.dialog_service_contact, null);
    }

    /**
     * A tap on a button whose value is empty does nothing, and the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        if (v == copyQqButton) {
            if (!TextUtils.isEmpty(qqNumber)) {
                KeyboardUtils.contactByQq(qqNumber, qqKey);
                dismiss();
            }
        } else if (v == copyPhoneButton && !TextUtils.isEmpty(phoneNumber)) {
            KeyboardUtils.contactByPhone(phoneNumber);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = findViewById(ResourceIds.IdResources.layout_service_content);
        // Keeps the content area at least 60 dp tall even when both rows are hidden.
        content.setMinimumHeight(ChannelUtils.dp2px(60.0F));

        qqText = findViewById(ResourceIds.IdResources.tv_qq);
        copyQqButton = findViewById(ResourceIds.IdResources.btn_qq);
        phoneText = findViewById(ResourceIds.IdResources.tv_phone);
        copyPhoneButton = findViewById(ResourceIds.IdResources.btn_phone);
        rowDivider = findViewById(ResourceIds.IdResources.view_divider);
        qqRow = findViewById(ResourceIds.IdResources.layout_qq);
        phoneRow = findViewById(ResourceIds.IdResources.layout_phone);

        copyQqButton.setOnClickListener(this);
        copyPhoneButton.setOnClickListener(this);

        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            qqNumber = serviceInfo.getQqNumber();
            qqKey = serviceInfo.getQqKey();
            phoneNumber = serviceInfo.getPhoneNumber();
        }

        // The divider is hidden as soon as either row is missing, so it shows only when both
        // contacts exist.
        if (TextUtils.isEmpty(qqNumber)) {
            qqRow.setVisibility(View.GONE);
            rowDivider.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneRow.setVisibility(View.GONE);
            rowDivider.setVisibility(View.GONE);
        }

        // Labels are filled even for rows that were just hidden.
        qqText.setText(String.format("Q  Q：%s", qqNumber));
        phoneText.setText(String.format("电话：%s", phoneNumber));
    }
}

/*
 * Builds a read-only debug panel from values pulled out of global SDK managers and helpers.
 * onCreate binds eleven label fields, then setupViews fills them all once. The version name and
 * version code are fixed literals; every other label is read from a static manager or helper. The
 * cloud-game and cloud-hang-up states are merged into one two-line label. Nothing refreshes the
 * labels after creation, so reopening the dialog is the only way to see newer values.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.helper.CloudGameHelper;
import com.brivivia.sdk.common.helper.CloudHangUpHelper;
import com.brivivia.sdk.common.statistic.StatisticManager;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 调试信息弹窗
 */
public class DebugInfoDialog extends ActionDialog {

    public TextView versionNameText;
    public TextView versionCodeText;
    public TextView userIdText;
    public TextView userNameText;
    public TextView channelText;
    public TextView statusText;
    public TextView accountTypeText;
    public TextView cloudStatusText;
    public TextView serviceStatusText;
    public TextView deviceInfoText;
    public TextView loginModeText;

    /**
     * Nothing per-instance is passed in; the title and the primary-button label are fixed, and
     * every shown value is read later from global state.
     */
    public DebugInfoDialog(Context context) {
        super(context);
        setTitle("DEBUG");
        setPrimaryText("关闭");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.dialog_debug_info, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentLayout = findViewById(ResourceIds.IdResources.layout_debug_content);
        // 60dp is converted to pixels for the current screen density, so the content keeps some
        // height even when every label comes back empty.
        contentLayout.setMinimumHeight(ChannelUtils.dp2px(60.0F));

        versionNameText = findViewById(ResourceIds.IdResources.tv_debug_version_name);
        versionCodeText = findViewById(ResourceIds.IdResources.tv_debug_version_code);
        deviceInfoText = findViewById(ResourceIds.IdResources.tv_debug_device_info);
        userIdText = findViewById(ResourceIds.IdResources.tv_debug_user_id);
        userNameText = findViewById(ResourceIds.IdResources.tv_debug_user_name);
        channelText = findViewById(ResourceIds.IdResources.tv_debug_channel);
        statusText = findViewById(ResourceIds.IdResources.tv_debug_status);
        accountTypeText = findViewById(ResourceIds.IdResources.tv_debug_account_type);
        loginModeText = findViewById(ResourceIds.IdResources.tv_debug_login_mode);
        cloudStatusText = findViewById(ResourceIds.IdResources.tv_debug_cloud_status);
        serviceStatusText = findViewById(ResourceIds.IdResources.tv_debug_service_status);


        // setupViews dereferences every label field, so it may only run after all eleven lookups
        // above have been assigned.
        setupViews();
    }

    /** 初始化标签内容 */
    public final void setupViews() {
        // These two values are fixed literals rather than read from the installed package; the
        // code is shown as the decimal string "3414".
        versionNameText.setText("3.4.14");
        versionCodeText.setText(String.valueOf(3414));
        deviceInfoText.setText(String.valueOf(ChannelUtils.getDeviceType()));

        userIdText.setText(String.valueOf(UserManager.getUserId()));
        userNameText.setText(UserManager.getUserName());
        channelText.setText(ChannelUtils.getChannelId());
        statusText.setText(KeyboardUtils.getStatusInfo());

        accountTypeText.setText(UserManager.getAccountType());
        loginModeText.setText(StatisticManager.getLoginMode());

        cloudStatusText.setText(StatisticManager.getCloudStatus());

        // Each helper contributes a status plus its two init flags, e.g. "云游戏-<status>,isneedinit
        // = true,isinit = false" followed by a newline, so the cloud-game line sits above the
        // hang-up line in one TextView.
        String cloudGameStatus = "云游戏-" + CloudGameHelper.getStatus()
                + ",isneedinit = " + CloudGameHelper.isNeedInit()
                + ",isinit = " + CloudGameHelper.isInit() + "\n";
        String cloudHangUpStatus = "云挂机-" + CloudHangUpHelper.getStatus()
                + ",isneedinit = " + CloudHangUpHelper.isNeedInit()
                + ",isinit = " + CloudHangUpHelper.isInit();
        serviceStatusText.setText(cloudGameStatus + cloudHangUpStatus);
    }
}

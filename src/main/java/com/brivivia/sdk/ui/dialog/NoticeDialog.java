/*
 * Shows the announcement text held in the global SDK config, rendered as HTML, under a single
 * confirm button. The text is read once in onCreate, so later config changes are not reflected in
 * an open dialog.
 */
package com.brivivia.sdk.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 公告弹窗
 */
public class NoticeDialog extends ActionDialog {

    public TextView contentText;

    public NoticeDialog(Activity activity) {
        super(activity);
        setPrimaryText("确定");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.dialog_notice, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentText = findViewById(ResourceIds.IdResources.tv_notice_content);
        // Any exception on the way is caught and printed, including the NullPointerException from
        // a null config info, and the dialog still opens with the layout's default text. An empty
        // notice also leaves the label untouched; otherwise ChannelUtils.formatHtml prepares the
        // string before Html.fromHtml parses it.
        try {
            String notice = SdkGlobalConfig.getInstance().getConfigInfo().getNoticeContent();
            if (!TextUtils.isEmpty(notice)) {
                contentText.setText(Html.fromHtml(ChannelUtils.formatHtml(notice)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

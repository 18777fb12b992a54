package com.brivivia.sdk.common.helper;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.JumpInfo;

/**
 * Opens a JumpInfo's target.
 */
public class JumpHelper {

    /**
     * Views jumpInfo's url from the current activity (else from the app context in a new task).
     * A non-empty tip is shown as a toast while the target opens. No url: nothing happens.
     */
    public static void jump(JumpInfo jumpInfo, String tip) {
        if (jumpInfo == null || TextUtils.isEmpty(jumpInfo.getUrl())) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jumpInfo.getUrl().trim()));
        if (!ActivityHolder.getInstance().startActivity(intent)) {
            ToastUtil.show("无法打开链接");
        } else if (!TextUtils.isEmpty(tip)) {
            ToastUtil.show(tip);
        }
    }
}

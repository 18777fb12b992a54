package com.brivivia.sdk.common.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.framework.FwManager;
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
        try {
            Activity activity = ActivityHolder.getInstance().getCurrentActivity();
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                Context context = FwManager.getContext();
                if (context == null) {
                    return;
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastUtil.show(tip);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法打开链接");
        }
    }
}

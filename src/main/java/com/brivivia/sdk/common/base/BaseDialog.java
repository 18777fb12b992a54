package com.brivivia.sdk.common.base;

import android.app.Dialog;
import android.content.Context;

import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * Root of the SDK dialogs. Without a theme the SDK's dialog theme is used.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, ResourceIds.StyleResources.dialogTheme);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}

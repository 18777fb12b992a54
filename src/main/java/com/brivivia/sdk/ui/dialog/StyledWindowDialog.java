/*
 * Dialog built by BaseLayoutDialog from the styled-window layout, with the shared WindowUtils
 * setup applied to its window at construction. It reports true from isFullScreen.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;

import com.brivivia.sdk.common.base.BaseLayoutDialog;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.WindowUtils;

public class StyledWindowDialog extends BaseLayoutDialog {

    public StyledWindowDialog(Context context) {
        super(context);
        WindowUtils.initWindow(getWindow());
        WindowUtils.styleWindow(getWindow());
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutResources.dialog_styled_window;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}

/*
 * Puts one message into the content area of an ActionDialog, which supplies the rest of the
 * dialog.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * ActionDialog that shows one message as its content.
 */
public class ConfirmDialog extends ActionDialog {

    public final String message;
    public TextView messageText;

    public ConfirmDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public View createContentView() {
        // messageText stays null until this method has run, and it shows the message passed to the
        // constructor.
        View view = View.inflate(context, ResourceIds.LayoutResources.dialog_confirm, null);
        messageText = view.findViewById(ResourceIds.IdResources.tv_confirm_message);
        messageText.setText(message);
        return view;
    }
}

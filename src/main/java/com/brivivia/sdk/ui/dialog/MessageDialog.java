/*
 * Shows a message dialog with an optional title, a content area and up to two buttons, supplying
 * BaseLayoutDialog with a layout id through getLayoutId and a background through applyBackground.
 * The setters store settings, and onCreate applies them once: initViews binds the views, fills the
 * title and content, then calls setupButtons. After creation, updateTexts and setupButtons can
 * push changed texts to the existing views. Unlike ActionDialog, it does not size the window or
 * apply a title color or title background.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseLayoutDialog;
import com.brivivia.sdk.common.utils.ResourceIds;

public class MessageDialog<P extends BasePresenter> extends BaseLayoutDialog<P> {

    public String title;
    public String primaryText;
    public String secondaryText;
    public int titleGravity = Gravity.CENTER;
    public LinearLayout buttonLayout;
    public LinearLayout rootLayout;
    public TextView titleView;
    public Button primaryButton;
    public Button secondaryButton;
    public View customView;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    // 主要按钮文字颜色
    public int primaryTextColor = 0;
    // 主要按钮默认颜色
    public boolean defaultPrimaryColor = true;
    // 透传数据
    public Bundle extras;
    // 标题背景框
    public RelativeLayout titleLayout;
    // button text size
    public float buttonTextSize;
    public Context context;

    public View divider;

    /**
     * Both default to true, so a click closes the dialog before the listener is called.
     */
    public boolean dismissOnSecondaryClick = true;
    public boolean dismissOnPrimaryClick = true;


    /**
     * This form leaves the theme choice to BaseLayoutDialog; the other constructor passes
     * themeResId through.
     */
    public MessageDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Subclass hook; a non-null result is added to the content area in place of customView.
     */
    public View createContentView() {
        return null;
    }

    /**
     * Runs after super.onCreate and relies on the layout being in place, so that every id below
     * resolves; the views are used without null checks.
     */
    private void initViews() {

        rootLayout = findViewById(ResourceIds.IdResources.rootLayout);
        titleLayout = findViewById(ResourceIds.IdResources.titleLayout);
        titleView = findViewById(ResourceIds.IdResources.titleText);
        secondaryButton = findViewById(ResourceIds.IdResources.secondaryButton);
        primaryButton = findViewById(ResourceIds.IdResources.primaryButton);
        buttonLayout = findViewById(ResourceIds.IdResources.buttonLayout);
        divider = findViewById(ResourceIds.IdResources.buttonDivider);
        LinearLayout contentLayout = findViewById(ResourceIds.IdResources.contentLayout);


        // 标题
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(titleGravity);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // The default of 0 keeps the layout's text size; larger values are set in dip on both
        // buttons.
        if (buttonTextSize > 1) {
            secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }

        // 内容区
        View selfContentView = createContentView();
        // Only one of the two views is ever added, and the subclass view wins.
        if (selfContentView != null) {
            contentLayout.addView(selfContentView);
        } else if (customView != null) {
            contentLayout.addView(customView);
        }
        setupButtons();

    }

    public void setPrimaryButton(String text, View.OnClickListener listener) {
        primaryClickListener = listener;
        this.primaryText = text;
    }

    public void setSecondaryButton(String text, View.OnClickListener listener) {
        this.secondaryText = text;
        this.secondaryClickListener = listener;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setCustomView(View view) {
        customView = view;
    }

    public void setPrimaryText(String text) {
        primaryText = text;
    }

    public void setSecondaryText(String text) {
        secondaryText = text;
    }

    public void setTitleGravity(int gravity) {
        titleGravity = gravity;
    }

    public void setDismissOnSecondaryClick(boolean dismiss) {
        dismissOnSecondaryClick = dismiss;
    }

    public void setDismissOnPrimaryClick(boolean dismiss) {
        dismissOnPrimaryClick = dismiss;
    }

    public void setPrimaryTextColor(int color) {
        primaryTextColor = color;
        defaultPrimaryColor = false;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public boolean isTitleVisible() {

        if (titleLayout != null && titleView != null) {
            if (titleLayout.getVisibility() == View.VISIBLE) {

                return true;
            }

        }
        return false;
    }


    public void setButtonTextSize(float textSize) {
        this.buttonTextSize = textSize;
    }


    /**
     * Refreshes text on views that are already bound, so it must run after onCreate. Empty values
     * are skipped and keep the old text, and a button hidden by the layout stays hidden.
     */
    public void updateTexts() {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (!TextUtils.isEmpty(primaryText)) {
            primaryButton.setText(primaryText);
        }

        if (!TextUtils.isEmpty(secondaryText)) {
            secondaryButton.setText(secondaryText);
        }

    }

    /**
     * Final, so subclasses cannot change the button rules. It can be called again after the texts
     * change, and it replaces the click handlers. A button with empty text keeps the layout's
     * visibility and any earlier handler.
     */
    public final void setupButtons() {
        // 主按钮
        if (!TextUtils.isEmpty(primaryText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(primaryText);
            if (!defaultPrimaryColor) {
                primaryButton.setTextColor(primaryTextColor);
            }

            // With no secondary button, the primary button takes the theme color, overriding
            // setPrimaryTextColor, and the single-button background.
            if (TextUtils.isEmpty(secondaryText)) {
                divider.setVisibility(View.GONE);
                primaryButton.setTextColor(context.getResources().getColor(ResourceIds.ColorResources.themeColor));
                primaryButton.setBackgroundResource(ResourceIds.DrawableResources.singleButtonBackground);
            }

            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before notifying, so the listener runs after the dialog has been
                    // asked to close.
                    if (dismissOnPrimaryClick)
                        dismiss();
                    if (primaryClickListener != null) {
                        primaryClickListener.onClick(view);
                    }

                }
            });
        }

        // 副按钮
        if (!TextUtils.isEmpty(secondaryText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setText(secondaryText);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dismissOnSecondaryClick)
                        dismiss();
                    if (secondaryClickListener != null) {
                        secondaryClickListener.onClick(view);
                    }

                }
            });
        }

    }

    /**
     * The horizontal flag is ignored; the same background is used in both orientations.
     */
    @Override
    public void applyBackground(boolean horizontal) {
        getContainerLayout().setBackgroundResource(ResourceIds.DrawableResources.messageDialogBackground);
    }

    /**
     * Null until onCreate has bound the views.
     */
    public View getRootLayout() {
        return rootLayout;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.LayoutResources.messageDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

    }

}

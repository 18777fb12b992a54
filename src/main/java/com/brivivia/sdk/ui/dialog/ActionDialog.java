/*
 * Builds a configurable alert-style dialog with an optional title, a content area and up to two
 * buttons. Callers store settings through the public fields or setters before the dialog is
 * created. onCreate then runs initViews once, which inflates the layout, sizes the window from the
 * screen metrics and applies each stored setting to the views. Subclasses can supply content by
 * overriding createContentView, which wins over a view passed to setCustomView. Settings are read
 * only during onCreate, so later changes do not reach the views; setSizeRatio is the exception,
 * and it works only once the window parameters have been captured.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.base.BaseMvpDialog;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.WindowUtils;

public class ActionDialog<P extends BasePresenter> extends BaseMvpDialog<P> {

    public String title;
    public String primaryText;
    public String secondaryText;
    public int titleGravity = Gravity.CENTER;
    public LinearLayout buttonLayout;
    public TextView titleView;
    public Button primaryButton;
    public Button secondaryButton;
    public View customView;
    public View.OnClickListener primaryClickListener;
    public View.OnClickListener secondaryClickListener;
    /**
     * A value of -1 selects the default layout; initViews uses this field only when it is above
     * zero.
     */
    public int layoutResId = -1;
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
    /**
     * Kept for the resource and display lookups in initViews and setSizeRatio.
     */
    public Context context;
    // window params
    public WindowManager.LayoutParams windowParams;

    public View divider;

    /**
     * When true and a title is shown, the title bar gets the drawable title background.
     */
    public boolean showTitleBackground = false;

    public ActionDialog(Context context) {
        super(context, ResourceIds.StyleResources.dialogTheme);
        if (!KeyboardUtils.isSpecialMode()) {
            WindowUtils.styleWindow(getWindow());
        }
        this.context = context;
    }

    /**
     * Both flags default to true, so a button click closes the dialog before the caller's listener
     * runs.
     */
    public boolean dismissOnSecondaryClick = true;
    public boolean dismissOnPrimaryClick = true;

    /**
     * Zero means keep the layout's title color, so a fully transparent black cannot be requested
     * through this field.
     */
    public int titleColor = 0;

    /**
     * Hook for subclasses: a non-null view returned here is added to the content area, and
     * customView is then ignored.
     */
    public View createContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are set up right after the base creation step, so every setter must be called
        // before the dialog is first shown.
        initViews();
    }

    /**
     * Reads the fields once and writes them to the views. A custom layout must contain every id
     * looked up below, because the views are used without null checks.
     */
    private void initViews() {

        if (layoutResId > 0) {
            setContentView(layoutResId);
        } else {
            setContentView(ResourceIds.LayoutResources.actionDialog);
        }

        Window dialogWindow = getWindow();
        windowParams = dialogWindow.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Portrait takes 80% of the width and landscape 40%: a 1080x2340 screen gives 864 px, and
        // a 2340x1080 screen gives 936 px.
        if (width < height) {
            windowParams.width = (int) (width * 0.8);
        } else {
            windowParams.width = (int) (width * 0.4);
        }
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.CENTER;
        // windowParams is kept so that setSizeRatio can resize the window later.
        dialogWindow.setAttributes(windowParams);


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
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            if (showTitleBackground) {
                titleLayout.setBackgroundResource(ResourceIds.DrawableResources.titleBackground);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // The default of 0 keeps the layout's text size; larger values are applied to both buttons
        // in dip.
        if (buttonTextSize > 1) {
            secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
            primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonTextSize);
        }

        // 内容区
        View selfContentView = createContentView();
        // Only one content view is added: the subclass view takes precedence over customView.
        if (selfContentView != null) {
            contentLayout.addView(selfContentView);
        } else if (customView != null) {
            contentLayout.addView(customView);
        }

        // 主按钮
        if (!TextUtils.isEmpty(primaryText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText(primaryText);
            if (!defaultPrimaryColor) {
                primaryButton.setTextColor(primaryTextColor);
            }

            // Single-button case: the divider is hidden and the text color is forced to the theme
            // color, replacing any color set by setPrimaryTextColor just above.
            if (TextUtils.isEmpty(secondaryText)) {
                divider.setVisibility(View.GONE);
                primaryButton.setTextColor(context.getResources().getColor(ResourceIds.ColorResources.themeColor));
                primaryButton.setBackgroundResource(ResourceIds.DrawableResources.singleButtonBackground);
            }

            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed first, then the caller's listener receives the
                    // clicked view.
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
            // Mirrors the single-button case for the secondary button, but its text color is left
            // unchanged.
            if (TextUtils.isEmpty(primaryText)) {
                divider.setVisibility(View.GONE);
                secondaryButton.setBackgroundResource(ResourceIds.DrawableResources.singleButtonBackground);
            }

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
     * These setters only store values; they take effect when onCreate runs initViews.
     */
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

    public void setTitleColor(int color) {
        this.titleColor = color;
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

    public void setLayoutResId(int resId) {
        layoutResId = resId;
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

    /**
     * Clearing defaultPrimaryColor makes initViews apply this color even when it is 0.
     */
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

    /**
     * Returns false before onCreate, because the views are looked up only in initViews.
     */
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
     * Does nothing until onCreate has filled windowParams. Ratios are fractions of the
     * application's screen size: 0.5 and 0.6 on 1080x2340 give a 540x1404 px window. Unlike
     * initViews, this sets a fixed height instead of wrapping content.
     */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        if (windowParams != null) {
            DisplayMetrics metric = context.getApplicationContext().getResources().getDisplayMetrics();
            int screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
            int screenHeight = metric.heightPixels;
            windowParams.width = (int) (screenWidth * widthRatio);
            windowParams.height = (int) (screenHeight * heightRatio);
            getWindow().setAttributes(windowParams);
        }
    }

    public void setShowTitleBackground(boolean showTitleBackground) {
        this.showTitleBackground = showTitleBackground;
    }
}

package com.brivivia.sdk.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.sdk.common.core.SdkRuntime;

/**
 * Dialog whose layout comes from getLayoutId. onCreate sets the layout, so it is in place when a
 * subclass's super.onCreate returns.
 */
public abstract class BaseLayoutDialog<P extends BasePresenter> extends BaseMvpDialog<P> {

    // Root view of the layout from getLayoutId.
    public View containerLayout;

    public BaseLayoutDialog(Context context) {
        super(context);
    }

    public BaseLayoutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    /** A full-screen dialog's window fills the screen. */
    public boolean isFullScreen() {
        return false;
    }

    /** Hook for the container background; horizontal is true in landscape. */
    public void applyBackground(boolean horizontal) {
    }

    /** Null until the dialog is created. */
    public View getContainerLayout() {
        return containerLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        ViewGroup content = findViewById(Window.ID_ANDROID_CONTENT);
        containerLayout = content.getChildAt(0);
        if (isFullScreen()) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Creates the presenter.
        super.onCreate(savedInstanceState);
        applyBackground(SdkRuntime.isLandscape());
    }
}

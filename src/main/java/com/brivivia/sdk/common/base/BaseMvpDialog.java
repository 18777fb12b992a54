package com.brivivia.sdk.common.base;

import android.content.Context;
import android.os.Bundle;

import com.brivivia.framework.base.BasePresenter;

/**
 * Dialog with a presenter, made by createPresenter when the dialog is created.
 */
public class BaseMvpDialog<P extends BasePresenter> extends BaseDialog {

    // Null until onCreate, or when createPresenter gives none.
    public P presenter;

    public BaseMvpDialog(Context context) {
        super(context);
    }

    public BaseMvpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** No presenter by default. */
    public P createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }
}

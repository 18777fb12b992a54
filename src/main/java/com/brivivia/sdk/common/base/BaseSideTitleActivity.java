package com.brivivia.sdk.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.framework.base.BasePresenter;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * Side page with a title bar (back, title, action, close). The page's own layout from
 * getLayoutId is put under the title bar.
 */
public abstract class BaseSideTitleActivity<P extends BasePresenter> extends Activity {

    public TextView titleText;
    public ImageView backButton;
    public ImageView closeButton;
    public FrameLayout contentLayout;
    // Made by initPresenter once the page's views exist.
    public P presenter;

    public abstract int getLayoutId();

    public abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutResources.activity_side_title);
        contentLayout = findViewById(ResourceIds.IdResources.layout_side_content);
        getLayoutInflater().inflate(getLayoutId(), contentLayout, true);

        titleText = findViewById(ResourceIds.IdResources.tv_title);
        backButton = findViewById(ResourceIds.IdResources.iv_title_back);
        closeButton = findViewById(ResourceIds.IdResources.iv_title_close);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick();
            }
        });

        presenter = initPresenter();
    }

    /** Back button of the title bar. */
    public void handleBack() {
        finish();
    }

    /** Close button of the title bar. */
    public void onCloseClick() {
        finish();
    }

    /** Hook for pages that may be swiped away. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public void setShowBackButton(boolean show) {
        backButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowCloseButton(boolean show) {
        closeButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /** Shows the title-bar view viewId and gives it the listener. */
    public void setTitleActionListener(int viewId, View.OnClickListener listener) {
        View action = findViewById(viewId);
        if (action != null) {
            action.setVisibility(View.VISIBLE);
            action.setOnClickListener(listener);
        }
    }

    public void hideSoftInput(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }

    public void showToast(String msg) {
        ToastUtil.show(msg);
    }
}

/*
 * Shows the privacy consent dialog: a fixed title, an agreement paragraph with four links and a
 * summary supplied by the caller. It reuses ActionDialog for the title, the buttons and the
 * content area, and provides its own content through createContentView. onCreate lets the parent
 * build everything, then resizes the window, and finally fills the inflated content views with
 * initViews.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivia.framework.FwManager;
import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.utils.UrlEncodeUtil;
import com.brivivia.sdk.common.core.SdkRuntime;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.helper.ThemeHelper;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.LinkTextView;
import com.google.gson.Gson;

public class PrivacyDialog extends ActionDialog {

    public LinkTextView agreementView;
    public TextView icpView;
    public TextView subtitleView;
    /**
     * Set once by the constructor and shown under the agreement text.
     */
    public final String summaryText;
    /**
     * This is a separate step, not an override of the parent's private initViews. It must run
     * after super.onCreate, because the views looked up here live in the layout that
     * createContentView inflates during the parent's setup.
     */
    public final void initViews()
    {
        agreementView = findViewById(ResourceIds.IdResources.privacyAgreementText);
        subtitleView = findViewById(ResourceIds.IdResources.privacySummaryText);
        icpView = findViewById(ResourceIds.IdResources.privacyIcpText);

        // When no number is configured, the ICP line keeps its layout visibility.
        if (!TextUtils.isEmpty(SdkGlobalConfig.getInstance().getIcpNumber()))
        {
            icpView.setVisibility(View.VISIBLE);
            icpView.setText("App备案：" + SdkGlobalConfig.getInstance().getIcpNumber());
        }

        try {
            // Each link target is a JumpInfo serialized by Gson and passed through
            // UrlEncodeUtil.encode, so each href carries the whole jump description rather than
            // the bare address.
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setJumpType(22222);
            jumpInfo.setUrl(SdkGlobalConfig.getInstance().getUserProtocolUrl());
            Gson gson = new Gson();
            String userProtocolUrl = UrlEncodeUtil.encode(gson.toJson(jumpInfo));


            jumpInfo = new JumpInfo();
            jumpInfo.setJumpType(22222);
            jumpInfo.setUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
            String privacyUrl = UrlEncodeUtil.encode(gson.toJson(jumpInfo));


            jumpInfo = new JumpInfo();
            jumpInfo.setJumpType(22222);
            jumpInfo.setUrl(SdkGlobalConfig.getInstance().getChildProtectionUrl());
            String childProtectionUrl = UrlEncodeUtil.encode(gson.toJson(jumpInfo));

            jumpInfo = new JumpInfo();
            jumpInfo.setJumpType(22222);
            jumpInfo.setUrl(SdkGlobalConfig.getInstance().getSdkListUrl());
            String sdkListUrl = UrlEncodeUtil.encode(gson.toJson(jumpInfo));

            String text = "感谢您选择我们的产品及服务。我们非常重视您的个人信息与隐私保护。为了更好的保障您的个人权益，" +
                    "在使用我们的产品及服务前，请您务必打开链接并谨慎阅读" +
                    "<a href='" + userProtocolUrl + "'>《用户协议》</a>、<a href=\"" + privacyUrl + "\">《隐私协议》</a>、<a href=\"" + childProtectionUrl + "\">《儿童协议保护指引》</a>和<a href=\"" + sdkListUrl + "\">《第三方SDK列表》</a>的全部内容，" +
                    "同意并接受全部条款后方可使用我们提供的产品及服务。尤其是：";
            // Html.fromHtml turns the anchors into link spans before the optional theme color and
            // applyLinks are applied.
            agreementView.setText(Html.fromHtml(text));
            if (ThemeHelper.useThemeColor())
            {
                agreementView.setColor(getContext().getResources().getColor(ResourceIds.ColorResources.themeColor));
            }
            agreementView.applyLinks();
            subtitleView.setText(summaryText);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.privacyDialogContent, null);
    }



    public PrivacyDialog(Context context, String summaryTxt) {
        super(context);
        summaryText = summaryTxt;
        // A title is always set, so the parent shows the title bar; touches outside the dialog do
        // not close it.
        setTitle("用户协议与隐私协议");
        setCanceledOnTouchOutside(false);

    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();


        DisplayMetrics dm = FwManager.getContext().getResources().getDisplayMetrics();

        int h = dm.widthPixels;
        int w = dm.heightPixels;

        LogUtil.d("privacy  mContext=" + context + ",f context=" + FwManager.getContext());
        LogUtil.d("privacy  dm=" + dm);
        LogUtil.d("privacy  SdkRuntime.isLandscape()=" + SdkRuntime.isLandscape());
        // After this branch, h holds the shorter screen side and w the longer one in both
        // orientations.
        if (h < w)
        {
            LogUtil.d("privacy  高大于宽，需要交换宽高");
        }
        else {
            int temp = h;
            h = w;
            w = temp;

        }


        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // On a 1080x2340 screen in either orientation, h=1080 and w=2340, which gives a 936x972 px
        // window. This replaces the size the parent set in its own setup.
        lp.width = (int)(w * 0.4); // 宽度
        lp.height = (int)(h * 0.9); // 高度
        lp.gravity = Gravity.CENTER;



        dialogWindow.setAttributes(lp);


        // Runs last, so the content views inflated by the parent are already attached.
        initViews();
    }
}

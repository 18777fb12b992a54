/*
 * Shows VIP customer-service contacts (title, icon, avatar, QQ, WeChat, optional tip) taken from
 * the global SDK config. onCreate binds the views, reads the config once, hides rows whose contact
 * is empty and fills the rest. bindInfo uses the stored numbers to decide which row gets the extra
 * margin above the tip. onClick uses them to copy the WeChat id or open QQ, and dismisses after
 * either action.
 */
package com.brivivia.sdk.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.KeyboardUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * VIP客服入口弹窗
 */
public class VipServiceDialog extends MessageDialog implements View.OnClickListener {

    /**
     * One loader per dialog, used only for the avatar.
     */
    public ImageLoader imageLoader = new ImageLoader();

    public ImageView vipIcon;
    public RoundedImageView avatarImage;
    public TextView titleText;
    public TextView qqText;
    public TextView wechatText;
    public TextView tipText;

    public Button copyWechatButton;
    public Button copyQqButton;

    public LinearLayout wechatLayout;
    public LinearLayout qqLayout;

    /**
     * Both are assigned in onCreate and read later by bindInfo and onClick; they stay null when
     * the config is missing.
     */
    public String qqNumber;
    public String wechatNumber;

    public VipServiceDialog(Context context) {
        super(context);
        setPrimaryText("知道了");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.LayoutResources.dialog_vip_service, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleText = findViewById(ResourceIds.IdResources.tv_vip_title);
        wechatLayout = findViewById(ResourceIds.IdResources.layout_vip_wechat);
        wechatText = findViewById(ResourceIds.IdResources.tv_vip_wechat);
        copyWechatButton = findViewById(ResourceIds.IdResources.btn_vip_copy_wechat);
        qqLayout = findViewById(ResourceIds.IdResources.layout_vip_qq);
        qqText = findViewById(ResourceIds.IdResources.tv_vip_qq);
        copyQqButton = findViewById(ResourceIds.IdResources.btn_vip_open_qq);
        avatarImage = findViewById(ResourceIds.IdResources.iv_vip_avatar);
        vipIcon = findViewById(ResourceIds.IdResources.iv_vip_icon);
        tipText = findViewById(ResourceIds.IdResources.tv_vip_tip);

        VipServiceConfigInfo vipServiceConfigInfo = null;
        if (SdkGlobalConfig.getInstance().getConfigInfo() != null) {
            vipServiceConfigInfo = SdkGlobalConfig.getInstance().getConfigInfo().getVipServiceConfig();
        }
        // Without a VIP config, onCreate stops here, so the views keep their layout defaults and
        // neither copy button gets a click listener.
        if (vipServiceConfigInfo == null) {
            return;
        }

        qqNumber = vipServiceConfigInfo.getQq();
        wechatNumber = vipServiceConfigInfo.getWechat();
        // An empty contact hides its whole row, including its button.
        if (TextUtils.isEmpty(qqNumber)) {
            qqLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(wechatNumber)) {
            wechatLayout.setVisibility(View.GONE);
        }

        titleText.setText(vipServiceConfigInfo.getTitle());
        // Icon type 1 selects the active icon; any other value, including 0, selects the normal
        // one.
        if (vipServiceConfigInfo.getIconType() == 1) {
            vipIcon.setImageResource(ResourceIds.DrawableResources.vip_icon_active);
        } else {
            vipIcon.setImageResource(ResourceIds.DrawableResources.vip_icon_normal);
        }
        imageLoader.loadImage(avatarImage,
                ResourceIds.DrawableResources.vip_avatar_placeholder,
                ResourceIds.DrawableResources.vip_avatar_placeholder,
                vipServiceConfigInfo.getAvatar());
        // This must come after qqNumber and wechatNumber are assigned, since bindInfo checks them
        // to pick which row gets the margin.
        bindInfo(vipServiceConfigInfo);
        // String.format turns a null number into "QQ: null", but that row is already hidden when
        // the number is empty.
        qqText.setText(String.format("QQ: %s", qqNumber));
        wechatText.setText(String.format("微信: %s", wechatNumber));

        copyWechatButton.setOnClickListener(this);
        copyQqButton.setOnClickListener(this);
    }

    /** 绑定tip */
    public final void bindInfo(VipServiceConfigInfo vipServiceConfigInfo) {
        if (hasTip(vipServiceConfigInfo)) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(vipServiceConfigInfo.getTip());
            // 显示提示时，给联系方式栏增加底部边距
            if (!TextUtils.isEmpty(qqNumber)) {
                // Only one row gets the 8dp margin: QQ when present, otherwise WeChat.
                setBottomMargin(qqLayout, 8);
            } else if (!TextUtils.isEmpty(wechatNumber)) {
                setBottomMargin(wechatLayout, 8);
            }
        } else {
            tipText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == copyWechatButton) {
            // With no WeChat id, the click does nothing and the dialog stays open; otherwise the
            // id is copied, a toast confirms, and the dialog closes.
            if (!TextUtils.isEmpty(wechatNumber)) {
                KeyboardUtils.copyToClipboard(wechatNumber);
                ToastUtil.show("已复制");
                dismiss();
            }
        } else if (view == copyQqButton) {
            // This calls the QQ helper with no emptiness check and always dismisses.
            KeyboardUtils.contactByQq(qqNumber, null);
            dismiss();
        }
    }

    /**
     * bottomMarginDp is converted to pixels for the current density; e.g. 8 becomes 24px at a
     * density of 3. If the parent does not supply LinearLayout.LayoutParams, the cast throws, the
     * exception is printed and the margin stays unchanged.
     */
    public final void setBottomMargin(LinearLayout view, int bottomMarginDp) {
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.bottomMargin = ChannelUtils.dp2px(bottomMarginDp);
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 提示不为空时，进行显示 */
    public final boolean hasTip(VipServiceConfigInfo vipServiceConfigInfo) {
        try {
            // This is true only for a non-null config with a non-empty tip; an exception thrown
            // while reading the tip is printed and yields false.
            if (vipServiceConfigInfo != null && !TextUtils.isEmpty(vipServiceConfigInfo.getTip()))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}

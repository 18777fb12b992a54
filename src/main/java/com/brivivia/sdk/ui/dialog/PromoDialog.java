/*
 * Shows a full-screen promotional banner that slides in from the right and slides out before
 * dismissing. Callers set the two orientation image URLs and the jump target (createAndShow does
 * this), then show(); onCreate runs initViews, which binds views, starts loadBanner and plays
 * slideIn. loadBanner probes the chosen image's pixel size on a background thread. On the main
 * thread it then sizes the ImageView to fit the screen and loads the image through ImageLoader.
 * Clicking the close button or the banner plays slideOut, and only that animation's end listener
 * calls dismiss.
 */
package com.brivivia.sdk.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.sdk.common.base.BaseDialog;
import com.brivivia.sdk.common.core.SdkRuntime;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.helper.JumpHelper;
import com.brivivia.sdk.common.utils.ChannelUtils;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 连屏广告弹框
 */
public class PromoDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Milliseconds, shared by slide-in and slide-out, so each transition takes 0.4 s.
     */
    public static final int ANIMATION_DURATION = 400;
    public ImageView closeButton;
    public ImageView bannerImage;
    public FrameLayout slideLayout = null;
    public FrameLayout fadeLayout = null;

    /**
     * Read by loadBanner during onCreate, so both URLs must be set before the first show().
     */
    public String landscapeUrl;   // 横屏广告图
    public String portraitUrl;    // 竖屏广告图
    public JumpInfo jumpInfo;     // 跳转配置

    public PromoDialog(Context context) {
        super(context, ResourceIds.StyleResources.translucent_dialog);
    }

    /**
     * 加载广告图
     */
    public final void loadBanner() {
        boolean landscape = SdkRuntime.isLandscape();
        // The URL is chosen once from the orientation at load time; rotating while the dialog is
        // open does not switch images.
        String imageUrl = landscape ? landscapeUrl : portraitUrl;

        // 设置初始边距
        int padding = ChannelUtils.dp2px(26.0F);
        // The cast needs slideLayout's layout params to be MarginLayoutParams. Landscape gets 26dp
        // left and right margins, portrait 26dp top and bottom, matching the 2×26dp that
        // computeBannerSize subtracts.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) slideLayout.getLayoutParams();
        if (landscape) {
            params.leftMargin = padding;
            params.rightMargin = padding;
        } else {
            params.topMargin = padding;
            params.bottomMargin = padding;
        }

        // 异步获取图片尺寸，再加载图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                int[] imageSize = requestImageSize(PromoDialog.this, imageUrl);
                if (getContext() != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A null size means the probe failed; the ImageView then keeps its
                            // layout size, but the image is still loaded.
                            if (imageSize != null) {
                                applyImageSize(PromoDialog.this, imageSize[0], imageSize[1]);
                            }
                            // ImageLoader fetches the same URL again independently of the probe,
                            // showing the same placeholder drawable while loading and on failure.
                            new ImageLoader().loadImage(
                                    getBannerImage(PromoDialog.this),
                                    ResourceIds.DrawableResources.promo_banner_placeholder,
                                    ResourceIds.DrawableResources.promo_banner_placeholder,
                                    imageUrl
                            );
                        }
                    });
                }
            }
        }).start();
    }

    public final void initViews() {
        // Back and outside taps cannot close the dialog, so the only way out is the close button
        // or the banner, both of which go through slideOut.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(ResourceIds.LayoutResources.dialog_promo);

        closeButton = findViewById(ResourceIds.IdResources.iv_promo_close);
        bannerImage = findViewById(ResourceIds.IdResources.iv_promo_banner);
        slideLayout = findViewById(ResourceIds.IdResources.layout_promo_slide);
        fadeLayout = findViewById(ResourceIds.IdResources.layout_promo_fade);

        // loadBanner reads slideLayout's layout params, so it must come after the lookups above.
        loadBanner();

        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);
        bannerImage.setOnClickListener(this);

        slideIn();
    }

    /** 滑入动画 */
    public final void slideIn() {
        // slideLayout moves from 1000px right of its place to 0 while fadeLayout fades in from 0
        // to 1. AnimatorSet.with runs both together, and the accelerate interpolator makes the
        // motion start slow and end fast.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(slideLayout, "translationX", new float[]{1000.0F, 0.0F});
        slideAnim.setDuration(ANIMATION_DURATION);
        slideAnim.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(fadeLayout, "alpha", new float[]{0.0F, 1.0F});
        fadeAnim.setDuration(ANIMATION_DURATION);
        fadeAnim.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnim).with(fadeAnim);
        animatorSet.start();
    }

    /** 滑出动画（关闭） */
    public final void slideOut() {
        // This mirrors slideIn. dismiss is deferred to onAnimationEnd so the window stays up until
        // the slide-out has visibly finished.
        ObjectAnimator slideAnim = ObjectAnimator.ofFloat(slideLayout, "translationX", new float[]{0.0F, 1000.0F});
        slideAnim.setDuration(ANIMATION_DURATION);
        slideAnim.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(fadeLayout, "alpha", new float[]{1.0F, 0.0F});
        fadeAnim.setDuration(ANIMATION_DURATION);
        fadeAnim.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideAnim).with(fadeAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                dismiss();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id. A banner click runs the jump only when jumpInfo was set, then
        // slides out either way.
        if (v.getId() == closeButton.getId()) {
            slideOut();
        } else if (v.getId() == bannerImage.getId()) {
            // 跳转
            if (jumpInfo != null) {
                JumpHelper.jump(jumpInfo, "正在为您拉起微信，请稍后");
            }
            slideOut();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        // Adds nothing beyond Dialog.show; on the first call Dialog runs onCreate, which builds
        // the views and starts the banner load.
        super.show();
    }

    /** 创建并自动调用 show() */
    public static PromoDialog createAndShow(Activity context, BannerMsgInfo bannerMsgInfo) {
        // The setters must run before show(), because show triggers onCreate, initViews and
        // loadBanner, which read these fields.
        PromoDialog dialog = new PromoDialog(context);
        dialog
                .setImageUrls(bannerMsgInfo.getLandscapeImage(), bannerMsgInfo.getPortraitImage())
                .setJumpInfo(bannerMsgInfo.getJumpInfo())
                .show();
        return dialog;
    }

    /** 链式设置：图片URL */
    public PromoDialog setImageUrls(String landscapeUrl, String portraitUrl) {
        this.landscapeUrl = landscapeUrl;
        this.portraitUrl = portraitUrl;
        return this;
    }

    /** 链式设置：跳转信息 */
    public PromoDialog setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
        return this;
    }

    /** 供后台线程获取图片尺寸 */
    public static int[] requestImageSize(PromoDialog dialog, String url) {
        // This is a static bridge called from the anonymous Runnable with PromoDialog.this.
        return dialog.fetchImageSize(url);
    }

    /** 只解码边界以获取图片尺寸，失败时返回 null */
    public final int[] fetchImageSize(String url) {
        // Connect and read timeouts are 5000 ms each. With inJustDecodeBounds set, BitmapFactory
        // parses only the image header and allocates no pixels, filling outWidth and outHeight.
        // These stay non-positive when the stream cannot be decoded, which yields null. Any
        // exception is logged under the tag shown and also yields null.
        java.net.HttpURLConnection conn = null;
        try {
            java.net.URL imageUrl = new java.net.URL(url);
            conn = (java.net.HttpURLConnection) imageUrl.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();

            java.io.InputStream is = conn.getInputStream();
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeStream(is, null, options);
            is.close();
            conn.disconnect();

            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;
            // Returning only a positive pair means computeBannerSize never divides by zero.
            if (imgWidth > 0 && imgHeight > 0) {
                return new int[]{imgWidth, imgHeight};
            }
        } catch (Exception e) {
            android.util.Log.e("SdkPromoConnDialog", "fetchImageSize error: " + e.getMessage());
        } finally {
            // Also releases the stream and connection when the status or the read fails.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /** 应用图片尺寸 */
    public static void applyImageSize(PromoDialog dialog, int imgWidth, int imgHeight) {
        dialog.computeBannerSize(imgWidth, imgHeight);
    }

    /** 获取广告 ImageView */
    public static ImageView getBannerImage(PromoDialog dialog) {
        return dialog.bannerImage;
    }

    /** 计算适合广告显示的尺寸并设置 */
    public final void computeBannerSize(int imgWidth, int imgHeight) {
        // The banner gets the largest size that keeps the image's aspect ratio within the screen
        // minus 26dp on each side. Example, landscape: a 2400×1080 screen where 26dp is 78px gives
        // 2244×924 available; a 1000×500 image first gets height 0.5×2244=1122. That is over 924,
        // so the height becomes 924 and the width 2×924=1848.
        android.util.DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        boolean isLandscape = SdkRuntime.isLandscape();
        int originalPadding = ChannelUtils.dp2px(26.0F);
        int widthReduction = originalPadding * 2;
        int heightReduction = originalPadding * 2;

        int maxAvailableWidth = screenWidth - widthReduction;
        int maxAvailableHeight = screenHeight - heightReduction;

        int displayWidth;
        int displayHeight;

        if (isLandscape) {
            // Casting the first operand to float makes the ratio a float division; integer
            // division would truncate, e.g. 500/1000 to 0. Landscape tries to fill the available
            // width first.
            displayHeight = (int) ((float) imgHeight / imgWidth * maxAvailableWidth);
            if (displayHeight > maxAvailableHeight) {
                displayHeight = maxAvailableHeight;
                displayWidth = (int) ((float) imgWidth / imgHeight * maxAvailableHeight);
            } else {
                displayWidth = maxAvailableWidth;
            }
            setBannerSize(displayWidth, displayHeight);
        } else {
            // Portrait tries to fill the height first. On a 1080×2400 screen (924×2244 available),
            // a 600×900 image gives width 600/900×2244=1496. That exceeds 924, so the width
            // becomes 924 and the height 1.5×924=1386.
            displayWidth = (int) ((float) imgWidth / imgHeight * maxAvailableHeight);
            if (displayWidth > maxAvailableWidth) {
                displayWidth = maxAvailableWidth;
                displayHeight = (int) ((float) imgHeight / imgWidth * maxAvailableWidth);
            } else {
                displayHeight = maxAvailableHeight;
            }
            setBannerSize(displayWidth, displayHeight);
        }
    }

    /** 设置 ImageView 尺寸 */
    public final void setBannerSize(int width, int height) {
        // A view not yet attached may have no layout params, so a new object is built in that
        // case; setLayoutParams then requests a new layout.
        android.view.ViewGroup.LayoutParams lp = bannerImage.getLayoutParams();
        if (lp == null) {
            lp = new android.view.ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        bannerImage.setLayoutParams(lp);
    }
}

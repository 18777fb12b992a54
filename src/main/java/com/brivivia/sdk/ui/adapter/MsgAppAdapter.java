/*
 * Binds message-notification app rows from MsgAppInfo. The nested AppInfo supplies the name, the
 * icon and a short intro, and the item's JumpInfo decides whether the row reacts to taps. Taps go
 * to the single listener given at construction, which receives the JumpInfo through the row view's
 * tag. The Activity comes from the first parent in onCreateViewHolder and is reused for later
 * inflations.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgAppInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 消息通知应用列表
 */
public class MsgAppAdapter extends BaseRecyclerAdapter<MsgAppInfo, MsgAppAdapter.MsgAppViewHolder> {

    public final View.OnClickListener clickListener;
    /**
     * Created once with the adapter and shared by all rows for icon loading.
     */
    public final ImageLoader imageLoader;
    public Activity activity;

    public MsgAppAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
        this.imageLoader = new ImageLoader();
    }

    @Override
    public MsgAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first created holder supplies the Activity; later parents are not consulted.
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        View view = LayoutInflater.from(activity).inflate(ResourceIds.LayoutResources.item_msg_app, parent, false);
        return new MsgAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgAppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MsgAppInfo data = getDataAtIndex(position);
        if (data == null) {
            return;
        }
        AppInfo appInfo = data.getAppInfo();
        if (appInfo == null) {
            return;
        }
        MsgAppViewHolder.getTitleText(holder).setText(appInfo.getAppName());
        // The default app icon is passed as both drawable arguments, so whichever fallback the
        // loader uses shows that icon while appInfo.getIcon() loads.
        imageLoader.loadImage(MsgAppViewHolder.getIconView(holder), ResourceIds.DrawableResources.app_icon_default,
                ResourceIds.DrawableResources.app_icon_default, appInfo.getIcon());
        // 文字显示
        if (!TextUtils.isEmpty(appInfo.getSimpleIntro())) {
            // Visibility is set in both branches because holders are reused. An empty or null
            // intro sets the subtitle to GONE so it takes no space.
            MsgAppViewHolder.getSubtitleText(holder).setVisibility(View.VISIBLE);
            MsgAppViewHolder.getSubtitleText(holder).setText(appInfo.getSimpleIntro());
        } else {
            MsgAppViewHolder.getSubtitleText(holder).setVisibility(View.GONE);
        }
        // 点击跳转
        JumpInfo jumpInfo = data.getJumpInfo();
        if (jumpInfo != null) {
            // The shared listener reads the JumpInfo from the row's tag. Rows without JumpInfo get
            // no listener, and a recycled row drops the one of its earlier item.
            holder.itemView.setTag(jumpInfo);
            holder.itemView.setOnClickListener(clickListener);
        } else {
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Holds the icon, title and subtitle views, found once per inflated row.
     */
    public static class MsgAppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView iconView;
        public final TextView titleText;
        public final TextView subtitleText;

        public MsgAppViewHolder(View view) {
            super(view);
            iconView = view.findViewById(ResourceIds.IdResources.iv_app_icon);
            titleText = view.findViewById(ResourceIds.IdResources.tv_app_name);
            subtitleText = view.findViewById(ResourceIds.IdResources.tv_app_subtitle);
        }

        public static TextView getTitleText(MsgAppViewHolder holder) {
            return holder.titleText;
        }

        public static ImageView getIconView(MsgAppViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getSubtitleText(MsgAppViewHolder holder) {
            return holder.subtitleText;
        }
    }
}

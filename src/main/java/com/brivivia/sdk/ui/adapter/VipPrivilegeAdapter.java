/*
 * Lists VIP privileges. Each row shows an icon loaded from a URL, with a default drawable, plus an
 * HTML-formatted title and description. The ImageLoader is created in onCreateViewHolder, so it
 * exists before the first bind uses it.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;

public class VipPrivilegeAdapter extends BaseRecyclerAdapter<VipPrivilegeInfo, VipPrivilegeAdapter.VipPrivilegeViewHolder> {

    /**
     * Replaced on each onCreateViewHolder call; binds use the latest instance.
     */
    public ImageLoader imageLoader;

    @Override
    public VipPrivilegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        return new VipPrivilegeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.LayoutResources.item_vip_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(VipPrivilegeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipPrivilegeInfo data = getDataAtIndex(position);
        if (data != null) {
            // The default privilege icon fills both drawable arguments, so whichever fallback the
            // loader shows is that icon.
            imageLoader.loadImage(VipPrivilegeViewHolder.getIconView(holder),
                    ResourceIds.DrawableResources.vip_privilege_icon_default, ResourceIds.DrawableResources.vip_privilege_icon_default,
                    data.getIconUrl());
            // Prefixing an empty string turns a null title into the text "null" rather than
            // passing null to Html.fromHtml. Tags in the string become styled spans; the
            // description below is handled the same way.
            VipPrivilegeViewHolder.getTitleText(holder).setText(Html.fromHtml("" + data.getTitle()));
            VipPrivilegeViewHolder.getDescriptionText(holder).setText(Html.fromHtml("" + data.getDesc()));
        }
    }

    /**
     * Holds the icon, title and description views of one privilege, found once per inflation.
     */
    public static class VipPrivilegeViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView; // 图标
        public TextView titleText; // 标题
        public TextView descriptionText; // 描述

        public VipPrivilegeViewHolder(View view) {
            super(view);
            iconView = view.findViewById(ResourceIds.IdResources.iv_vip_privilege_icon);
            titleText = view.findViewById(ResourceIds.IdResources.tv_vip_privilege_title);
            descriptionText = view.findViewById(ResourceIds.IdResources.tv_vip_privilege_desc);
        }

        public static ImageView getIconView(VipPrivilegeViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitleText(VipPrivilegeViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getDescriptionText(VipPrivilegeViewHolder holder) {
            return holder.descriptionText;
        }
    }
}

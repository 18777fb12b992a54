/*
 * Shows VIP purchase options as selectable cards and tracks which one is selected. Each card
 * stores its position as a tag keyed by its own view id. A tap reads that tag back in
 * selectListener, updates selectedPosition and redraws the whole list, so only the card at that
 * position is drawn selected. getSelectedItem returns the option at that position to the caller.
 * Rows also show the price, the duration, an optional struck-through original price, optional
 * level and badge icons and, for a VIP user, a VIP tag image loaded from the option's URL.
 */
package com.brivivia.sdk.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.core.SdkCore;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.VipLevelUtil;

public class VipOptionAdapter extends BaseRecyclerAdapter<VipOptionInfo, VipOptionAdapter.VipOptionViewHolder> {

    /**
     * Assigned in onCreateViewHolder, so it exists before any bind uses it.
     */
    public ImageLoader imageLoader;

    /**
     * Starts at 0 as an int field default, so the first option counts as selected before any tap.
     */
    public int selectedPosition;

    // 选项点击
    public View.OnClickListener selectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads back the Integer stored in onBindViewHolder under the card's own id; the set
            // and the get must use the same key.
            int position = (Integer) view.getTag(view.getId());
            setSelectedPosition(VipOptionAdapter.this, position);
            // A full refresh is needed because the previously selected card must also be rebound
            // to drop its selected state.
            notifyDataSetChanged();
        }
    };

    /**
     * Writes the field and echoes the position back; the click callback ignores the return value.
     */
    public static int setSelectedPosition(VipOptionAdapter adapter, int position) {
        adapter.selectedPosition = position;
        return position;
    }

    /**
     * 返回选中项
     */
    public VipOptionInfo getSelectedItem() {
        // Looks up the item by the stored index; with no tap yet this is the first option.
        return getDataAtIndex(selectedPosition);
    }

    @Override
    public VipOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        imageLoader = new ImageLoader();
        // Inflates with the SDK's application context rather than the parent's context.
        return new VipOptionViewHolder(LayoutInflater.from(SdkCore.getAppContext())
                .inflate(ResourceIds.LayoutResources.item_vip_option, parent, false));
    }

    @Override
    public void onBindViewHolder(VipOptionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VipOptionInfo data = getDataAtIndex(position);

        VipOptionViewHolder.getTitleText(holder).setText(data.getTitle());
        // Concatenating with an empty string makes a String, so the CharSequence overload of
        // setText is used.
        VipOptionViewHolder.getPriceText(holder).setText("" + data.getPrice());
        VipOptionViewHolder.getSubtitleText(holder).setText("" + data.getDuration());

        // 选中状态
        VipOptionViewHolder.getCardView(holder).setTag(VipOptionViewHolder.getCardView(holder).getId(), position);
        VipOptionViewHolder.getCardView(holder).setOnClickListener(selectListener);
        // A card is selected only when its position equals selectedPosition; the rebind after a
        // tap clears the old card.
        VipOptionViewHolder.getCardView(holder).setSelected(position == selectedPosition);

        // 是否显示等级的图片
        VipOptionViewHolder.getLevelIcon(holder).setVisibility(data.isShowLevelIcon() ? View.VISIBLE : View.GONE);

        // 角标
        VipOptionViewHolder.getBadgeIcon(holder).setVisibility(data.isShowBadge() ? View.VISIBLE : View.GONE);

        // 原价
        VipOptionViewHolder.getOldPriceText(holder).setVisibility(TextUtils.isEmpty(data.getOriginalPrice()) ? View.GONE : View.VISIBLE);
        // A null original price would show as the text "null", but the view stays hidden because
        // TextUtils.isEmpty treats null as empty.
        VipOptionViewHolder.getOldPriceText(holder).setText("" + data.getOriginalPrice());
        // setFlags replaces the paint's flags with just strike-through and anti-aliasing, so the
        // old price is drawn crossed out.
        VipOptionViewHolder.getOldPriceText(holder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // VIP 用户显示 Vip 图片
        if (UserManager.getVipStatus() == 0) {
            VipOptionViewHolder.getVipTagIcon(holder).setVisibility(View.GONE);
        } else {
            // Any VIP status other than 0 shows the tag. The level drawable from VipLevelUtil
            // fills both fallback arguments while the option's URL loads.
            VipOptionViewHolder.getVipTagIcon(holder).setVisibility(View.VISIBLE);
            imageLoader.loadImage(VipOptionViewHolder.getVipTagIcon(holder),
                    VipLevelUtil.getLevelIcon(UserManager.getVipLevel()), VipLevelUtil.getLevelIcon(UserManager.getVipLevel()),
                    data.getVipIconUrl());
        }

    }

    /**
     * Holds the card root and the text and image views of one option, found once per inflation.
     */
    public static class VipOptionViewHolder extends RecyclerView.ViewHolder {

        public View cardView; // 背景
        public ImageView levelIcon; //等级图标
        public TextView titleText; // 描述
        public TextView priceText;   // 价格
        public TextView subtitleText; // 持续时间
        public ImageView badgeIcon; // 角标
        public TextView oldPriceText; // 原价
        public ImageView vipTagIcon; // Vip 图标

        public VipOptionViewHolder(View view) {
            super(view);
            cardView = view.findViewById(ResourceIds.IdResources.layout_root);
            titleText = view.findViewById(ResourceIds.IdResources.tv_vip_option_title);
            subtitleText = view.findViewById(ResourceIds.IdResources.tv_vip_option_duration);
            priceText = view.findViewById(ResourceIds.IdResources.tv_vip_option_price);
            badgeIcon = view.findViewById(ResourceIds.IdResources.iv_vip_option_badge);
            oldPriceText = view.findViewById(ResourceIds.IdResources.tv_vip_option_original_price);
            vipTagIcon = view.findViewById(ResourceIds.IdResources.iv_vip_option_vip_tag);
            levelIcon = view.findViewById(ResourceIds.IdResources.iv_vip_option_level);
        }

        public static TextView getTitleText(VipOptionViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getPriceText(VipOptionViewHolder holder) {
            return holder.priceText;
        }

        public static TextView getSubtitleText(VipOptionViewHolder holder) {
            return holder.subtitleText;
        }

        public static View getCardView(VipOptionViewHolder holder) {
            return holder.cardView;
        }

        public static ImageView getLevelIcon(VipOptionViewHolder holder) {
            return holder.levelIcon;
        }

        public static ImageView getBadgeIcon(VipOptionViewHolder holder) {
            return holder.badgeIcon;
        }

        public static TextView getOldPriceText(VipOptionViewHolder holder) {
            return holder.oldPriceText;
        }

        public static ImageView getVipTagIcon(VipOptionViewHolder holder) {
            return holder.vipTagIcon;
        }
    }
}

/*
 * Renders the gift list. Each GiftInfo row shows its name and content, and its action button
 * switches between a claim, a copy and a disabled look according to getState(). Every button
 * shares the one listener given to the constructor, and each button's tag holds its row's
 * GiftInfo, so the listener can tell which gift was tapped. The Activity is taken from the parent
 * on the first onCreateViewHolder and then used in onBindViewHolder to resolve the remaining-count
 * colour. This works because RecyclerView creates a holder before it binds one.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * 游戏礼包
 */
public class GiftAdapter extends BaseRecyclerAdapter<GiftInfo, GiftAdapter.GiftViewHolder> {

    /**
     * Set lazily from the first parent's context, then reused both for inflation and for the
     * colour lookup in the claimable state.
     */
    public Activity activity;

    /**
     * Shared by all action buttons and attached again on every bind.
     */
    public View.OnClickListener clickListener;

    public GiftAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public String getItemId(GiftInfo data) {
        // The gift id is the item key for the base adapter.
        return data.getGiftId();
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first created holder supplies the Activity; later parents are not consulted.
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        View view = LayoutInflater.from(activity).inflate(ResourceIds.LayoutResources.item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GiftInfo data = getDataAtIndex(position);
        GiftViewHolder.getTitleView(holder).setText(data.getName());
        GiftViewHolder.getSubtitleView(holder).setText(data.getContent());
        // Every branch sets the button's enabled state, selected state and text, plus both
        // layouts' visibility, so a recycled holder never keeps the look of its earlier gift.
        switch (data.getState()) {
            case 1: // 可领取
                GiftViewHolder.getActionButton(holder).setEnabled(true);
                GiftViewHolder.getActionButton(holder).setSelected(false);
                GiftViewHolder.getActionButton(holder).setText("领取");
                GiftViewHolder.getInfoLayout(holder).setVisibility(View.GONE);
                GiftViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);
                // Stays empty unless the gift is one of the special types and has a description.
                // In that case a comma prefixes it and it follows the count: remain 5 with desc
                // "X" gives "剩余 5个,X", with "5个" coloured.
                String desc = "";
                if (isSpecialGift(data)) {
                    if (!TextUtils.isEmpty(data.getDesc())) {
                        desc = "," + data.getDesc();
                    }
                }
                int remain = data.getRemainCount();
                // The colour resource depends on remain > 0: a remain of 5 picks the available
                // colour, while 0 or less picks the empty colour. The colour is resolved to an int
                // and placed in the font tag before Html.fromHtml parses the string.
                GiftViewHolder.getRemainText(holder).setText(Html.fromHtml("剩余 <font color='"
                        + activity.getResources().getColor((remain > 0)
                        ? ResourceIds.ColorResources.gift_remain_available : ResourceIds.ColorResources.gift_remain_empty)
                        + "'>" + remain + "个</font>" + desc));
                break;
            case 2: // 复制
                GiftViewHolder.getActionButton(holder).setEnabled(true);
                GiftViewHolder.getActionButton(holder).setSelected(true);
                GiftViewHolder.getActionButton(holder).setText("复制");
                GiftViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);
                GiftViewHolder.getRemainLayout(holder).setVisibility(View.GONE);
                GiftViewHolder.getCodeText(holder).setText(data.getCode());
                break;
            // Any state other than 1 or 2 lands here, and the count text is fixed at zero whatever
            // getRemainCount() returns.
            default: // 已领完
                GiftViewHolder.getActionButton(holder).setEnabled(false);
                GiftViewHolder.getActionButton(holder).setSelected(false);
                GiftViewHolder.getActionButton(holder).setText("已领完");
                GiftViewHolder.getInfoLayout(holder).setVisibility(View.GONE);
                GiftViewHolder.getRemainLayout(holder).setVisibility(View.VISIBLE);
                GiftViewHolder.getRemainText(holder).setText("剩余 0个");
                break;
        }
        // Each bind replaces the tag, so the listener sees the GiftInfo currently shown in this
        // row.
        GiftViewHolder.getActionButton(holder).setTag(data);
        GiftViewHolder.getActionButton(holder).setOnClickListener(clickListener);

    }

    /**
     * 类型为 3、18、19 的礼包在剩余数量后附带描述
     */
    public static boolean isSpecialGift(GiftInfo data) {
        // Matches only the three listed type values; any other type gets no description suffix.
        return data.getType() == 3 || data.getType() == 18 || data.getType() == 19;
    }

    /**
     * Finds the row's views once per inflated layout; the static getters only return these fields
     * for onBindViewHolder.
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {

        public AlphaButton actionButton;
        public ImageView icon;
        public TextView titleText;
        public TextView subtitleText;
        public LinearLayout infoLayout;
        public TextView codeText;
        public LinearLayout remainLayout;
        public TextView remainText;
        public View divider;

        public GiftViewHolder(View view) {
            super(view);
            actionButton = view.findViewById(ResourceIds.IdResources.btn_gift_action);
            icon = view.findViewById(ResourceIds.IdResources.iv_gift_icon);
            titleText = view.findViewById(ResourceIds.IdResources.tv_gift_name);
            subtitleText = view.findViewById(ResourceIds.IdResources.tv_gift_content);
            infoLayout = view.findViewById(ResourceIds.IdResources.layout_gift_code);
            codeText = view.findViewById(ResourceIds.IdResources.tv_gift_code);
            remainLayout = view.findViewById(ResourceIds.IdResources.layout_gift_remain);
            remainText = view.findViewById(ResourceIds.IdResources.tv_gift_remain);
            divider = view.findViewById(ResourceIds.IdResources.view_gift_divider);
        }

        public static TextView getTitleView(GiftViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getSubtitleView(GiftViewHolder holder) {
            return holder.subtitleText;
        }

        public static AlphaButton getActionButton(GiftViewHolder holder) {
            return holder.actionButton;
        }

        public static LinearLayout getInfoLayout(GiftViewHolder holder) {
            return holder.infoLayout;
        }

        public static LinearLayout getRemainLayout(GiftViewHolder holder) {
            return holder.remainLayout;
        }

        public static TextView getRemainText(GiftViewHolder holder) {
            return holder.remainText;
        }

        public static TextView getCodeText(GiftViewHolder holder) {
            return holder.codeText;
        }
    }
}

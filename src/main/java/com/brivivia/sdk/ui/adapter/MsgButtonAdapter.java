/*
 * Lists message buttons. Each MsgButtonInfo's text is parsed as HTML into one TextView, the last
 * row gets its own background drawable, and a JumpInfo on the item makes the text view clickable.
 * All clickable rows share the constructor's listener, which receives the JumpInfo as the view's
 * tag.
 */
package com.brivivia.sdk.ui.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MsgButtonInfo;
import com.brivivia.sdk.common.utils.ResourceIds;

/**
 * 消息通知按钮列表
 */
public class MsgButtonAdapter extends BaseRecyclerAdapter<MsgButtonInfo, MsgButtonAdapter.MsgButtonViewHolder> {

    /**
     * Shared by every clickable row and attached again on each bind.
     */
    public View.OnClickListener clickListener;
    public Activity activity;

    public MsgButtonAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MsgButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first created holder supplies the Activity; later parents are not consulted.
        if (activity == null) {
            activity = (Activity) parent.getContext();
        }
        View view = LayoutInflater.from(activity).inflate(ResourceIds.LayoutResources.item_msg_button, parent, false);
        return new MsgButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgButtonViewHolder holder, int position) {
        // After the base bind, the background is chosen by position. With 3 items, only position 2
        // equals getItemCount() - 1 and gets the last-row drawable; positions 0 and 1 get the
        // normal one.
        super.onBindViewHolder(holder, position);
        // 根据位置替换背景
        MsgButtonViewHolder.getMessageText(holder)
                .setBackgroundResource(position == getItemCount() - 1
                        ? ResourceIds.DrawableResources.bg_msg_button_last : ResourceIds.DrawableResources.bg_msg_button);
        MsgButtonInfo data = getDataAtIndex(position);
        // Html.fromHtml turns tags in the item text into styled spans before display.
        MsgButtonViewHolder.getMessageText(holder).setText(Html.fromHtml(data.getText()));
        JumpInfo jumpInfo = data.getJumpInfo();
        if (jumpInfo != null) {
            // The shared listener reads the JumpInfo from the text view's tag. Rows without it get
            // no listener, and a recycled row drops the one of its earlier item.
            MsgButtonViewHolder.getMessageText(holder).setTag(jumpInfo);
            MsgButtonViewHolder.getMessageText(holder).setOnClickListener(clickListener);
        } else {
            MsgButtonViewHolder.getMessageText(holder).setTag(null);
            MsgButtonViewHolder.getMessageText(holder).setOnClickListener(null);
        }
    }

    /**
     * Holds the single text view that carries the text, the background and the click for one row.
     */
    public static class MsgButtonViewHolder extends RecyclerView.ViewHolder {

        public TextView messageText;

        public MsgButtonViewHolder(View view) {
            super(view);
            messageText = view.findViewById(ResourceIds.IdResources.tv_msg_button);
        }

        public static TextView getMessageText(MsgButtonViewHolder holder) {
            return holder.messageText;
        }
    }
}

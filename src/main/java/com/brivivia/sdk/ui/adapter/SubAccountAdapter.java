/*
 * Shows the sub-accounts in one of two modes, fixed at construction: choose mode when the current
 * activity is ChooseSubAccountActivity, and a management mode otherwise. Each row gets a 1-based
 * index label, the name, a tag, a status text, an arrow or enter control, and a server and role
 * detail line. Which of these show depends on the mode, the status code and the row position. The
 * enter control reports taps to the SubAccountActionListener set through setActionListener, while
 * whole-row clicks are registered only in choose mode, through setSelectableItemClickListener.
 */
package com.brivivia.sdk.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;

import java.util.Locale;

/**
 * 子账号列表
 */
public class SubAccountAdapter extends BaseRecyclerAdapter<SubAccountInfo, SubAccountAdapter.SubAccountViewHolder> {

    public SubAccountActionListener listener;
    /**
     * True unless the activity current at construction was ChooseSubAccountActivity. It is never
     * re-evaluated, so an adapter keeps its mode for its whole life.
     */
    public boolean isNotChooseMode;
    /**
     * Snapshot of the logged-in user id taken at construction, compared with each row's user id to
     * place the current-account tag.
     */
    public String currentUserId;

    public SubAccountAdapter() {
        isNotChooseMode = !(ActivityHolder.getInstance().getCurrentActivity() instanceof ChooseSubAccountActivity);
        currentUserId = UserManager.getUserId();
    }

    /**
     * Static accessor the row click callbacks use to read whichever listener is set at tap time.
     */
    public static SubAccountActionListener getItemListener(SubAccountAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public SubAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutResources.item_sub_account, parent, false);
        return new SubAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubAccountViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final SubAccountInfo info = getDataAtIndex(position);
        // A null item stops the bind before any view is touched. Past this check the index label
        // counts from 1, so position 0 shows 小号1.
        if (info == null) {
            return;
        }
        // 序号名字
        SubAccountViewHolder.getIndexText(holder)
                .setText(String.format(Locale.getDefault(), "小号%d", position + 1));
        // 昵称
        SubAccountViewHolder.getNameText(holder).setText(info.getName());
        // 标签
        SubAccountViewHolder.getTagText(holder).setText(isNotChooseMode ? "当前使用" : "上次登录");
        // In management mode the tag appears only on the row that matches currentUserId. In choose
        // mode it appears only at position 0, and only when that account has a positive last login
        // time.
        if (isNotChooseMode) {
            SubAccountViewHolder.getTagText(holder).setVisibility(
                    TextUtils.equals(currentUserId, info.getUserId())
                            ? View.VISIBLE : View.GONE);
        } else {
            SubAccountViewHolder.getTagText(holder).setVisibility(
                    (position == 0 && info.getLastLoginTime() > 0L) ? View.VISIBLE : View.GONE);
        }
        // 小箭头
        if (isNotChooseMode) {
            SubAccountViewHolder.getArrowIcon(holder).setVisibility(View.GONE);
            SubAccountViewHolder.getEnterLayout(holder).setVisibility(View.VISIBLE);
        } else {
            // In choose mode the arrow shows only for status 1; INVISIBLE rather than GONE keeps
            // its space in the layout.
            SubAccountViewHolder.getArrowIcon(holder).setVisibility(info.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
            SubAccountViewHolder.getEnterLayout(holder).setVisibility(View.GONE);
        }
        // Each bind makes a fresh listener that captures this bind's position and info. The action
        // listener is read at tap time, so one set after binding is still reached.
        SubAccountViewHolder.getEnterLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemListener(SubAccountAdapter.this) != null) {
                    getItemListener(SubAccountAdapter.this).onAction(position, info);
                }
            }
        });
        // 状态
        String statusStr = "";
        // Only statuses 2 and 3 produce text; status 1 and any other value leave it empty.
        switch (info.getStatus()) {
            case 2:
                statusStr = "出售中";
                break;
            case 3:
                statusStr = "已出售";
                break;
        }
        // For-sale and sold statuses hide the enter control even in management mode, overriding
        // the visibility set above.
        if (info.getStatus() == 2 || info.getStatus() == 3) {
            SubAccountViewHolder.getEnterLayout(holder).setVisibility(View.GONE);
        }
        SubAccountViewHolder.getStatusText(holder).setText(statusStr);
        // Status 1 gets the normal colour. Every other status gets the selling colour, including
        // statuses whose text is empty.
        SubAccountViewHolder.getStatusText(holder).setTextColor(
                SubAccountViewHolder.getStatusText(holder).getContext().getResources().getColor(
                        info.getStatus() == 1 ? ResourceIds.ColorResources.sub_account_status_normal
                                : ResourceIds.ColorResources.sub_account_status_selling));
        if (!isNotChooseMode) {
            // In choose mode, position 0 with an empty status and no positive last login time
            // shows an enter-game prompt. That is the same row that would otherwise carry the
            // last-login tag, and the two conditions exclude each other.
            if (TextUtils.isEmpty(statusStr) && position == 0 && info.getLastLoginTime() <= 0L) {
                SubAccountViewHolder.getStatusText(holder).setText("进入游戏");
                SubAccountViewHolder.getStatusText(holder).setTextColor(
                        SubAccountViewHolder.getStatusText(holder).getContext().getResources()
                                .getColor(ResourceIds.ColorResources.sub_account_enter_game));
            }
        }
        // 详情
        StringBuilder builder = new StringBuilder();
        String serverStr = info.getServerName();
        String nameStr = info.getRoleName();
        // The info block is hidden only when both the server name and the role name are empty.
        if (TextUtils.isEmpty(serverStr)
                && TextUtils.isEmpty(nameStr)) {
            SubAccountViewHolder.getInfoLayout(holder).setVisibility(View.GONE);
        } else {
            SubAccountViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);
        }
        // Parts are joined as in "区服：S1 | 昵称：N". With only a role name the text is just "昵称：N",
        // with no separator; with neither, the text is empty.
        if (!TextUtils.isEmpty(serverStr)) {
            builder.append("区服：")
                    .append(serverStr);
        }
        if (!TextUtils.isEmpty(serverStr)
                && !TextUtils.isEmpty(nameStr)) {
            builder.append(" | ");
        }
        if (!TextUtils.isEmpty(nameStr)) {
            builder.append("昵称：")
                    .append(nameStr);
        }
        SubAccountViewHolder.getDetailText(holder).setText(builder.toString());
    }

    @Override
    public String getItemId(SubAccountInfo data) {
        // A null item yields a null id instead of throwing.
        return data == null ? null : data.getUserId();
    }

    /**
     * Rows become clickable only in choose mode. In management mode the listener is dropped, and
     * interaction goes through the enter control instead.
     */
    public void setSelectableItemClickListener(BaseRecyclerAdapter.OnItemClickListener<SubAccountInfo> listener) {
        // 非选择模式没有点击
        if (!isNotChooseMode) {
            setItemClickListener(listener);
        }
    }

    public void setActionListener(SubAccountActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the enter control, given the position and the item captured at bind time.
     */
    public interface SubAccountActionListener {

        /**
         * 点击事件
         *
         * @param position 位置
         * @param info     数据
         */
        void onAction(int position, SubAccountInfo info);
    }

    /**
     * Finds the row's views once per inflation; the static getters return them to
     * onBindViewHolder.
     */
    public static class SubAccountViewHolder extends RecyclerView.ViewHolder {

        public View indicatorView;
        public TextView indexText;
        public TextView tagText;
        public TextView nameText;
        public TextView statusText;
        public View dividerView;
        public ImageView arrowIcon;
        public LinearLayout enterLayout;
        public RelativeLayout infoLayout;
        public TextView detailText;

        public SubAccountViewHolder(View view) {
            super(view);
            indicatorView = view.findViewById(ResourceIds.IdResources.layout_root);
            indexText = view.findViewById(ResourceIds.IdResources.tv_sub_account_index);
            tagText = view.findViewById(ResourceIds.IdResources.tv_sub_account_tag);
            nameText = view.findViewById(ResourceIds.IdResources.tv_sub_account_name);
            statusText = view.findViewById(ResourceIds.IdResources.tv_sub_account_status);
            dividerView = view.findViewById(ResourceIds.IdResources.view_sub_account_divider);
            arrowIcon = view.findViewById(ResourceIds.IdResources.iv_sub_account_arrow);
            enterLayout = view.findViewById(ResourceIds.IdResources.layout_sub_account_enter);
            infoLayout = view.findViewById(ResourceIds.IdResources.layout_sub_account_info);
            detailText = view.findViewById(ResourceIds.IdResources.tv_sub_account_detail);
        }

        public static TextView getIndexText(SubAccountViewHolder holder) {
            return holder.indexText;
        }

        public static TextView getNameText(SubAccountViewHolder holder) {
            return holder.nameText;
        }

        public static TextView getTagText(SubAccountViewHolder holder) {
            return holder.tagText;
        }

        public static ImageView getArrowIcon(SubAccountViewHolder holder) {
            return holder.arrowIcon;
        }

        public static LinearLayout getEnterLayout(SubAccountViewHolder holder) {
            return holder.enterLayout;
        }

        public static TextView getStatusText(SubAccountViewHolder holder) {
            return holder.statusText;
        }

        public static RelativeLayout getInfoLayout(SubAccountViewHolder holder) {
            return holder.infoLayout;
        }

        public static TextView getDetailText(SubAccountViewHolder holder) {
            return holder.detailText;
        }
    }
}

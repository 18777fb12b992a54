/*
 * Shows a plan's click points in a RecyclerView. Each row is inflated from item_point and cached
 * in a holder with two text views; binding fills one with the point's 1-based number and the other
 * with its X, Y and delay in milliseconds.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.smartchen.emuclicklib.bean.Point;

import java.util.Locale;

/**
 * Click points of a plan: the point's number, its position and its delay.
 */
public class PointListAdapter extends BaseRecyclerAdapter<Point, PointListAdapter.PointViewHolder> {

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // applies the layout params from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutResources.item_point, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Point point = getDataAtIndex(position);
        // With no point at this index the row is left as the holder last showed it.
        if (point == null) {
            return;
        }
        // The label counts from 1: position 0 reads as point 1, position 4 as point 5.
        holder.indexText.setText(String.format(Locale.getDefault(), "点%d", position + 1));
        // A point at 120, 45 with delay 300 reads X: 120, Y: 45 and 300ms; the default locale
        // decides the digits.
        holder.infoText.setText(String.format(Locale.getDefault(), "X: %d  Y: %d  延时: %dms",
                point.getX(), point.getY(), point.getDelay()));
    }

    public static class PointViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView infoText;

        public PointViewHolder(View view) {
            super(view);
            indexText = view.findViewById(ResourceIds.IdResources.tv_point_index);
            infoText = view.findViewById(ResourceIds.IdResources.tv_point_info);
        }
    }
}

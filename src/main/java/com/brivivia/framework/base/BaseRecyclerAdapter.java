package com.brivivia.framework.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that holds its own copy of the data list. Subclasses create and bind the
 * rows; the base wires a row click to the item click listener when one is set.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final List<T> datas = new ArrayList<>();
    protected OnItemClickListener<T> itemClickListener;

    /**
     * Row click callback, set through setItemClickListener.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    /** Appends the items; the adapter keeps its own list, not the caller's. */
    public void addDatas(List<T> list) {
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    /** Null when the index is out of range. */
    public T getDataAtIndex(int index) {
        if (index < 0 || index >= datas.size()) {
            return null;
        }
        return datas.get(index);
    }

    /** Identity of a row's data; null unless a subclass says otherwise. */
    public String getItemId(T data) {
        return null;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /** Rows bound after this call get the click. */
    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, getDataAtIndex(position));
                    }
                }
            });
        }
    }
}

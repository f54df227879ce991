/*
 * Generic RecyclerView adapter in which every row inflates the same layout, itemId, whatever the
 * view type. The supplied RecyclerViewHolderManager turns each inflated view into a holder, and
 * binding passes the position and the item at that position to the holder.
 */
package com.callelia.beautyonline.coach.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder<T>> {
    protected int itemId;
    protected List<T> data;
    protected RecyclerViewHolderManager mRecyclerViewHolderManager;

    public BaseRecyclerViewAdapter(List<T> data, int itemId, RecyclerViewHolderManager mRecyclerViewHolderManager) {
        this.itemId = itemId;
        this.data = data;
        this.mRecyclerViewHolderManager = mRecyclerViewHolderManager;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(itemId, viewGroup, false);
        BaseRecyclerViewHolder holder = mRecyclerViewHolderManager.createHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        viewHolder.bindData(position, getItem(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        // Out-of-range positions yield null instead of throwing; with 3 items, both getItem(3) and
        // getItem(-1) return null.
        return position > -1 && position < getItemCount() ? data.get(position) : null;
    }

}

/*
 * Generic RecyclerView holder whose setup runs once in the constructor and whose data hooks run on
 * each bind. bindData stores the position and item before calling initData, so subclasses read
 * those fields there.
 */
package com.callelia.beautyonline.coach.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder implements BaseGUIInterface {
    protected View convertView;
    protected int position;
    protected T item;

    public BaseRecyclerViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
        ButterKnife.bind(this, convertView);
        // These run inside the superclass constructor, before a subclass's own field initializers
        // have run.
        initView();
        setListener();
    }

    public void bindData(int position, T item) {
        this.item = item;
        this.position = position;
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }
}

/*
 * Holder for adapter-based list rows that binds ButterKnife, runs initView and setListener once,
 * and stores itself as the row view's tag. Subclasses supply initData, which initData(int) calls
 * after storing the position.
 */
package com.callelia.beautyonline.coach.base;

import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder implements BaseGUIInterface{
    protected View convertView;
    protected int position;
    public BaseViewHolder(View convertView) {
        this.convertView=convertView;
        ButterKnife.bind(this, convertView);
        initView();
        setListener();
        // The tag lets an adapter get this holder back from a recycled convertView with getTag.
        convertView.setTag(this);
    }

    protected View findViewById(int id){
        return convertView.findViewById(id);
    }

    public void initData(int position) {
        this.position=position;
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

}

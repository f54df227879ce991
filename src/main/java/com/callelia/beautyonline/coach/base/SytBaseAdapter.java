/*
 * Base for ListView adapters over a caller's List, which is kept by reference, so edits to that
 * list show after notifyDataSetChanged. Subclasses write only getView, using the shared inflater.
 */
package com.callelia.beautyonline.coach.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List of items; subclasses write getView.
 */
public abstract class SytBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected List<T> data;

    public SytBaseAdapter(Context context, List<T> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this assumes a non-null list and a position inside it.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

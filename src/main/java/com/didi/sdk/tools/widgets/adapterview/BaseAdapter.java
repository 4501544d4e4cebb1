/*
 * Adapts a private list of items to a list view with one holder per row. setData replaces the
 * items and notifies the view. getView builds a row only when none is recycled, through
 * createViewHolder and onCreateView, and keeps its holder in the view's tag. Every call then binds
 * the item at that position through bindTo.
 */
package com.didi.sdk.tools.widgets.adapterview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; each row view keeps its holder in its tag.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
    /**
     * The adapter's own list; setData copies into it, so later changes to the caller's list do not
     * show.
     */
    private final List<T> data = new ArrayList<>();

    public void setData(List<T> items) {
        data.clear();
        // A null list clears the data instead of throwing.
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Positions outside 0 to getCount() - 1 throw IndexOutOfBoundsException.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            holder.onCreateView(holder.rowView);
            holder.rowView.setTag(holder);
        } else {
            // A recycled view must be a row this adapter made: any other tag fails the cast, and a
            // null tag gives a null holder.
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bindTo(getItem(position));
        return holder.rowView;
    }

    public abstract BaseViewHolder<T> createViewHolder(int position, ViewGroup parent);
}

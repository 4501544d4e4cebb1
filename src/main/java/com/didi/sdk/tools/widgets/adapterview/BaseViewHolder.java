/*
 * Keeps one row view for BaseAdapter, which reads rowView, calls onCreateView once, and calls
 * bindTo on every display, possibly with a different item as rows are recycled.
 */
package com.didi.sdk.tools.widgets.adapterview;

import android.view.View;

/**
 * Holds one row view of a {@link BaseAdapter}.
 */
public abstract class BaseViewHolder<T> {
    /**
     * Package-private so that BaseAdapter reads it directly.
     */
    final View rowView;

    public BaseViewHolder(View itemView) {
        rowView = itemView;
    }

    /**
     * Called once after the holder is made, to look up the row's child views.
     */
    public void onCreateView(View view) {
    }

    public abstract void bindTo(T data);
}

/*
 * Loads an image from a URL into itself through Glide, with an optional drawable shown while
 * loading and after a failure.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An ImageView that shows an image loaded from a URL.
 */
public class NetImageView extends ImageView {
    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url) {
        // Glide.with(Context) ties the request to that context's lifecycle, and loading into this
        // view replaces any earlier request for it.
        Glide.with(getContext()).load(url).into(this);
    }

    /**
     * The placeholder shows until the image arrives, and stays if it fails.
     */
    public void load(String url, int placeholderRes) {
        // Drawables, not ids: Glide decodes an id through appcompat, which this app does not carry.
        Drawable placeholder = getContext().getDrawable(placeholderRes);
        // placeholderRes must name a drawable, or getDrawable throws Resources.NotFoundException
        // before Glide is reached.
        Glide.with(getContext()).load(url).placeholder(placeholder).error(placeholder).into(this);
    }
}

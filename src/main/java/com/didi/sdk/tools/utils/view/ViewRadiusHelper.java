/*
 * Rounds a view's corners by clipping it to an outline from RoundedOutlineProvider with the given
 * radius. Below API level 21 nothing happens.
 */
package com.didi.sdk.tools.utils.view;

import android.os.Build;
import android.view.View;

/**
 *
 * 设置View的圆角
 *
 */
public class ViewRadiusHelper {
    private final View view;

    public ViewRadiusHelper(View view) {
        this.view = view;
    }

    /**
     * Convenience form that builds a one-off helper for the view.
     */
    public static void setRadius(View view, float radius) {
        new ViewRadiusHelper(view).setRadius(radius);
    }

    public void setRadius(float radius) {
        if (Build.VERSION.SDK_INT >= 21) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundedOutlineProvider(radius));
        }
    }
}

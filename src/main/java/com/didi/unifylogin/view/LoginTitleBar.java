/*
 * Sets the logo, title and subtitle of a login title bar whose children come from an inflated
 * layout. Each setter looks its child up by id on every call. It therefore works only after
 * inflation, and throws NullPointerException if the layout lacks that id.
 */
package com.didi.unifylogin.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.one.unifylogin.login.R;

/** Title bar of the login pages: logo, title and subtitle (children from the layout). */
public class LoginTitleBar extends LinearLayout {

    public LoginTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoShow(boolean show) {
        // GONE also gives up the logo's space, unlike INVISIBLE.
        findViewById(R.id.login_unify_logo).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.login_unify_title)).setText(title);
    }

    /** Typeface style (android.graphics.Typeface) and size in sp. */
    public void setTitleStyle(Context context, int style, float sizeSp) {
        // For example, Typeface.BOLD gives the default family in bold.
        TextView title = findViewById(R.id.login_unify_title);
        title.setTypeface(Typeface.defaultFromStyle(style));
        // Converts sp to px with the given context's metrics: 18 sp at scaledDensity 2 gives 36
        // px, the same as setting sp directly when the metrics match.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics()));
    }

    public void setSubTitle(String subTitle) {
        ((TextView) findViewById(R.id.login_unify_sub_title)).setText(subTitle);
    }
}

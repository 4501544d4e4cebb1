/*
 * A plain Button for login pages, made from XML; setBtnText only passes a String to setText.
 */
package com.didi.unifylogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoginButton extends Button {

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnText(String text) {
        setText(text);
    }
}

/*
 * Builds and shows an AlertDialog, mapping its two buttons to this class's own codes.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class DialogServiceProvider {
    /**
     * These differ from the platform's DialogInterface button constants, which are negative.
     */
    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_NEGATIVE = 2;

    private static final DialogServiceProvider INSTANCE = new DialogServiceProvider();

    public static DialogServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Shows an alert; a null text leaves its part out and iconRes 0 shows no icon. The listener gets bt
     * {@link #BUTTON_POSITIVE} or {@link #BUTTON_NEGATIVE}.
     */
    public Dialog showDialog(Activity activity, CharSequence title, CharSequence message, int iconRes,
                             CharSequence negativeText, CharSequence positiveText, OnButtonClickListener listener) {
        // Must run on the UI thread with a live Activity, and the returned Dialog is already
        // showing; these buttons always pass currentDatas 0 and state null, and a null listener
        // fails only on a click.
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(iconRes)
                .setPositiveButton(positiveText, (d, which) -> listener.onClick(BUTTON_POSITIVE, 0, null))
                .setNegativeButton(negativeText, (d, which) -> listener.onClick(BUTTON_NEGATIVE, 0, null))
                .show();
    }

    public interface OnButtonClickListener {
        void onClick(int bt, int currentDatas, String state);
    }
}

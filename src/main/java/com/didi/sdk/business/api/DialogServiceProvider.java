package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class DialogServiceProvider {
    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_NEGATIVE = 2;

    private static final DialogServiceProvider INSTANCE = new DialogServiceProvider();

    public static DialogServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Shows an alert. Null title, message or button texts leave that part out; iconRes 0 means no icon. The listener
     * gets bt {@link #BUTTON_POSITIVE} or {@link #BUTTON_NEGATIVE}.
     */
    public Dialog showDialog(Activity activity, CharSequence title, CharSequence message, int iconRes,
                             CharSequence negativeText, CharSequence positiveText, OnButtonClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (d, which) -> click(listener, BUTTON_POSITIVE));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (d, which) -> click(listener, BUTTON_NEGATIVE));
        }
        return builder.show();
    }

    private static void click(OnButtonClickListener listener, int bt) {
        if (listener != null) {
            listener.onClick(bt, 0, null);
        }
    }

    public interface OnButtonClickListener {
        void onClick(int bt, int currentDatas, String state);
    }
}

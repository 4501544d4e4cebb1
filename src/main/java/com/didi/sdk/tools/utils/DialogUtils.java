/*
 * Closes a dialog only when it is non-null and showing, so callers may pass null or a dialog that
 * is already closed.
 */
package com.didi.sdk.tools.utils;

import android.app.Dialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

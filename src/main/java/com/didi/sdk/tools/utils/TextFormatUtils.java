/*
 * Turns server HTML markup into styled text with the platform HTML parser.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.text.Html;

public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    /**
     * Renders the HTML markup of a server text (bold, colour, line breaks) as styled text.
     */
    public static CharSequence format(String text, Context context) {
        // FROM_HTML_MODE_LEGACY needs API 24 or higher and separates block elements with blank
        // lines.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}

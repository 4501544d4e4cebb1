/*
 * Formats epoch milliseconds with a caller-supplied pattern.
 */
package com.didi.sdk.tools.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Formats the time in the default time zone with a SimpleDateFormat pattern.
     */
    public static String format(long millis, String pattern) {
        // A fresh formatter per call shares no SimpleDateFormat, which is not thread-safe, across
        // threads. For example, format(0, "yyyy") gives "1970" in UTC but "1969" in zones west of
        // it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}

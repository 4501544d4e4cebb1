/*
 * Formats with String.format, then logs at debug level through LogWriter's switches.
 */
package com.sdk.poibase;

public class FormatLogger {
    public static void log(String tag, String format, Object... args) {
        LogWriter.debug(tag, String.format(format, args));
    }
}

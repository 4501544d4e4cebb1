/*
 * Forwards login SDK messages to the shared LoginLogger instance.
 */
package com.didi.unifylogin.utils;

import com.didi.unifylogin.base.log.LoginLogger;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String msg) {
        LoginLogger.getInstance().log(msg);
    }
}

/*
 * Singleton forwarding to android.util.Log at info, debug, warn and error levels; warn and the
 * throwable form of error always use the fixed tag.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's logger, over android.util.Log. The one-argument forms log under the tag "Driver".
 */
public class LogService {
    private static final String TAG = "Driver";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        // String.valueOf turns a null msg into the text null, because android.util.Log rejects a
        // null message.
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        info(TAG, msg);
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void debug(String msg) {
        debug(TAG, msg);
    }

    public void warn(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}

/*
 * Static logging front end: each level method writes through LogWriter and, when persistent is
 * true, also hands the line to postLog. In debug builds with a listener set, postLog timestamps
 * the line and posts a LogPostTask to the main looper, which passes the text to PoiLog.listener.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PoiLog {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * SimpleDateFormat is not thread-safe, so postLog locks on it while formatting.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());

    static {
        // Runs once on class load, so the Apollo toggle is read only at that moment.
        LogWriter.setDebugMode(BuildConfig.DEBUG);
        LogWriter.setLogEnabled(com.didichuxing.apollo.sdk.Apollo.getToggle("poibase_log_enable_switch").isAllowed());
    }

    public static void setLogFile(File logFile) {
        LogWriter.setLogFile(logFile);
    }

    public static void debug(String tag, String message) {
        debug(tag, message, false);
    }

    /**
     * Every level method has this shape: LogWriter output always, the listener path only when
     * persistent is true.
     */
    public static void debug(String tag, String message, boolean persistent) {
        LogWriter.debug(tag, message);
        if (persistent) {
            logToFile(tag, message);
        }
    }

    public static void info(String tag, String message) {
        info(tag, message, false);
    }

    public static void info(String tag, String message, boolean persistent) {
        LogWriter.info(tag, message);
        if (persistent) {
            logToFile(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        warn(tag, message, false);
    }

    public static void warn(String tag, String message, boolean persistent) {
        LogWriter.warn(tag, message);
        if (persistent) {
            logToFile(tag, message);
        }
    }

    public static void error(String tag, String message) {
        error(tag, message, false);
    }

    public static void error(String tag, String message, boolean persistent) {
        LogWriter.error(tag, message);
        if (persistent) {
            logToFile(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        verbose(tag, message, false);
    }

    public static void verbose(String tag, String message, boolean persistent) {
        LogWriter.verbose(tag, message);
        if (persistent) {
            logToFile(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable e) {
        debug(tag, message, e, false);
    }

    public static void debug(String tag, String message, Throwable e, boolean persistent) {
        LogWriter.logThrowable(tag, e, message);
        if (persistent) {
            postLog(tag, message, e);
        }
    }

    public static void logToFile(final String tag, final String msg) {
        postLog(tag, msg, null);
    }

    // Forwards the formatted line to the listener on the main thread (debug builds only).
    public static void postLog(String tag, String msg, Throwable throwable) {
        // Release builds and an unset listener drop persistent lines here, before any formatting
        // work.
        if (!BuildConfig.DEBUG || listener == null) {
            return;
        }

        String time;
        synchronized (timeFormat) {
            time = timeFormat.format(new Date());
        }
        // Example: tag "Net", msg "timeout" at 14:03:07.125 gives "#14:03:07.125 [Net] timeout\n"
        // once LogPostTask joins the parts.
        final String message = "[" + tag + "] " + msg + "\n";
        final String stackTrace = throwable != null ? "Throwable=" + Log.getStackTraceString(throwable) + "\n" : "";

        // The listener therefore runs on the main thread whatever thread logged.
        handler.post(new LogPostTask(time, message, stackTrace));
    }

    static LogListener listener;

    public interface LogListener {
        void onLog(CharSequence log);
    }
}

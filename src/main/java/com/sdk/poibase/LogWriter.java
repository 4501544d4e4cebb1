/*
 * Static logger in which every level ends in write. write does nothing unless debugMode or
 * logEnabled is on; otherwise it logs to logcat and then appends to the optional file.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes POI SDK log lines to android.util.Log while debug mode or logging is on, and appends them
 * to the log file once one is set.
 */
public class LogWriter {
    private static volatile boolean debugMode;
    private static volatile boolean logEnabled;
    /**
     * Null means the line goes to logcat only.
     */
    private static volatile File logFile;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setLogFile(File file) {
        logFile = file;
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void verbose(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    public static void logThrowable(String tag, Throwable e, String msg) {
        // The stack trace goes after a newline, always at DEBUG level.
        write(Log.DEBUG, tag, msg + "\n" + Log.getStackTraceString(e));
    }

    private static void write(int priority, String tag, String msg) {
        // Either switch is enough; with both off, the file is not written either.
        if (!debugMode && !logEnabled) {
            return;
        }
        Log.println(priority, tag, msg);
        // Read once into a local, so the check and the write use the same file even if setLogFile
        // runs meanwhile.
        File file = logFile;
        if (file == null) {
            return;
        }
        // One lock shared by all threads keeps appended lines whole and in order.
        synchronized (LogWriter.class) {
            // Opened in append mode for each line and closed by try-with-resources each time.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write("[" + tag + "] " + msg + "\n");
            } catch (IOException e) {
                // A failed append only warns in logcat, where the line has already been written.
                Log.w(tag, "log file not written: " + file, e);
            }
        }
    }
}

/*
 * Runnable that PoiLog.postLog posts to the main looper; run joins time, message and stack trace
 * text and hands it to PoiLog.listener.
 */
package com.sdk.poibase;

final class LogPostTask implements Runnable {
    final String time;
    final String message;
    final String stackTrace;

    LogPostTask(String time, String message, String stackTrace) {
        this.time = time;
        this.message = message;
        this.stackTrace = stackTrace;
    }

    @Override
    public void run() {
        // Checked again here because the listener can change between posting and running.
        if (PoiLog.listener != null) {
            PoiLog.listener.onLog(time + message + stackTrace);
        }
    }
}

/*
 * Keeps process-wide one-key state in static fields behind the class lock: the last token, the
 * failures since it, and an enabled switch.
 */
package com.didi.unifylogin.onekey;

/**
 * The last one-key token and the count of token failures since the last token. clear() drops the
 * token only, so the failure count survives it.
 */
public final class OneKeyCache {
    private static String token;
    private static int failCount;
    /**
     * Starts true and changes only through setEnabled; put and clear leave it alone.
     */
    private static boolean enabled = true;

    private OneKeyCache() {
    }

    public static synchronized void put(String newToken) {
        token = newToken;
        // A new token resets the count: after two failures and a put, getFailCount returns 0.
        failCount = 0;
    }

    public static synchronized String getToken() {
        return token;
    }

    public static synchronized void recordFailure() {
        failCount++;
    }

    public static synchronized int getFailCount() {
        return failCount;
    }

    public static synchronized void clear() {
        token = null;
    }

    public static synchronized boolean isEnabled() {
        return enabled;
    }

    public static synchronized void setEnabled(boolean value) {
        enabled = value;
    }
}

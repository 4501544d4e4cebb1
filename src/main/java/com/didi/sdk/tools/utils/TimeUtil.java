/*
 * Gives wall-clock milliseconds since the Unix epoch, which jump when the device clock is changed.
 */
package com.didi.sdk.tools.utils;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static final class Clock {
        private Clock() {
        }

        public static long currentTime() {
            return System.currentTimeMillis();
        }
    }
}

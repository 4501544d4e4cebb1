/*
 * Static front for scheduling and cancelling alarms that forwards every call to one shared
 * scheduler, created on first use. The scheduler type is picked once per process from the
 * manufacturer and model strings. Matching devices get the variant that turns plain alarms into
 * wakeup alarms, and all others get the base scheduler.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.didichuxing.security.safecollector.DeviceInfo;

public final class AlarmHelper {
    private static volatile AlarmScheduler instance;

    public static void setWakeupAlarm(Context context, long triggerDelay, PendingIntent operation) {
        getInstance().setWakeupAlarm(context, triggerDelay, operation);
    }

    public static void setAlarm(Context context, long triggerDelay, PendingIntent operation) {
        getInstance().setAlarm(context, triggerDelay, operation);
    }

    public static void setRepeatingWakeupAlarm(Context context, long triggerDelay, long intervalMillis, PendingIntent operation) {
        getInstance().setRepeatingWakeupAlarm(context, triggerDelay, intervalMillis, operation);
    }

    public static void setRepeatingAlarm(Context context, long triggerDelay, long intervalMillis, PendingIntent operation) {
        getInstance().setRepeatingAlarm(context, triggerDelay, intervalMillis, operation);
    }

    public static void cancelAlarm(Context context, PendingIntent operation) {
        getInstance().cancelAlarm(context, operation);
    }

    /**
     * Synchronized so concurrent first calls create only one scheduler. Later calls return the
     * cached one, so the device check here is not repeated.
     */
    private static synchronized AlarmScheduler getInstance() {
        if (null == instance) {
            if (isXiaomiDevice() ||
                    "K-TOUCH S2".equalsIgnoreCase(DeviceInfo.getModel()) ||
                    "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                instance = new VendorAlarmScheduler();
            } else {
                instance = new AlarmScheduler();
            }
        }
        return instance;
    }

    /**
     * True when the manufacturer matches the checked name in any case, or when the model starts
     * with exactly "MI" or "mi". A model starting with "Mi" does not match.
     */
    static boolean isXiaomiDevice() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }

        return DeviceInfo.getModel().startsWith("MI") || DeviceInfo.getModel().startsWith("mi");
    }

    private AlarmHelper() {
    }
}

/*
 * Schedules and cancels alarms through the system AlarmManager on the elapsed-realtime clock, so
 * each delay counts from now in milliseconds and ignores wall-clock changes. Every method returns
 * without effect when the context, the PendingIntent or the alarm service is null. Each set method
 * first cancels any alarm already registered for the same PendingIntent and then registers the new
 * one. Calling again therefore reschedules rather than adding a second alarm.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

class AlarmScheduler {
    public void setWakeupAlarm(Context context, long triggerDelay, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        alarmMgr.cancel(operation);
        // Fires at the boot-relative time now plus the delay, waking the device if it is asleep.
        // For example, at elapsedRealtime 10000 with a delay of 5000 it fires at 15000.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerDelay, operation);
    }

    public void setAlarm(Context context, long triggerDelay, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        alarmMgr.cancel(operation);
        // Non-wakeup clock: if the device is asleep at the trigger time, delivery waits until it
        // next wakes.
        alarmMgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerDelay, operation);
    }

    public void setRepeatingWakeupAlarm(Context context, long triggerDelay, long interval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        alarmMgr.cancel(operation);
        // First fires after triggerDelay, then every interval milliseconds until cancelled.
        alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + triggerDelay, interval, operation);
    }

    public void setRepeatingAlarm(Context context, long triggerDelay, long interval, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        alarmMgr.cancel(operation);
        alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + triggerDelay, interval, operation);
    }

    public void cancelAlarm(Context context, PendingIntent operation) {
        if (context == null || operation == null) {
            return;
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmMgr == null) {
            return;
        }
        alarmMgr.cancel(operation);
    }
}

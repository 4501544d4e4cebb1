/*
 * Used where the helper's device check matches, so that alarms requested without wakeup can still
 * wake a sleeping device.
 */
package com.didi.sdk.tools.utils.alarm;

import android.app.PendingIntent;
import android.content.Context;

/**
 * 部分厂商机型使用：setAlarm 与 setRepeatingAlarm 改由 setWakeupAlarm 与 setRepeatingWakeupAlarm 处理
 */
final class VendorAlarmScheduler extends AlarmScheduler {
    @Override
    public void setAlarm(Context context, long triggerDelay, PendingIntent operation) {
        // Calling the base methods keeps their null checks and their cancel-before-set behaviour.
        super.setWakeupAlarm(context, triggerDelay, operation);
    }

    @Override
    public void setRepeatingAlarm(Context context, long triggerDelay, long interval, PendingIntent operation) {
        super.setRepeatingWakeupAlarm(context, triggerDelay, interval, operation);
    }
}

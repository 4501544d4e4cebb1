/*
 * Verifies which alarm type each AlarmHelper method gives AlarmManager, read back through
 * Robolectric's shadow. The wakeup variants use ELAPSED_REALTIME_WAKEUP and the plain ones use
 * ELAPSED_REALTIME. The exception is a device whose model is set to "MI 9", where every alarm
 * wakes. It also checks that scheduling the same PendingIntent again replaces its alarm and that
 * cancel removes it.
 */
package com.didi.sdk.tools.utils.alarm;

import static android.app.AlarmManager.ELAPSED_REALTIME;
import static android.app.AlarmManager.ELAPSED_REALTIME_WAKEUP;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {
    private Context context;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Clearing the static instance field means no helper built in an earlier test, under other
        // settings such as the device model, is reused here.
        ReflectionHelpers.setStaticField(AlarmHelper.class, "instance", null);
    }

    /**
     * alarmOf compares with ==, so this relies on a matching request (same code, same action)
     * returning the same PendingIntent object each time.
     */
    private PendingIntent intent(int code) {
        return PendingIntent.getBroadcast(context, code, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns the scheduled alarm whose operation is that exact PendingIntent, and fails the test
     * if there is none.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(PendingIntent pi) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation == pi) return a;
        }
        throw new AssertionError("no alarm");
    }

    @Test
    public void wakeupMethodsWakeTheDeviceAndTheOthersDoNot() {
        // The trigger time is expected to be exactly now + 5000, so the delay argument is taken as
        // relative to elapsed realtime.
        long now = SystemClock.elapsedRealtime();
        AlarmHelper.setWakeupAlarm(context, 5000, intent(1));
        AlarmHelper.setAlarm(context, 5000, intent(2));
        AlarmHelper.setRepeatingWakeupAlarm(context, 1000, 60000, intent(3));
        AlarmHelper.setRepeatingAlarm(context, 1000, 60000, intent(4));
        assertEquals(ELAPSED_REALTIME_WAKEUP, alarmOf(intent(1)).getType());
        assertEquals(now + 5000, alarmOf(intent(1)).getTriggerAtMs());
        assertEquals(ELAPSED_REALTIME, alarmOf(intent(2)).getType());
        assertEquals(ELAPSED_REALTIME_WAKEUP, alarmOf(intent(3)).getType());
        // For the repeating alarms only the 60000 ms interval is checked, not their 1000 ms start.
        assertEquals(60000, alarmOf(intent(3)).getIntervalMs());
        assertEquals(ELAPSED_REALTIME, alarmOf(intent(4)).getType());

        // Scheduling intent(2) again with a new delay replaces its alarm instead of adding a
        // fifth, so the count stays 4 until the cancel drops it to 3.
        AlarmHelper.setAlarm(context, 9000, intent(2));
        assertEquals(4, alarms.getScheduledAlarms().size());
        AlarmHelper.cancelAlarm(context, intent(2));
        assertEquals(3, alarms.getScheduledAlarms().size());
    }

    @Test
    public void vendorDevicesWakeForEveryAlarm() {
        // With this Build.MODEL, even the non-wakeup methods are expected to produce
        // ELAPSED_REALTIME_WAKEUP alarms.
        ShadowBuild.setModel("MI 9");
        AlarmHelper.setAlarm(context, 5000, intent(1));
        AlarmHelper.setRepeatingAlarm(context, 5000, 60000, intent(2));
        assertEquals(ELAPSED_REALTIME_WAKEUP, alarmOf(intent(1)).getType());
        assertEquals(ELAPSED_REALTIME_WAKEUP, alarmOf(intent(2)).getType());
    }
}

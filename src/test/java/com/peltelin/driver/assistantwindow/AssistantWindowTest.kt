/*
 * Drives the AssistantWindowService implementation that ServiceLoader finds through activity
 * lifecycles, online state and the overlay permission, checking isShowing after each step. The
 * test expects the window to show only while the app is in the background, online and allowed to
 * draw overlays. It also expects each move to the background or foreground to be reported to the
 * callback given to show(). A second test checks that the dock report helpers write their events
 * under the "Omega" log tag.
 */
package com.peltelin.driver.assistantwindow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.AssistantWindowService
import com.didi.sdk.business.api.OnlineStateService
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import java.util.ServiceLoader

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest {

    @Test
    fun windowShowsWhileInBackgroundAndHidesOnCalls() {
        // Granting the permission first keeps the permission check from hiding the window before
        // the permission part of the test.
        ShadowSettings.setCanDrawOverlays(true)
        OnlineStateService.getInstance().setOnline(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = ServiceLoader.load(AssistantWindowService::class.java).first()
        assertTrue(service is AssistantWindowImpl)
        val events = mutableListOf<String>()
        service.show(object : AssistantWindowService.AppLifecycleCallback {
            override fun onForeground(activity: Activity) { events += "fg" }
            override fun onBackground(activity: Activity) { events += "bg" }
        })
        // the app's start counts the first screen: moving to a second screen keeps the app in front
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        // Stopping MainActivity while the second activity is still started leaves the app in
        // front, so there is no window and no callback event.
        main.pause().stop()
        assertFalse(service.isShowing)
        assertEquals(listOf<String>(), events)
        // Stopping the last started activity sends the app to the background and the window
        // appears. Restarting brings the app back to the front and hides the window, which gives
        // the events bg and then fg.
        activity.pause().stop()
        assertTrue(service.isShowing)
        activity.restart()
        assertFalse(service.isShowing)
        assertEquals(listOf("bg", "fg"), events)

        activity.stop()
        assertTrue(service.isShowing)
        // Going offline hides the window even in the background, and coming back online shows it
        // again with no lifecycle change.
        OnlineStateService.getInstance().setOnline(false)
        assertFalse(service.isShowing)
        OnlineStateService.getInstance().setOnline(true)
        assertTrue(service.isShowing)
        // hideTemporarily lasts only until the next round to the foreground and back:
        // restart().stop() shows the window again.
        service.hideTemporarily()
        assertFalse(service.isShowing)
        activity.restart().stop()
        assertTrue(service.isShowing)
        assertTrue(service.hideOnTripEnd())
        service.show(null)
        assertTrue(service.isShowing)

        // with the permission withdrawn, the running-order broadcast refreshes the state unless its result is 1
        ShadowSettings.setCanDrawOverlays(false)
        assertTrue(service.shouldShowGuide())
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps the broadcast inside the app, and idling the main looper delivers it
        // before the check.
        val intent = Intent(FloatWindowController.ACTION_RUNNING_ORDER).setPackage(app.packageName)
        app.sendBroadcast(Intent(intent).putExtra("param_running_order_result", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isShowing)
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.isShowing)

        // Unlike hideTemporarily, hide() is expected to last through a foreground and background
        // round, even with permission and online state both in place.
        ShadowSettings.setCanDrawOverlays(true)
        service.hide()
        activity.restart().stop()
        assertFalse(service.isShowing)
    }

    @Test
    fun dockEventsGoToOmega() {
        AssistantWindowOmegaUtil.reportDockSwitch("home", "on")
        AssistantWindowOmegaUtil.reportDockCheck("trip", "off")
        val logs = ShadowLog.getLogsForTag("Omega").map { it.msg }
        // Each Omega line begins with the event name and a space, followed by the parameters as
        // key=value.
        assertTrue(logs[0].startsWith("hh_dri_dock_sw ") && "page=home" in logs[0] && "dock_status=on" in logs[0])
        assertTrue(logs[1].startsWith("hh_dri_dock_ck ") && "page=trip" in logs[1])
    }
}

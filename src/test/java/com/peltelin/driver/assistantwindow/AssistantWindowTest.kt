package com.peltelin.driver.assistantwindow

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.didi.sdk.business.api.AssistantWindowService
import com.didi.sdk.business.api.OnlineStateService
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
        ShadowSettings.setCanDrawOverlays(true)
        OnlineStateService.getInstance().setOnline(true)
        val service = ServiceLoader.load(AssistantWindowService::class.java).first()
        assertTrue(service is AssistantWindowImpl)
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        service.show(object : AssistantWindowService.AppLifecycleCallback {
            override fun onForeground(activity: Activity) { events += "fg" }
            override fun onBackground(activity: Activity) { events += "bg" }
        })
        assertFalse(service.isShowing)
        activity.pause().stop()
        assertTrue(service.isShowing)
        activity.restart()
        assertFalse(service.isShowing)
        assertEquals(listOf("bg", "fg"), events)

        activity.stop()
        assertTrue(service.isShowing)
        OnlineStateService.getInstance().setOnline(false)
        assertFalse(service.isShowing)
        OnlineStateService.getInstance().setOnline(true)
        assertTrue(service.isShowing)
        service.hideTemporarily()
        assertFalse(service.isShowing)
        activity.restart().stop()
        assertTrue(service.isShowing)
        assertTrue(service.hideOnTripEnd())
        service.show(null)
        assertTrue(service.isShowing)
        service.hide()
        activity.restart().stop()
        assertFalse(service.isShowing)
        ShadowSettings.setCanDrawOverlays(false)
        assertTrue(service.shouldShowGuide())

        // the running-order broadcast refreshes the running order unless its result is 1
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(FloatWindowController.ACTION_RUNNING_ORDER).setPackage(app.packageName)
        app.sendBroadcast(Intent(intent).putExtra("param_running_order_result", 1))
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowLog.getLogsForTag("RunningOrderService").size)
    }

    @Test
    fun dockEventsGoToOmega() {
        AssistantWindowOmegaUtil.reportDockSwitch("home", "on")
        AssistantWindowOmegaUtil.reportDockCheck("trip", "off")
        val logs = ShadowLog.getLogsForTag("Omega").map { it.msg }
        assertTrue(logs[0].startsWith("hh_dri_dock_sw ") && "page=home" in logs[0] && "dock_status=on" in logs[0])
        assertTrue(logs[1].startsWith("hh_dri_dock_ck ") && "page=trip" in logs[1])
    }
}

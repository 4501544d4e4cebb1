/*
 * Tests TimeFenceInterceptFragment. show places it in the wrapper page's container to present an
 * OrderSelectorDisableInfo and count down its remaining seconds. While shown it keeps an enabled
 * back callback. When the countdown ends it removes itself, and the callback goes with it.
 * Pressing back during the countdown finishes the activity.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo.AdvantageInfo
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment
import com.peltelin.driver.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TimeFenceInterceptTest {
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pageShowsInfoCountsDownAndLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val wrapper = activity.supportFragmentManager.fragments.single { it is InstantOrderWrapperFragment }
        val items = listOf(AdvantageInfo.Item("fast", null), AdvantageInfo.Item("near", null))
        val info = OrderSelectorDisableInfo("closed", "wait", 5, AdvantageInfo(items))
        // show returns the fragment it added, so its views can be checked later.
        val page = TimeFenceInterceptFragment.show(wrapper.childFragmentManager, R.id.pageContainer, info)
        // 400 ms lets the commit and any work it posts run before the views are read.
        idle(400)
        val view = page.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.contentView).visibility)
        assertEquals("closed", view.findViewById<TextView>(R.id.title).text.toString())
        val list = view.findViewById<ListView>(R.id.advantageList)
        assertEquals(2, list.adapter.count)
        // Adapter row 1 shows the second item's title.
        assertEquals("near", list.adapter.getView(1, null, list).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(activity.onBackPressedDispatcher.hasEnabledCallbacks())
        // 5.5 s covers the 5-second countdown from the info, after which the page and its back
        // callback are gone.
        idle(5_500)
        assertFalse(page.isAdded)
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun backFinishesActivityWhilePageShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val wrapper = activity.supportFragmentManager.fragments.single { it is InstantOrderWrapperFragment }
        // A 60-second countdown keeps the page up while back is pressed.
        TimeFenceInterceptFragment.show(wrapper.childFragmentManager, R.id.pageContainer, OrderSelectorDisableInfo(remainingSeconds = 60))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

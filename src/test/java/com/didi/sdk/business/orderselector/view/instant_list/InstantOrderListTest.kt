/*
 * Robolectric tests for the instant order list page inside MainActivity. setUp builds the activity
 * and idles the main looper once so the fragments attach. It then finds
 * InstantOrderWrapperFragment and its single child, InstantOrderListFragment. Each test drives the
 * page's view-model LiveData or advances virtual time with idle(ms). The tests cover the tab
 * adapter, the auto-refresh countdown that hands over to a close countdown, the grab-loading
 * dialog, online-status handling and list row binding.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.broadorder.model.BroadOrderMarkInfo
import com.didi.sdk.business.orderselector.FlavorConfig
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.view.PagesAdapter
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView
import com.didi.sdk.business.orderselector.view.widgets.loading.GrabLoadingDialog
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InstantOrderListTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var page: InstantOrderListFragment

    /**
     * idleFor runs every main-looper task due within ms of virtual time. With 0 it runs only what
     * is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun countDownText() = page.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).text.toString()

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // single fails unless there is exactly one wrapper, so setUp also checks the layout.
        val wrapper = controller.get().supportFragmentManager.fragments.single { it is InstantOrderWrapperFragment }
        page = wrapper.childFragmentManager.fragments.single() as InstantOrderListFragment
    }

    @Test
    fun tabsGiveOneWrapperPagePerTab() {
        val adapter = controller.get().findViewById<ViewPager>(R.id.order_pages).adapter as PagesAdapter
        val first = adapter.getItem(0)
        // setData with one tab still leaves as many pages as FlavorConfig lists, and page 0 stays
        // the same fragment instance.
        adapter.setData(listOf(OrderTabType.HH_SELECTOR))
        assertEquals(FlavorConfig.getTabs().size, adapter.count)
        assertEquals(OrderTabType.HH_SELECTOR.title, adapter.getPageTitle(0))
        assertSame(first, adapter.getItem(0))
    }

    @Test
    fun autoRefreshThenCloseCountdownClosesPage() {
        val view = page.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(view.isRunning)
        // The countdown starts at its full 180 seconds once the page is shown.
        assertEquals("180s/180s", countDownText())
        // 10.5 s of virtual time takes ten whole seconds off the display: 180 - 10 = 170.
        idle(10_500)
        assertEquals("170s/180s", countDownText())
        // RestartTimerRunnable puts the countdown back to 180 seconds.
        RestartTimerRunnable(page).run()
        idle()
        assertEquals("180s/180s", countDownText())
        // After the full 180 s plus a half-second margin, the refresh ends and a 30-second close
        // countdown takes its place.
        idle(180_500)
        assertEquals("30s/30s", countDownText())
        assertFalse(controller.get().isFinishing)
        // 31 s covers the 30-second close countdown. After it the activity finishes and the
        // countdown view is hidden.
        idle(31_000)
        assertTrue(controller.get().isFinishing)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun refreshEndWhileStoppedClosesOnlyAfterStart() {
        // With the activity stopped, a refresh finish marks the page as preparing to close instead
        // of starting the close countdown.
        controller.pause().stop()
        val vm = page.viewModel
        vm.autoRefreshListener.onFinish()
        assertTrue(vm.isPreparingToClose)
        // While preparing to close, a tick is not shown. 5000 ms would otherwise read as 5
        // seconds.
        vm.autoRefreshListener.onTick(5_000)
        assertNotEquals(5L, vm.autoRefreshLiveData.value!!.remainingSeconds)
        // 40 s is longer than the close countdown, yet the stopped page must not finish the
        // activity.
        idle(40_000)
        assertFalse(controller.get().isFinishing)
        // Once the activity is started again, the close countdown begins fresh at 30 seconds.
        controller.restart().resume()
        idle()
        assertEquals("30s/30s", countDownText())
    }

    @Test
    fun grabLoadingShowsOneDialogThenHides() {
        val live = page.viewModel.grabLoadingLiveData
        // Posting show twice in a row must still add only one dialog fragment.
        live.value = GrabLoadingState(true)
        live.value = GrabLoadingState(true)
        idle()
        assertEquals(1, page.childFragmentManager.fragments.count { it is GrabLoadingDialog })
        assertTrue(page.grabLoadingDialog!!.dialog!!.isShowing)
        // Hiding dismisses the dialog and clears the page's reference to it.
        live.value = GrabLoadingState(false)
        idle()
        assertNull(page.grabLoadingDialog)
        assertTrue(page.childFragmentManager.fragments.none { it is GrabLoadingDialog })
    }

    @Test
    fun onlineResponseHandledOnlyWhileResumed() {
        val service = OnlineStateService.getInstance()
        // Starting offline makes the status-1 response below a change that the listener hears.
        service.setOnline(false)
        val heard = mutableListOf<Boolean>()
        val listener = object : OnlineStateServiceProvider.OnlineStateListener {
            override fun onOnline(isTopActivity: Boolean, bundle: Bundle?) { heard += true }
            override fun onOffline(isTopActivity: Boolean, bundle: Bundle?) { heard += false }
        }
        service.addOnlineStateListener(listener)
        // Set while the page is resumed, this turns the service online, which reaches the listener
        // as one onOnline call.
        page.viewModel.onlineStatusLiveData.value = OnlineStateServiceProvider.SetOnlineStatusResponse().apply { onlineStatus = 1 }
        assertEquals(listOf(true), heard)
        controller.pause()
        // After pause, a response with the default status is ignored, so the service stays online.
        page.viewModel.onlineStatusLiveData.value = OnlineStateServiceProvider.SetOnlineStatusResponse()
        assertTrue(service.isOnline)
        // Removing the listener and going offline again keeps the shared service from carrying
        // this test's state into others.
        service.removeOnlineStateListener(listener)
        service.setOnline(false)
    }

    @Test
    fun rowsBindBannerAndOrderWithMarkImage() {
        // A local file URL lets NetImageView load the mark image without a network.
        val url = "file://" + File("src/main/res/drawable/ic_bg_default_round.png").absolutePath
        page.viewModel.rows.value = listOf(
            InstantOrderListAdapter.Data(InstantOrderListAdapter.Data.TYPE_BANNER, list = listOf("a", "b")),
            InstantOrderListAdapter.Data(InstantOrderListAdapter.Data.TYPE_ORDER, title = "order 1", markInfo = BroadOrderMarkInfo(url)))
        // 100 ms of virtual time lets the RecyclerView lay out both rows.
        idle(100)
        val list = page.requireView().findViewById<RecyclerView>(R.id.orderList)
        assertEquals("a\nb", (list.getChildAt(0) as OrderSelectorBannerView).text.toString())
        val row = list.getChildAt(1)
        assertEquals("order 1", row.findViewById<TextView>(R.id.title).text.toString())
        // Clicking an order row marks it as selected.
        row.performClick()
        assertTrue(row.isSelected)
        val mark = row.findViewById<NetImageView>(R.id.icon)
        // The image loads on another thread. Up to 50 rounds of a 100 ms sleep plus a looper idle
        // give it about five seconds to arrive.
        repeat(50) { if (mark.drawable == null) { Thread.sleep(100); idle(10) } }
        assertNotNull(mark.drawable)
    }
}

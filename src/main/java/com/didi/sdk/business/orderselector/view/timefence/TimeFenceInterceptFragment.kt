/*
 * show() adds the page with its initial disable info, onCreate copies that info into the view
 * model unless it already holds a value, and the disableInfo observer drives the page.
 * showDisableInfo fills the texts and the advantage list and restarts a countdown of the remaining
 * seconds, with a listener that reports to the view model. The companion slides the content in or
 * out by its own height.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.instant_list.OrderCountDownTimer

/**
 * 禁行拦截页: laid over the order list while grabbing is disallowed.
 */
class TimeFenceInterceptFragment : Fragment(R.layout.layout_order_selector_time_fence) {
    val viewModel by lazy { ViewModelProvider(this)[TimeFenceInterceptViewModel::class.java] }
    /**
     * Set only by show() before the transaction, so a fragment the system recreates has it null.
     */
    private var initialInfo: OrderSelectorDisableInfo? = null
    private val adapter = AdvantageListAdapter()
    private var disallowTimer: OrderCountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the back handling is active only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, InterceptBackPressedCallback(this, true))
        // After a configuration change the view model keeps its value, and a new instance's
        // initial info must not replace it.
        if (viewModel.disableInfo.value == null) {
            viewModel.disableInfo.value = initialInfo
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ListView>(R.id.advantageList).adapter = adapter
        viewModel.disableInfo.observe(viewLifecycleOwner, DisableInfoObserver(this))
        view.post(TimeFenceRunnable(this))
    }

    fun showDisableInfo(info: OrderSelectorDisableInfo) {
        requireView().findViewById<TextView>(R.id.title).text = info.title
        requireView().findViewById<TextView>(R.id.desc).text = info.desc
        adapter.setData(info.advantageInfo?.items ?: emptyList())
        // Cancelling the previous countdown first means repeated info never leaves two timers
        // running.
        disallowTimer?.cancel()
        disallowTimer = OrderCountDownTimer(info.remainingSeconds, DisallowTimeCountListener(viewModel)).apply { start() }
    }

    override fun onDestroyView() {
        disallowTimer?.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val ANIM_DURATION = 300L

        /** Lays the page over the container of the given fragment manager and shows info. */
        fun show(fm: FragmentManager, containerId: Int, info: OrderSelectorDisableInfo): TimeFenceInterceptFragment {
            return TimeFenceInterceptFragment().also {
                it.initialInfo = info
                // commitNow runs the transaction before returning, so the returned fragment is
                // already added.
                fm.beginTransaction().add(containerId, it).commitNow()
            }
        }

        fun animOnPageIn(fragment: TimeFenceInterceptFragment) = slide(fragment, true, PageInAnimatorListener(fragment))

        fun animPageOut(fragment: TimeFenceInterceptFragment) = slide(fragment, false, PageOutAnimatorListener(fragment))

        private fun slide(fragment: TimeFenceInterceptFragment, pageIn: Boolean, listener: Animator.AnimatorListener) {
            val content = fragment.requireView().findViewById<View>(R.id.contentView)
            // The content's height is the slide distance; before layout it is 0, so nothing moves.
            val below = content.height.toFloat()
            // Example with a height of 600: sliding in goes from 600 to 0, sliding out from 0 to
            // 600, each over 300 ms.
            ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, if (pageIn) below else 0f, if (pageIn) 0f else below).apply {
                duration = ANIM_DURATION
                addListener(listener)
                start()
            }
        }
    }
}

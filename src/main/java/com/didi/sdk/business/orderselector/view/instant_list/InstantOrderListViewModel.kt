/*
 * Holds the page's LiveData and runs the close countdown. startCloseCountDown marks the page as
 * preparing to close, which autoRefreshListener is also told. It then drives the shared
 * autoRefreshLiveData from a timer of CLOSE_ALERT_THRESHOLD_IN_SECOND. When the timer finishes,
 * the state drops to 0, closeTaskState is marked finished and closed turns true, and the fragment
 * answers by finishing its activity.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.model.GrabLoadingState

class InstantOrderListViewModel : ViewModel() {
    /**
     * Starts with a state object so callers can use value!! and change it in place; the
     * auto-refresh and the close countdown share it.
     */
    val autoRefreshLiveData = MutableLiveData(AutoRefreshState())
    val grabLoadingLiveData = MutableLiveData<GrabLoadingState>()
    val onlineStatusLiveData = MutableLiveData<OnlineStateServiceProvider.SetOnlineStatusResponse>()
    val rows = MutableLiveData<List<InstantOrderListAdapter.Data>>(emptyList())
    /** true once the close countdown has ended: the page closes */
    val closed = MutableLiveData(false)
    var lifecycleOwner: LifecycleOwner? = null
    val closeTaskState = CloseTaskState()
    val autoRefreshListener = AutoRefreshTimeCountListener(this).apply { desc = OrderSelectorConstants.AUTO_REFRESH_DESC }
    var isPreparingToClose = false
        private set
    /**
     * Null until startCloseCountDown runs; onPageStarted starts a countdown only while it is null.
     */
    private var closeTask: StartCloseCountDownTask? = null

    fun setPreparingToClose(flag: Boolean) {
        isPreparingToClose = flag
        autoRefreshListener.updatePreparingCloseFlag(flag)
    }

    fun startCloseCountDown() {
        setPreparingToClose(true)
        val timer = OrderCountDownTimer(OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND, CloseTimeCountListener())
        // CloseCountDownTask is a StartCloseCountDownTask, as closeTask's type requires; run()
        // shows the full countdown and starts the timer at once.
        closeTask = CloseCountDownTask(this, autoRefreshLiveData, timer) {
            closeTaskState.isFinished = true
            closed.value = true
        }.also { it.run() }
    }

    /** A close countdown that was due while the page was not started runs once it is started again. */
    fun onPageStarted() {
        // Example: preparing is set while the page is stopped and no task exists, so the next
        // start begins the countdown; once it has finished, isFinished keeps it from starting
        // again.
        if (isPreparingToClose && closeTask == null && !closeTaskState.isFinished) {
            startCloseCountDown()
        }
    }

    override fun onCleared() {
        // Cancels the close timer; if no close countdown was ever started, there is nothing to
        // cancel.
        closeTask?.cancel()
    }

    class CloseTaskState {
        var isFinished = false
    }

    private inner class CloseTimeCountListener : CountDownListener(OrderSelectorConstants.CLOSE_ALERT_DESC) {
        override fun onTick(millisUntilFinished: Long) {
            autoRefreshLiveData.value = autoRefreshLiveData.value!!.apply {
                state = 2
                // Rounds up to whole seconds: 4001 ms shows 5, 4000 ms shows 4, and 1 ms shows 1.
                remainingSeconds = (millisUntilFinished + 999) / 1000
            }
        }

        override fun onFinish() {
            // Ending through the task keeps the state reset and the block in one place; with a
            // null closeTask nothing happens.
            closeTask?.finish()
        }
    }

    /**
     * Shows the close countdown from its full length and starts its timer; at the end hides it and runs block.
     */
    open class StartCloseCountDownTask(
        private val liveData: MutableLiveData<AutoRefreshState>,
        private val timer: OrderCountDownTimer,
        private val block: () -> Unit
    ) : Runnable {
        override fun run() {
            // Before the first tick the countdown shows state 1 with remaining equal to total.
            liveData.value = liveData.value!!.apply {
                state = 1
                totalSeconds = OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND
                remainingSeconds = totalSeconds
            }
            timer.restart()
        }

        fun finish() {
            // Only the state is reset; the seconds keep their last values.
            liveData.value = liveData.value!!.apply { state = 0 }
            block()
        }

        fun cancel() {
            timer.cancel()
        }
    }
}

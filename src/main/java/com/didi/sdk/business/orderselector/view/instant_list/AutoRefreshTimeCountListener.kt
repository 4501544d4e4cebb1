/*
 * Drives the auto-refresh countdown shown in the list. Each tick updates the view model's live
 * data unless a close is pending, and finishing either starts the close countdown or marks the
 * close as pending.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import kotlin.math.ceil

class AutoRefreshTimeCountListener(private val viewModel: InstantOrderListViewModel) : AutoRefreshCountDownListener() {

    private var isPreparingToClose = false

    override fun updatePreparingCloseFlag(flag: Boolean) {
        isPreparingToClose = flag
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!isPreparingToClose) {
            viewModel.autoRefreshLiveData.apply {
                val value = value
                // Throws if the live data has no value yet.
                value!!.state = 2
                //毫秒转秒，向上取整
                value.remainingSeconds = ceil(millisUntilFinished * 1.0 / 1000).toLong()
                // Setting the same object back makes observers see the change.
                this.value = value
            }
        }
    }

    override fun onFinish() {
        //界面至少处于 STARTED 且关闭任务未结束时，直接启动关闭倒计时；否则标记为准备关闭
        viewModel.lifecycleOwner?.lifecycle?.apply {
            if (currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                if (!viewModel.closeTaskState.isFinished) {
                    viewModel.startCloseCountDown()
                    return
                }
            }
        }
        // Reached when there is no owner, the owner is below STARTED, or the close task has
        // finished.
        viewModel.setPreparingToClose(true)
    }
}

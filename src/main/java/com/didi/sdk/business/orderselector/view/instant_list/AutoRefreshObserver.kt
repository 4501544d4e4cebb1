/*
 * Drives the countdown refresh view of the instant order list fragment from AutoRefreshState
 * changes. State 1 shows and starts the view, state 2 shows it and passes remaining and total
 * seconds, and any other state hides and stops it. Each branch looks the view up again through
 * requireView, so the fragment must have a view whenever a change arrives.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView

/**
 * 倒计时刷新组件状态变更观察者
 */
class AutoRefreshObserver<T>(private val fragment: InstantOrderListFragment) : Observer<T> {
    override fun onChanged(value: T?) {
        // The cast expects every emitted value to be a non-null AutoRefreshState.
        applyState(value as AutoRefreshState)
    }

    /**
     * 根据当前状态,显示或隐藏组件
     */
    fun applyState(refreshState: AutoRefreshState) {
        // Any state code other than 1 or 2, such as 0, falls to the stop branch.
        when (refreshState.state) {
            1 -> {
                // 启动
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).start()
            }
            2 -> {
                // 更新进度
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .update(refreshState.remainingSeconds, refreshState.totalSeconds)
            }
            else -> {
                // 停止
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).visibility =
                    View.GONE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).stop()
            }
        }

    }
}

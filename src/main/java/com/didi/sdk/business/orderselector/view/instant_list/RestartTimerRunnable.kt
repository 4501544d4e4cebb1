/*
 * Runnable that restarts the fragment's order countdown timer when run.
 */
package com.didi.sdk.business.orderselector.view.instant_list

class RestartTimerRunnable(private val fragment: InstantOrderListFragment) : Runnable {
    override fun run() {
        fragment.orderCountDownTimer.restart()
    }
}

/*
 * Deferred page-in step that plays the entry animation only while the fragment is still added and
 * not being removed.
 */
package com.didi.sdk.business.orderselector.view.timefence

/**
 * 页面仍处于附着状态时播放进场动画
 */
class TimeFenceRunnable(private val fragment: TimeFenceInterceptFragment) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.isRemoving) {
            return
        }
        TimeFenceInterceptFragment.animOnPageIn(fragment)
    }

}

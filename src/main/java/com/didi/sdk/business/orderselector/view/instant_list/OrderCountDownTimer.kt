/*
 * One-second-tick countdown whose duration is given in seconds; restart cancels, then starts
 * again.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCount

class OrderCountDownTimer(durationInSecond: Long, listener: CountDownListener?) : TimerCount(durationInSecond * 1000, 1000, listener) {
    fun restart() {
        cancel()
        start()
    }
}

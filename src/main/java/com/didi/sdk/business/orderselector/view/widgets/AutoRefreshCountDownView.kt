/*
 * A TextView for the countdown. start and stop set isRunning, stop also clears the text, and
 * update writes the seconds whatever isRunning is.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 自动刷新倒计时: shows the remaining seconds while running.
 */
class AutoRefreshCountDownView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var isRunning = false
        private set

    fun start() {
        isRunning = true
    }

    fun update(remainingSeconds: Long, totalSeconds: Long) {
        // Example: 5 and 30 show "5s/30s".
        text = "${remainingSeconds}s/${totalSeconds}s"
    }

    fun stop() {
        isRunning = false
        text = ""
    }
}

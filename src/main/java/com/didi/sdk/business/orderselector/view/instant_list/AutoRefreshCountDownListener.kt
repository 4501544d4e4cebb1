/*
 * Countdown listener base whose subclasses also accept a preparing-to-close flag.
 */
package com.didi.sdk.business.orderselector.view.instant_list

abstract class AutoRefreshCountDownListener(override var desc: String = "") : CountDownListener(desc) {
    abstract fun updatePreparingCloseFlag(flag: Boolean)
}

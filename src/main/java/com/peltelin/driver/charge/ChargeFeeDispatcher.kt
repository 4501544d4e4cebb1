/*
 * Process-wide list of fee listeners; dispatch calls each one in turn on the caller's thread.
 */
package com.peltelin.driver.charge

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each parsed realtime fee to the registered listeners.
 */
object ChargeFeeDispatcher {
    /**
     * Copy-on-write, so a listener may add or remove itself while a dispatch is running.
     */
    private val listeners = CopyOnWriteArrayList<(FeeInfo) -> Unit>()

    fun addListener(listener: (FeeInfo) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (FeeInfo) -> Unit) {
        listeners.remove(listener)
    }

    fun dispatch(feeInfo: FeeInfo) {
        listeners.forEach { it(feeInfo) }
    }
}

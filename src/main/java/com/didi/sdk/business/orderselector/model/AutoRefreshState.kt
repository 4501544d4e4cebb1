package com.didi.sdk.business.orderselector.model

/**
 * state: 1 start, 2 update, other stop.
 */
class AutoRefreshState(var state: Int = 0, var remainingSeconds: Long = 0, var totalSeconds: Long = 0)

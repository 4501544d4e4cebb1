package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.TimerCountListener

/**
 * Listener of a TimerCount; desc tells what the countdown is for.
 */
abstract class CountDownListener(open var desc: String = "") : TimerCountListener

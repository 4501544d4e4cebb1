/*
 * Clears the view model's disable info once the countdown finishes and ignores each tick;
 * DisableInfoObserver treats null as the cue to leave.
 */
package com.didi.sdk.business.orderselector.view.timefence

import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener

class DisallowTimeCountListener(private val viewModel: TimeFenceInterceptViewModel) : CountDownListener() {
    override fun onTick(remainingMillis: Long) {
    }

    override fun onFinish() {
        viewModel.disableInfo.value = null
    }

}

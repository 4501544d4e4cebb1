/*
 * Handles back presses on the time fence page by finishing the host activity, and does nothing
 * while the fragment has no activity.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.activity.OnBackPressedCallback

class InterceptBackPressedCallback(private val fragment: TimeFenceInterceptFragment, isEnabled: Boolean) : OnBackPressedCallback(isEnabled) {
    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }

}

/*
 * Reacts to disable info changes on the time fence intercept page. Non-null info is shown by the
 * fragment, and null plays the page-out animation.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

class DisableInfoObserver<T>(private val fragment: TimeFenceInterceptFragment) : Observer<T> {
    override fun onChanged(value: T?) {
        applyInfo(value as OrderSelectorDisableInfo?)
    }

    /**
     * 根据当前状态,显示或隐藏组件
     */
    fun applyInfo(value: OrderSelectorDisableInfo?) {
        if (value != null) {
            fragment.showDisableInfo(value)
        } else {
            // DisallowTimeCountListener sets null when its countdown finishes.
            TimeFenceInterceptFragment.animPageOut(fragment)
        }
    }
}

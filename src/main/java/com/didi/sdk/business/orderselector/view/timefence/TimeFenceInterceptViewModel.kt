package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

/**
 * Holds the disable info so it survives configuration changes; TimeFenceInterceptFragment fills it
 * once and observes it.
 */
class TimeFenceInterceptViewModel : ViewModel() {
    /** null: grabbing is allowed again and the page leaves */
    val disableInfo = MutableLiveData<OrderSelectorDisableInfo?>()
}

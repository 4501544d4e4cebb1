/*
 * Maps every OrderTabType to an InstantOrderFragmentCreator, so each tab currently gets a fresh
 * InstantOrderWrapperFragment.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentFactory {
    interface Creator {
        fun create(): Fragment
    }

    /**
     * Built on first use; associateWith adds one entry per enum value, so no tab is missing.
     */
    private val factories: Map<OrderTabType, InstantOrderFragmentCreator> by lazy {
        OrderTabType.values().associateWith { InstantOrderFragmentCreator() }
    }

    /**
     * The null result can only come from a missing key.
     */
    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        return factories[tabType]?.create()
    }

}

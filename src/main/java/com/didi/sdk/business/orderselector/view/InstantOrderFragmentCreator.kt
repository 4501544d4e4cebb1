/*
 * Creates a new InstantOrderWrapperFragment on every call; the internal constructor keeps other
 * modules from making creators.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class InstantOrderFragmentCreator internal constructor() : OrderSelectorFragmentFactory.Creator {

    override fun create() = InstantOrderWrapperFragment()

}

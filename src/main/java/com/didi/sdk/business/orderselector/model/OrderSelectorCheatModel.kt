/*
 * Builds a BroadOrderCheatModel subtype that attaches the optional given model when present, then
 * sets type to 3 in every case.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel

class OrderSelectorCheatModel(val cheatModel: BroadOrderCheatModel? = null) :
    BroadOrderCheatModel() {
    init {
        cheatModel?.let { attach(it) }
        type = 3
    }
}

/*
 * Holds an int type and nullable data; attach overwrites both with another model's values, null
 * data included.
 */
package com.didi.sdk.business.broadorder.model

open class BroadOrderCheatModel {
    var type: Int = 0
    var data: String? = null

    fun attach(model: BroadOrderCheatModel) {
        type = model.type
        data = model.data
    }
}

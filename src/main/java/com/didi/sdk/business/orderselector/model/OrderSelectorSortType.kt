/*
 * Describes one sort option that Gson fills from the "type" and "name" keys and that is shown as
 * picker text; resolve() stores its list position and fills empty picker text from name.
 */
package com.didi.sdk.business.orderselector.model

import android.text.TextUtils
import com.didi.sdk.tools.utils.ReflectUtils
import com.didi.sdk.view.picker.PickerString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderSelectorSortType(
    @SerializedName("type") var value: Int = 0, @SerializedName("name") var name: String = "", var index: Int = 0) : PickerString(name), Serializable {
    fun resolve(index: Int): OrderSelectorSortType {
        // picker text is empty after deserialization, fill it from the name
        if (TextUtils.isEmpty(data)) {
            ReflectUtils.setField(this, "mData", name)
        }
        // Returning this lets callers chain the call, e.g. list.mapIndexed { i, t -> t.resolve(i)
        // }.
        this.index = index
        return this
    }

}

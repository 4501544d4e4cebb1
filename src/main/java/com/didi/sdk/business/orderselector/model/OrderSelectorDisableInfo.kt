/*
 * Intercept data with every field optional: title and desc default to null, remainingSeconds
 * defaults to 0, and each advantage item has a title and an icon URL.
 */
package com.didi.sdk.business.orderselector.model

/**
 * 禁行信息: remainingSeconds is how long grabbing stays disallowed.
 */
class OrderSelectorDisableInfo(
    var title: String? = null,
    var desc: String? = null,
    var remainingSeconds: Long = 0,
    var advantageInfo: AdvantageInfo? = null
) {
    class AdvantageInfo(var items: List<Item>? = null) {
        class Item(var title: String? = null, var iconUrl: String? = null)
    }
}

/*
 * Each tab carries its display title; HH_SELECTOR is the only tab, titled 实时单.
 */
package com.didi.sdk.business.orderselector.constants

enum class OrderTabType(val title: String) {
    HH_SELECTOR("实时单")
}

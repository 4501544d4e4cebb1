/*
 * Holds page-type string constants in a companion object. Callers read them as
 * ServingOmegaUtil.PAGE_TYPE_… without creating an instance, and each value is a fixed lowercase
 * identifier.
 */
package com.peltelin.driver.orderflow

class ServingOmegaUtil {
    companion object {
        // 页面类型
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        const val PAGE_TYPE_TRIP_END = "trip_end"

        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"
    }
}

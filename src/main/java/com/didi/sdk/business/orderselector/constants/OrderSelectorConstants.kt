/*
 * Holds fixed defaults for the order selector (paging, distance, sort, time range and refresh
 * timings), two description strings read from resources, and one response error number.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

class OrderSelectorConstants {
    companion object {
        const val DEFAULT_SELECTED_PASSING_DEGREE = 5

        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB = 10

        /**
         * Written as 30 * 60, which evaluates to 1800.
         */
        const val DEFAULT_DIFF_ON_MODIFY_TIME = 30 * 60

        const val DEFAULT_PAGING_INDEX = 0

        const val DEFAULT_DISTANCE_LIMIT = 80

        const val DEFAULT_PAGING_SIZE = 30

        /**
         * 自动刷新默认时长
         */
        const val AUTO_REFRESH_DURATION_IN_SECOND = 180L

        const val GRAB_NOTICE_DURATION_IN_SECONDS = 3000

        const val DEFAULT_RESERVE_TIME = 0L

        const val DEFAULT_ORDER_SORT_TYPE = 0

        const val CLOSE_ALERT_THRESHOLD_IN_SECOND = 30L

        const val DEFAULT_SELECTED_TIME_RANGE = -1

        /**
         * These two strings are read once, when the companion object is first initialized, so
         * their text stays fixed from then on.
         */
        val AUTO_REFRESH_DESC: String = ResourceUtils.getString(R.string.auto_refresh_desc)

        val CLOSE_ALERT_DESC: String = ResourceUtils.getString(R.string.order_selector_close_notice_desc)

        /**
         * Nested holder for response error numbers.
         */
        class ErrorNo {
            companion object {
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL = 505122
            }
        }
    }
}

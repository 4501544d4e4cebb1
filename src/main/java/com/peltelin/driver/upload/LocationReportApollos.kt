/*
 * Reads the maximum accepted location age in seconds from the "loc_age_v2" experiment parameter of
 * the HHDRIVER_LOCATION_REPORT_VALIDATE toggle.
 */
package com.peltelin.driver.upload

import com.didi.sdk.business.api.ApolloApi

class LocationReportApollos {

    companion object {
        const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"
        private const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

        /**
         * 开关未开启或未配置时返回 Int.MAX_VALUE
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            // When the toggle is not allowed, apollo is null and the default is returned.
            val apollo = ApolloApi.get().getToggle(HHDRIVER_LOCATION_REPORT_VALIDATE).takeIf { it.isAllowed() }
            var age = DEFAULT_MAX_LOC_AGE
            // The default is also the fallback value for the parameter lookup.
            val value = (apollo?.getExperiment()?.getParam("loc_age_v2", age)) as Int?
            if (value != null) {
                age = value
            }
            return age
        }

    }

}

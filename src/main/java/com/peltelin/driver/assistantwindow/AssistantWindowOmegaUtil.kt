/*
 * Sends dock-related analytics events through the shared Omega tracking service. Each helper
 * builds a fresh map holding the page and dock status and passes it to trackEvent under its own
 * event id.
 */
package com.peltelin.driver.assistantwindow

import com.didi.sdk.business.api.OmegaServiceProvider

import java.util.HashMap

import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {

    companion object {

        /**
         * JvmStatic lets Java callers invoke this on the class without going through Companion.
         */
        @JvmStatic
        fun reportDockSwitch(page: String, dock_status: String) {
            val map: MutableMap<String, Any?> = HashMap()
            map["page"] = page
            map["dock_status"] = dock_status
            OmegaServiceProvider.getInstance().trackEvent("hh_dri_dock_sw", map)
        }

        /**
         * Same payload as reportDockSwitch; only the event id differs.
         */
        @JvmStatic
        fun reportDockCheck(page: String, dock_status: String) {
            val map: MutableMap<String, Any?> = HashMap()
            map["page"] = page
            map["dock_status"] = dock_status
            OmegaServiceProvider.getInstance().trackEvent("hh_dri_dock_ck", map)
        }

    }

}

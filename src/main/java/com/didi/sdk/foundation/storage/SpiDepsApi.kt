/*
 * Gives the storage code the host application and a logger, both fetched from service singletons
 * on every call rather than cached.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Accessors for the host app's context and logger used by the storage implementations.
 */
class SpiDepsApi {

    companion object {

        /**
         * The provider is looked up on each call, so the result follows whatever
         * ContextProviderService returns at that moment.
         */
        @JvmStatic
        fun getApp(): Application =
            ContextProviderService.getInstance().app

        /**
         * JvmOverloads gives Java callers a one-argument form in which throwable defaults to null.
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().warn(msg, throwable)
        }
    }
}

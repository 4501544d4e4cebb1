/*
 * Builds named key-value stores backed by MMKV or SharedPreferences, as MMKVSwitch decides on each
 * create call. Init must run first: it stores the application context that create passes to every
 * store and initializes MMKV.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

open class KVStorageFactory : KVStorageFactoryI {

    override fun create(name: String): KVStorage {
        return if (MMKVSwitch.isEnabled()) {
            MMKVStorage(name, mContext)
        } else {
            SharedPrefsStorage(name, mContext)
        }
    }

    companion object {
        /**
         * Unset until init runs, so calling create before then throws.
         */
        private lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            if (mInit) {
                return
            }
            mInit = true
            mContext = appContext.applicationContext
            val dir: String = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("KVStorageFactory mmkv init: $dir")
        }
    }
}

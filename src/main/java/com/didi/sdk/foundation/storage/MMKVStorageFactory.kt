/*
 * Builds named key-value stores that always use MMKV, with no switch check. Init must run before
 * create, as it sets the shared application context and initializes MMKV; later init calls return
 * at once.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

open class MMKVStorageFactory : KVStorageFactoryI {
    override fun create(name: String): KVStorage {
        return MMKVStorage(name, mContext)
    }

    companion object {
        @JvmStatic
        protected lateinit var mContext: Context

        @Volatile
        private var mInit = false

        @JvmStatic
        fun init(appContext: Application) {
            if (mInit) return
            mInit = true

            mContext = appContext.applicationContext

            val mmkvDir = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("MMKVStorageFactory mmkv init: $mmkvDir")
        }
    }
}

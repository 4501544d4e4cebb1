package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

/**
 * KV storage interface, which supports both SharedPreferences and MMKV as storage portal.
 */
interface KVStorage : KVStorageServiceProvider.Storage {

    /**
     * Commit data to storage, the result is reported through [callback].
     */
    fun commit(callback: Callback?)

    /**
     * Receives the outcome of commit; commit also accepts null when no result is wanted.
     */
    interface Callback {
        fun done(result: Boolean)
    }
}

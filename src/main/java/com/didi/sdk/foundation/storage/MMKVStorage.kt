/*
 * KVStorage over one MMKV instance chosen by name, so two storages with the same name share data;
 * getters return def when the key is missing.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * MMKV-backed storage. MMKV writes through on every put, so commit only reports success.
 */
class MMKVStorage(name: String, context: Context) : KVStorage {
    /**
     * mmkvWithID requires MMKV to be initialized before this constructor runs.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(name)

    override fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, def: String?): String? = mmkv.decodeString(key, def)

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun getInt(key: String, def: Int): Int = mmkv.decodeInt(key, def)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, def: Boolean): Boolean = mmkv.decodeBool(key, def)

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * Calls back synchronously with true, whatever happened to earlier puts.
     */
    override fun commit(callback: KVStorage.Callback?) {
        callback?.done(true)
    }
}

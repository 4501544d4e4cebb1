/*
 * KVStorage over the private SharedPreferences file of the given name. Each put and remove opens
 * its own editor and applies it asynchronously, and getters return def for a missing key.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences-backed storage. Puts are applied in memory at once; commit writes the file and reports whether
 * that worked.
 */
class SharedPrefsStorage(name: String, context: Context) : KVStorage {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    override fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    override fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    override fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)

    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    override fun remove(key: String) = prefs.edit().remove(key).apply()

    override fun commit(callback: KVStorage.Callback?) {
        // Commits an editor with no changes, blocking the calling thread until the write finishes,
        // and passes the boolean result to the callback.
        val result = prefs.edit().commit()
        callback?.done(result)
    }
}

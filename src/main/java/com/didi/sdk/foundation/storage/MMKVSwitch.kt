/*
 * Reads the toggle on every call, so storages created after a toggle change pick up the new value.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.ApolloApi
import kotlin.jvm.JvmStatic

/**
 * Whether new storages use MMKV: the remote toggle "kv_storage_mmkv"; off means SharedPreferences.
 */
object MMKVSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = ApolloApi.get().getToggle("kv_storage_mmkv").isAllowed()
}

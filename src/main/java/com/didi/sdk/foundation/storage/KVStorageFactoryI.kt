package com.didi.sdk.foundation.storage

/**
 * Global interface for storage factory, you can create an interface instance by [create] function.
 */
interface KVStorageFactoryI {
    /**
     * To create a instance of KVStorage by specified name.
     */
    fun create(name: String): KVStorage
}

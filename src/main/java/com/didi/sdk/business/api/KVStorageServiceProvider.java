/*
 * The outer interface declares nothing; Storage's typed getters each take a default value, and
 * remove drops a key.
 */
package com.didi.sdk.business.api;

public interface KVStorageServiceProvider {
    /**
     * A named key-value store.
     */
    interface Storage {
        void putString(String key, String value);

        String getString(String key, String def);

        void putInt(String key, int value);

        int getInt(String key, int def);

        void putBoolean(String key, boolean value);

        boolean getBoolean(String key, boolean def);

        void remove(String key);
    }
}

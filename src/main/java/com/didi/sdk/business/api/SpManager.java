/*
 * Wraps Android SharedPreferences. getStore opens the app-private file with the given name, and
 * SpStore gives typed reads with defaults and single-key writes.
 */
package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpManager {
    private SpManager() {
    }

    public static SpStore getStore(Context context, String name) {
        // Each call makes a new wrapper, but Android returns the same SharedPreferences object for
        // a given name, so all stores for that name share data.
        return new SpStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * A named SharedPreferences file; writes are applied asynchronously.
     */
    public static final class SpStore {
        private final SharedPreferences preferences;

        public SpStore(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getString(String key, String def) {
            return preferences.getString(key, def);
        }

        public void putString(String key, String value) {
            // apply updates memory at once and writes to disk later, so a getString right after
            // sees the new value.
            preferences.edit().putString(key, value).apply();
        }

        public int getInt(String key, int def) {
            // The default comes back only when the key is absent; if the key holds a String,
            // getInt throws ClassCastException.
            return preferences.getInt(key, def);
        }

        public void putInt(String key, int value) {
            preferences.edit().putInt(key, value).apply();
        }

        public void remove(String key) {
            preferences.edit().remove(key).apply();
        }
    }
}

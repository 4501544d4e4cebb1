/*
 * Checks that KVStorageFactory yields a SharedPrefsStorage and MMKVStorageFactory an MMKVStorage,
 * and that both behave alike for string, int and boolean puts, a remove and a commit. Both
 * factories get their static init with the application before any create call.
 */
package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KVStorageFactoryTest {
    @Test
    public void bothFactoriesMakeWorkingStorages() {
        Application app = RuntimeEnvironment.getApplication();
        KVStorageFactory.init(app);
        MMKVStorageFactory.init(app);
        List<Boolean> results = new ArrayList<>();

        KVStorage prefs = new KVStorageFactory().create("prefs");
        KVStorage mmkv = new MMKVStorageFactory().create("mmkv");
        assertTrue(prefs instanceof SharedPrefsStorage);
        assertTrue(mmkv instanceof MMKVStorage);
        for (KVStorage storage : new KVStorage[]{prefs, mmkv}) {
            storage.putString("name", "kf");
            storage.putInt("count", 3);
            storage.putBoolean("on", true);
            // Removing "count" before the commit must leave it absent, so the later getInt falls
            // back to its default of -1.
            storage.remove("count");
            // commit reports through the callback, so results gains one entry per storage: the
            // final check expects exactly two true values, prefs first, then mmkv.
            storage.commit(results::add);
            assertEquals("kf", storage.getString("name", null));
            assertEquals(-1, storage.getInt("count", -1));
            assertTrue(storage.getBoolean("on", false));
        }
        assertEquals(List.of(true, true), results);
    }
}

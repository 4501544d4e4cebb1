// Stand-in for Tencent MMKV (its native library cannot load on the JVM): a small file-backed key-value store, one
// properties file per id under <files dir>/mmkv, written through on every change.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(rootDir, id);
        MMKV kv = instances.get(file.getPath());
        if (kv == null) {
            kv = new MMKV(file);
            instances.put(file.getPath(), kv);
        }
        return kv;
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public synchronized String decodeString(String key, String def) {
        return values.getProperty(key, def);
    }

    public synchronized int decodeInt(String key, int def) {
        String value = values.getProperty(key);
        // Values are stored as text, so a value that is not a decimal int, such as one set by
        // encode(key, "abc"), makes this throw NumberFormatException, while MMKV returns the
        // default.
        return value == null ? def : Integer.parseInt(value);
    }

    public synchronized boolean decodeBool(String key, boolean def) {
        String value = values.getProperty(key);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        write();
    }

    private synchronized boolean put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, value);
        }
        return write();
    }

    /**
     * This rewrites the whole file on every change, where MMKV appends to a memory-mapped file.
     */
    private boolean write() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

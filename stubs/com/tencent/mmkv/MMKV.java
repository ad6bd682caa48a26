// Stand-in for MMKV (com.tencent:mmkv), whose store is native (JNI). A real key-value store: each MMKV id
// is one file under <files dir>/mmkv/, rewritten on every change (java.util.Properties, UTF-8), so values
// outlive the process. Values are kept as text and read back as the type asked for.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("MMKV: cannot read " + file, e);
            }
        }
    }

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (instances) {
            if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
            File file = new File(rootDir, mmapID);
            MMKV kv = instances.get(file.getPath());
            if (kv == null) {
                kv = new MMKV(file);
                instances.put(file.getPath(), kv);
            }
            return kv;
        }
    }

    /** mode (single or multi process) makes no difference here: all processes share the files. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // Each instance reads its file once, at first open, so a process does not see another
        // process's later writes, unlike the library's multi-process mode.
        return mmkvWithID(mmapID);
    }

    public boolean encode(String key, boolean value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return set(key, String.valueOf(value));
    }

    public boolean encode(String key, String value) {
        return value == null ? remove(key) != null : set(key, value);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public int decodeInt(String key, int defaultValue) {
        return (int) getLong(key, defaultValue);
    }

    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    public String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public long getLong(String key, long defValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public MMKV putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public synchronized MMKV remove(String key) {
        if (values.remove(key) != null) save();
        return this;
    }

    /** Changes are written when they are made; nothing is left to apply. */
    public void apply() {
    }

    /**
     * A failed write throws IllegalStateException here, where the library's encode reports a
     * failure by returning false.
     */
    private synchronized boolean set(String key, String value) {
        values.setProperty(key, value);
        save();
        return true;
    }

    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("MMKV: cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("MMKV: cannot replace " + file);
    }
}

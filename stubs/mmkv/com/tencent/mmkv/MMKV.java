// Stand-in for MMKV (com.tencent:mmkv; served, but its native library cannot load on a JVM):
// a key-value store that persists every write at once, here over the app's SharedPreferences.
// Like MMKV it is typeless for readers: a value read as another type gives the default.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context sContext;
    private static MMKV sDefault;

    private final String mName;

    private MMKV(String name) {
        mName = name;
    }

    /** The store of the context given to the latest initialize(). */
    private SharedPreferences store() {
        return sContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    /** Must run before defaultMMKV(); returns the root directory. */
    public static String initialize(Context context, String rootDir) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // rootDir is only handed back and nothing is written under it, since the data lives in
        // SharedPreferences; MMKV itself keeps its files in that directory.
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV("mmkv.default");
        }
        return sDefault;
    }

    // ---------- MMKV API ----------
    public boolean encode(String key, String value) { return putString(key, value).commit(); }
    public boolean encode(String key, int value) { return putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return putFloat(key, value).commit(); }
    public boolean encode(String key, boolean value) { return putBoolean(key, value).commit(); }
    public boolean encode(String key, double value) {
        return putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public String decodeString(String key) { return getString(key, null); }
    public String decodeString(String key, String defaultValue) { return getString(key, defaultValue); }
    public boolean decodeBool(String key) { return getBoolean(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return getLong(key, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return getFloat(key, defaultValue); }
    public double decodeDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    /** Removes every key. */
    public void clearAll() { store().edit().clear().commit(); }

    // ---------- SharedPreferences ----------
    @Override public Map<String, ?> getAll() { return store().getAll(); }
    @Override public boolean contains(String key) { return store().contains(key); }

    @Override public String getString(String key, String defValue) {
        Object v = store().getAll().get(key);
        return v instanceof String ? (String) v : defValue;
    }

    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = store().getAll().get(key);
        return v instanceof Set ? (Set<String>) v : defValues;
    }

    @Override public int getInt(String key, int defValue) {
        Object v = store().getAll().get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override public long getLong(String key, long defValue) {
        Object v = store().getAll().get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    @Override public float getFloat(String key, float defValue) {
        Object v = store().getAll().get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override public boolean getBoolean(String key, boolean defValue) {
        Object v = store().getAll().get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override public Editor edit() { return this; }

    /**
     * Listeners are registered on the SharedPreferences underneath, so they hear this store's
     * writes. MMKV itself throws UnsupportedOperationException here and in unregister. It also
     * throws from getAll(), which in this stub returns the stored map.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store().unregisterOnSharedPreferenceChangeListener(listener);
    }

    // ---------- Editor: every write is stored at once ----------
    @Override public Editor putString(String key, String value) { store().edit().putString(key, value).commit(); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { store().edit().putStringSet(key, values).commit(); return this; }
    @Override public Editor putInt(String key, int value) { store().edit().putInt(key, value).commit(); return this; }
    @Override public Editor putLong(String key, long value) { store().edit().putLong(key, value).commit(); return this; }
    @Override public Editor putFloat(String key, float value) { store().edit().putFloat(key, value).commit(); return this; }
    @Override public Editor putBoolean(String key, boolean value) { store().edit().putBoolean(key, value).commit(); return this; }
    @Override public Editor remove(String key) { store().edit().remove(key).commit(); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}

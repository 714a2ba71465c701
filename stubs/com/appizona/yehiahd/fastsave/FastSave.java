package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stand-in for FastSave: a working key-value store of strings and Gson-encoded objects in the
 * app's SharedPreferences file "FastSave".
 */
public class FastSave {
    private static FastSave instance;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private FastSave(Context context) {
        prefs = context.getSharedPreferences("FastSave", Context.MODE_PRIVATE);
    }

    /** Opens the store; must run before {@link #getInstance()}. */
    public static void init(Context context) {
        instance = new FastSave(context);
    }

    /** Throws IllegalStateException before {@link #init(Context)}. */
    public static FastSave getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FastSave.init(context) not called");
        }
        return instance;
    }

    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /** Stores the object as JSON. */
    public void saveObject(String key, Object value) {
        saveString(key, gson.toJson(value));
    }

    /** The stored object, or null if none is stored under the key. */
    public <T> T getObject(String key, Class<T> type) {
        return gson.fromJson(prefs.getString(key, null), type);
    }
}

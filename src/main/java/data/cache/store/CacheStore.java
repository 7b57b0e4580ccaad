package data.cache.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.shared.account.AppContext;

/**
 * A small persistent cache over SharedPreferences: numbers in "cache_long", objects as their class
 * name and Gson JSON in "cache_object", so a number and an object may share a key.
 */
public final class CacheStore {
    private static final Gson GSON = new Gson();

    private CacheStore() {
    }

    private static SharedPreferences prefs(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs("cache_long").getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs("cache_long").edit().putLong(key, value).apply();
    }

    public static Object get(String key) {
        String entry = prefs("cache_object").getString(key, null);
        if (entry == null) {
            return null;
        }
        int split = entry.indexOf('\n');
        try {
            return GSON.fromJson(entry.substring(split + 1), Class.forName(entry.substring(0, split)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void putObject(String key, Object value) {
        prefs("cache_object").edit().putString(key, value.getClass().getName() + '\n' + GSON.toJson(value)).apply();
    }
}

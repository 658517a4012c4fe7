/*
 * Stand-in for the maker's devsuit library (not served), written from the app's callers:
 * a named SharedPreferences file with the getters and putters the app uses.
 */
package me.leon.devsuit.android;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpHelper {

    private final SharedPreferences sp;

    private SpHelper(String name) {
        sp = DevSuitInitializer.app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The app's default preference file. */
    public static SpHelper getInstance() {
        return getInstance(DevSuitInitializer.app().getPackageName() + "_preferences");
    }

    public static SpHelper getInstance(String name) {
        return new SpHelper(name);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}

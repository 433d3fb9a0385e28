/*
 * Stores app settings in one private SharedPreferences file named after the app package. The
 * single enum instance means every caller shares the same store. init must run before any read,
 * write or remove, because each of those uses the stored instance. Every typed accessor uses the
 * name() of a SharedPreferenceFields constant as its key.
 */
package com.dordezo.prasarbharati.utils;

import android.content.Context;
import android.content.SharedPreferences;

public enum SharedPreferenceProvider {
    INSTANCE;

    public SharedPreferences getSharedPreferencesInstance() {
        return sharedPreferences;
    }

    private SharedPreferences sharedPreferences;

    /**
     * Only the first call opens the file; later calls, even with a different Context, keep the
     * existing instance.
     */
    public void init(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public String read(final SharedPreferenceFields key, final String defValue) {
        return sharedPreferences.getString(key.name(), defValue);
    }

    public void remove(final SharedPreferenceFields key) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // read right after this already misses the key.
        sharedPreferences.edit().remove(key.name()).apply();
    }

    /**
     * String, Float, Boolean, Integer and Long values share one key space, because each key is
     * just the enum constant's name.
     */
    public void write(final SharedPreferenceFields key, final String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key.name(), value);
        editor.apply();
    }

    /**
     * The boxed default is unboxed for the lookup, so passing null throws NullPointerException. If
     * the key holds a value of another type, getFloat throws ClassCastException.
     */
    public Float read(final SharedPreferenceFields key, final Float defValue) {
        return sharedPreferences.getFloat(key.name(), defValue);
    }

    public boolean read(final SharedPreferenceFields key, final Boolean defValue) {
        return sharedPreferences.getBoolean(key.name(), defValue);
    }

    public Integer read(final SharedPreferenceFields key, final Integer defValue) {
        return sharedPreferences.getInt(key.name(), defValue);
    }

    public void write(final SharedPreferenceFields key, final Float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key.name(), value);
        editor.apply();
    }

    public Long read(final SharedPreferenceFields key, final Long defValue) {
        return sharedPreferences.getLong(key.name(), defValue);
    }

    public void write(final SharedPreferenceFields key, final Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key.name(), value);
        editor.apply();
    }

    public void write(final SharedPreferenceFields key, final Integer value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key.name(), value);
        editor.apply();
    }

    public void write(final SharedPreferenceFields key, final Long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key.name(), value);
        editor.apply();
    }
}

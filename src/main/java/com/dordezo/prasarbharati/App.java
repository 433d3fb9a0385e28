/*
 * Runs once per process before any other component is created. It prepares the shared preferences
 * and sets the app-wide night mode.
 */
package com.dordezo.prasarbharati;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

/**
 * Initialises the preference store before any screen, service or receiver reads it, whichever
 * component the process starts with, and applies the theme that SettingsFragment stored.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The theme check below reads through the provider, so init must come first.
        SharedPreferenceProvider.INSTANCE.init(this);
        // When no dark_mode key is stored, the night mode stays at AppCompat's default rather than
        // being forced to light by read's false fallback.
        if (SharedPreferenceProvider.INSTANCE.getSharedPreferencesInstance().contains(SharedPreferenceFields.dark_mode.name())) {
            boolean dark = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.dark_mode, false);
            AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}

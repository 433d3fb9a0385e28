package com.dordezo.prasarbharati;

import android.app.Application;

import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

/**
 * Initialises the preference store before any screen, service or receiver reads it, whichever
 * component the process starts with.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferenceProvider.INSTANCE.init(this);
    }
}

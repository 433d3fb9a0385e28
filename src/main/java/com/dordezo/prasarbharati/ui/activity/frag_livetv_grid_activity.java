/*
 * An activity with no layout of its own: the fragment fills android.R.id.content directly.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.livetv.LiveTvGridFragment;

/**
 * The live-TV grid as a screen of its own: hosts LiveTvGridFragment in the content area.
 */
public class frag_livetv_grid_activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager restores the existing fragment. Adding
        // a new one only on first creation avoids two stacked grids.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LiveTvGridFragment())
                    .commit();
        }
    }
}

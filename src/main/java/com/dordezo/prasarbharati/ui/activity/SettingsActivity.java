/*
 * Hosts the preference screens in a full-screen activity with a toolbar and a native ad frame.
 * onCreate puts the root SettingsFragment into R.id.fragment. When a nested preference screen is
 * opened, onPreferenceStartScreen swaps in another SettingsFragment and pushes it on the back
 * stack. The toolbar arrow, Up and the Back key all go through onBackPressed, so each press pops
 * one nested screen before the activity itself closes.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import ads.AdsHelper;

import com.dordezo.prasarbharati.R;

import app.util.ActivityUtils;
import app.util.TvDeviceDetector;

import settings.SettingsFragment;

public class SettingsActivity extends AppCompatActivity implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // requestWindowFeature must run before setContentView or the framework throws. The
        // layout's own Toolbar then becomes the action bar in place of the removed window title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_settings);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setDisplayShowHomeEnabled( true );
        }
        toolbar.setNavigationOnClickListener(this::navigateBack);

        // Only on a fresh start: after recreation the fragment manager restores the current
        // fragment and its back stack itself, and replacing here would throw away the nested
        // screen the user was on.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment=new SettingsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment,settingsFragment).commit();
        }

        if (TvDeviceDetector.isTelevision(SettingsActivity.this)) {
            ActivityUtils.setupForTv( SettingsActivity.this );
        }

        FrameLayout frameLayout = findViewById(R.id.fb_banner_container);
        // Fills the banner frame with a native ad. The 700 is handed to AdsHelper unchanged.
        new AdsHelper(SettingsActivity.this).loadNativeAdInFrame(frameLayout,700);


    }

    /**
     * The toolbar navigation click uses the same back handling as Up and the system Back key.
     */
    private void navigateBack(View v){
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks Up as handled, so no default parent navigation runs as well.
        onBackPressed();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a nested preference screen in a new SettingsFragment. The same pref.getKey() value is used
     * as the root argument, the fragment tag and the back-stack name. Returning true tells the
     * caller the screen was handled.
     */
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {

        // A new fragment for each opened screen. ARG_PREFERENCE_ROOT makes it show the subtree
        // under the tapped screen's key.
        Fragment fragment = new SettingsFragment();

        Bundle args = new Bundle();
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.getKey());
        fragment.setArguments(args);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The open transition animates the new screen in. Popping the back-stack entry later
        // restores the previous fragment in R.id.fragment.
        ft.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.replace(R.id.fragment, fragment, pref.getKey());
        ft.addToBackStack( pref.getKey());
        ft.commit();
        return true;

    }
}

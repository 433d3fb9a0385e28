/*
 * Full-screen screen that lists package names from InstalledAppHelper's getLauncherPackageNames in
 * a one-column grid through UninstallAppsAdapter. Only two buttons leave it: exit, which finishes
 * the task and stops the process, and refresh, which starts MainActivity and closes this screen.
 * Up and Back both do nothing here.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordezo.prasarbharati.MainActivity;
import com.dordezo.prasarbharati.R;

import app.adapter.UninstallAppsAdapter;

import app.util.ActivityUtils;
import app.util.InstalledAppHelper;
import app.util.TvDeviceDetector;

public class delete_package extends AppCompatActivity  {
    public Context appContext;
    public Toolbar toolbar;
    public Button exitButton;

    public Button refreshButton;

    public RecyclerView recyclerView;
    public UninstallAppsAdapter adapter;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView( R.layout.delete_activity);
        exitButton = findViewById( R.id.exit);
        refreshButton=findViewById( R.id.refresh);

        toolbar = findViewById( R.id.toolbar );
        setSupportActionBar(toolbar);

        if (TvDeviceDetector.isTelevision(delete_package.this)) {
            ActivityUtils.setupForTv( delete_package.this );
        }

        getSupportActionBar().setTitle("Sniffer Apps Detected");
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setHomeButtonEnabled(true);

        exitButton.setOnClickListener(this::exitApp);
        appContext=getApplicationContext();
        refreshButton.setOnClickListener(this::openMainActivity);
        recyclerView = findViewById(R.id.recycler_view);
        // A grid with a span count of 1 lays items out as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(layoutManager);

        // The package list is read once, at creation. Refreshing goes back through MainActivity
        // rather than reloading this adapter.
        adapter = new UninstallAppsAdapter(appContext, new InstalledAppHelper(appContext).getLauncherPackageNames());
        recyclerView.setAdapter(adapter);

    }

    private void exitApp(View v){

        finish();
        finishAffinity(); // Finish all the activities under same package/task
        // After the activities are finished, System.exit(0) also stops the process itself.
        System.exit(0);

    }

    private void openMainActivity(View v){

        // Starts MainActivity as a new entry and finishes this screen, so Back cannot return to
        // it.
        Intent i = new Intent(delete_package.this, MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Returning false without navigating leaves the Up arrow visible but doing nothing.
        return false;
    }

    @Override
    public void onBackPressed() {
    }

}

/*
 * Full-screen list of stored notifications, shown in the reverse of the order they are emitted.
 * onCreate gets NotificationsViewModel, calls init and observes its notifications LiveData. Each
 * emission rebuilds the adapter and shows an animation and empty text when the list is empty. The
 * toolbar's delete item asks for confirmation, deletes the list currently shown through the Room
 * DAO, then starts MainActivity.
 */
package com.dordezo.prasarbharati.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdsHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.dordezo.prasarbharati.MainActivity;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;

import app.util.ActivityUtils;
import app.util.TvDeviceDetector;

import database.DatabaseClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.NotificationsAdapter;

import viewmodel.NotificationsViewModel;

public class notifications_activity extends AppCompatActivity {

    public NotificationsAdapter adapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public MaterialTextView emptyText;
    /**
     * Holds the last emitted list, already reversed; the delete action passes this same list to
     * deleteAll.
     */
    public List<RoomNotificationsModel> notifications = new ArrayList<>();

    public NotificationsViewModel viewModel;

    public LottieAnimationView animationView;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.notifications_data);
        viewModel = new ViewModelProvider(notifications_activity.this).get(NotificationsViewModel.class);
        // init runs here and again in onStart, so on first launch it is called twice in a row.
        viewModel.init(this);


        toolbar = findViewById( R.id.toolbar );
        animationView = findViewById(R.id.animationView);
        emptyText = findViewById(R.id.search);

        setSupportActionBar(toolbar);

        if (TvDeviceDetector.isTelevision(notifications_activity.this)) {
            ActivityUtils.setupForTv( notifications_activity.this );
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        observeNotifications();
    }

    /**
     * Called on the main thread for each LiveData emission while this activity is at least
     * started.
     */
    private void showNotifications(List<RoomNotificationsModel> emitted) {
        // Show the empty state when there are no notifications
        if (emitted.size()==0){
            animationView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            animationView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }

        // The emitted list is kept and reversed in place, not copied. For example, [a, b, c]
        // becomes [c, b, a] in the same object the LiveData delivered.
        notifications = emitted;
        Collections.reverse(notifications);
        // A new adapter is built for each emission instead of notifying the old one, so the list
        // jumps back to the top each time.
        adapter = new NotificationsAdapter(notifications, notifications_activity.this);
        recyclerView.setAdapter(adapter);
    }

    public final void observeNotifications() {
        // The observer is bound to this activity's lifecycle, so it is removed at onDestroy
        // without extra code.
        viewModel.getNotifications().observe(this, this::showNotifications);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        new AdsHelper(this).clearAppOpenAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Runs after super.onBackPressed has already handled Back, on a new AdsHelper made just
        // for this call.
        new AdsHelper(this).release();
    }

    @Override
    public void onStart() {
        // Every start, including a return from the background, calls init again. The null check
        // covers a viewModel not yet assigned by onCreate.
        if (viewModel!=null){
            viewModel.init(notifications_activity.this);
        }
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.checked_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.delete) {

            MaterialAlertDialogBuilder dialogBuilder=new MaterialAlertDialogBuilder( notifications_activity.this, R.style.AlertDialogTheme);
            dialogBuilder.setCancelable(true)
                    .setMessage("Delete All Notifications ?")
                    .setPositiveButton("Yes", (dialog, which) -> {
                        // deleteAll receives the list currently on screen, so rows stored after
                        // the last emission are kept. The DAO is called directly inside the click
                        // handler.
                        DatabaseClient.getInstance(notifications_activity.this).getAppDatabase().getNotificationsDao().deleteAll(notifications);
                        Toast.makeText(getApplicationContext(), "Deleted all Your Notifications" , Toast.LENGTH_LONG).show();
                        // MainActivity is started without finishing this screen, so this screen
                        // stays in the back stack beneath it.
                        startActivity(new Intent( notifications_activity.this,MainActivity.class));
                        dialog.dismiss();
                    }).setNegativeButton("No",(dialog, which) -> dialog.dismiss());
            dialogBuilder.show();

            // Returning true marks delete as handled; other items go to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

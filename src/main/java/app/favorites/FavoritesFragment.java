/*
 * Shows the user's saved live TV channels and radio stations in one grid, with two tabs to switch
 * between them. FavoritesViewModel reads both lists from local databases and publishes each as
 * LiveData. Whichever list's observer is attached rebuilds the RecyclerView adapter and toggles
 * the empty-state animation and text. Tab selection, swipe-to-refresh, TV delete callbacks and the
 * radio long-press dialog all follow the same order: reload from the database, then re-attach the
 * matching observer.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.greedygame.core.app_open_ads.general.AdOrientation;

import ads.AdsHelper;

import app.adapter.RoomGridAdapter;
import app.adapter.RoomRadioAdapter;

import bindings.FragmentFavouritesBinding;

import db.FavoriteRadioDatabase;
import database.FavoriteTvDatabase;

import model.FavoriteTv;

import listener.RadioItemClickListener;

import openads.AdHelper;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public FragmentFavouritesBinding binding;
    public FavoritesViewModel viewModel;
    /**
     * Host activity, captured in onCreate; every database load, adapter and dialog here uses it as
     * the context, so it is null until onCreate has run.
     */
    public Activity activity;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LottieAnimationView emptyAnimation;
    public MaterialTextView emptyText;
    public RoomGridAdapter tvAdapter;
    public RoomRadioAdapter radioAdapter;
    public List<FavoriteTv> tvFavorites = new ArrayList<>();
    public List<RoomRadioModelItem> radioFavorites = new ArrayList<>();


    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root from this method and the
        // framework adds it to the container itself.
        binding = FragmentFavouritesBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the same ViewModel and its LiveData survive when the view is
        // destroyed and recreated while the fragment stays.
        viewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);
        ConstraintLayout view = binding.getRoot();
        tabLayout = binding.tabLayout;
        recyclerView = binding.recyclerview;
        emptyAnimation = binding.animationView;
        emptyText = binding.search;
        swipeRefresh = binding.swipeRefreshLayout;

        Log.d("FAVS", "onCreateView: its called again" + tvFavorites.size());

        // Column count follows orientation: portrait lays items out 3 per row and any other
        // orientation 8, so 10 favorites take 4 rows in portrait and 2 in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = new GridLayoutManager(activity, 3);
        } else {
            layoutManager = new GridLayoutManager(activity, 8);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Both lists are loaded, but only the TV observer is attached, matching the first tab.
        // That tab is selected by default and does not fire onTabSelected when the listener is
        // added.
        viewModel.loadTvFavorites(activity);
        viewModel.loadRadioFavorites(activity);
        observeTvFavorites();
        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.MAGENTA, Color.BLUE);
        // The spinner started by the pull gesture is stopped in showTvFavorites or
        // showRadioFavorites once a non-null list arrives.
        swipeRefresh.setOnRefreshListener(() -> {
            reloadFavorites();
        });
        setupTabs();

        return view;
    }


    public FavoritesFragment() {
    }


    /**
     * Delete callback given to each TV adapter: removes the row by the item's name, then reloads
     * and re-observes so the fresh list reaches showTvFavorites, which builds a new adapter;
     * position only scopes the change notification.
     */
    private void removeTvFavorite(int position, FavoriteTv favoriteitem) {
        FavoriteTvDatabase.getInstance(activity).getAppDatabase().getTVDao().delete(favoriteitem.getName());
        tvAdapter.notifyDataSetChanged();
        tvAdapter.notifyItemRangeChanged(position, 1);
        viewModel.loadTvFavorites(activity);
        observeTvFavorites();
    }

    private void showTvFavorites(List<FavoriteTv> favorites) {
        this.tvFavorites = favorites;
        // A null list leaves the current adapter, empty-state views and refresh spinner as they
        // were.
        if(this.tvFavorites != null){
            Log.d("FAVS",  "onCreateView: its called again"+ tvFavorites.size());
            if (this.tvFavorites.size() == 0){
                emptyAnimation.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No Favourite Live TV Found...");
            }else{
                emptyAnimation.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
            }

            Log.d("FAVS", "onTabSelectedsss: " + tvFavorites.size());

            // A new adapter is made for every delivery instead of updating the old one, so
            // removeTvFavorite needs no list bookkeeping of its own.
            this.tvAdapter = new RoomGridAdapter(tvFavorites, activity,
                    (position, favoriteitem) -> removeTvFavorite(position, favoriteitem)
            );
            recyclerView.setAdapter(tvAdapter);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Radio counterpart of showTvFavorites with the same null and empty handling; its adapter also
     * gets a click listener that opens the player and a long-press listener that asks before
     * deleting.
     */
    private void showRadioFavorites(List<RoomRadioModelItem> favorites) {
        this.radioFavorites = favorites;
        if(radioFavorites != null){
            if (radioFavorites.size() == 0){
                emptyAnimation.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No Favourite Radio Found...");
            }else{
                emptyAnimation.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
            }
            this.radioAdapter = new RoomRadioAdapter(radioFavorites, activity,
                    new RadioItemClickListener() {
                        @Override
                        public void onRadioClick(int position, RadioModelItem radioModelItem, List<RadioModelItem> radioFavorites) {

                        }

                        // The list passed in by the adapter, not the field, goes to the player as
                        // JSON under radio_data with the tapped index, so tapping the third of
                        // five stations sends all five and position 2.
                        @Override
                        public void onRoomRadioClick(int position, RoomRadioModelItem radioModelItem, List<RoomRadioModelItem> radioFavorites) {

                            Intent playerIntent = new Intent(activity, RadioPlayerActivity.class);
                            playerIntent.putExtra("radio_data", new Gson().toJson(radioFavorites));
                            playerIntent.putExtra("position", position);
                            startActivity(playerIntent);
                        }
                    },
                    new RoomRadioAdapter.OnRadioLongClickListener() {
                        // Cancelable dialog: Yes goes to confirmDelete, while No, back or a tap
                        // outside only closes it.
                        @Override
                        public void onItemLongClick(int position, RoomRadioModelItem radioModelItem) {
                            new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setCancelable(true)
                                    .setMessage("Will you confirm to Delete " + radioModelItem.getName())
                                    .setPositiveButton("Yes", (dialog, which) ->
                                            confirmDelete(radioModelItem, position, dialog, which)).setNegativeButton("No", (dialog, which) -> dismissDialog(dialog, which)).show();
                        }

                        // Removes the station by name and closes the dialog, then reloads and
                        // re-observes the radio list so showRadioFavorites rebuilds the grid.
                        private void confirmDelete(RoomRadioModelItem radioModelItem, int position, DialogInterface dialog, int which) {
                            FavoriteRadioDatabase.getInstance(activity).getDatabase().getRadioDao().delete(radioModelItem.getName());
                            dialog.dismiss();
                            radioAdapter.notifyDataSetChanged();
                            radioAdapter.notifyItemRangeChanged(position, 1);
                            viewModel.loadRadioFavorites(activity);
                            observeRadioFavorites();
                        }

                        private static void dismissDialog(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            recyclerView.setAdapter(radioAdapter);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Refreshes both lists and attaches the TV observer, so the spinner stops on TV data. If the
     * radio tab was open, the delayed select fires onTabSelected and reloads TV again; if TV was
     * already open it fires only onTabReselected, which just logs.
     */
    private void reloadFavorites() {
        viewModel.loadTvFavorites(activity);
        viewModel.loadRadioFavorites(activity);
        observeTvFavorites();
        // Switch back to the first tab shortly after the refresh
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run () {
                tabLayout.getTabAt(0).select();
            }
        }, 100);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Clears the app-open ad through AdsHelper when the fragment itself is destroyed, not only
        // its view.
        new AdsHelper(activity).clearAppOpenAd();
    }

    @Override
    public void onStart () {
        Log.d("FAVS", "Recent onStart: ");
        super.onStart();
        // Sets portrait orientation for app-open ads, then reloads both lists so the grid reflects
        // database changes made while the fragment was stopped.
        AdHelper.setOrientation(AdOrientation.PORTRAIT);
        refreshData();
    }

    @Override
    public void onResume () {
        super.onResume();

    }

    @Override
    public void onStop () {
        Log.d("FAVS", "onStop: ");
        super.onStop();

    }

    /**
     * Reloads both lists without touching observers, and only the attached one delivers. The null
     * guard skips the load when onCreateView has not yet assigned the ViewModel.
     */
    public void refreshData () {
        if (viewModel != null) {
            viewModel.loadTvFavorites(activity);
            viewModel.loadRadioFavorites(activity);
        }
    }

    @Override
    public void onDestroyView () {
        Log.d("FAVS", "onDestroyView: ");
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach () {
        super.onDetach();
        Log.d("Frag", "onDetach");
    }

    @Override
    public void onPause () {
        Log.d("FAVS", "onPause: ");
        super.onPause();

    }

    @Override
    public void onAttach (@NonNull Context context){
        super.onAttach(context);

    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Captured here, before onCreateView, because that method already passes it to the layout
        // manager and the loads.
        activity = getActivity();

    }

    @SuppressLint("SetTextI18n")
    public final void observeTvFavorites () {
        // The observer is tied to the view lifecycle and is removed when the view is destroyed.
        // Calling this outside onCreateView..onDestroyView throws IllegalStateException, because
        // no view lifecycle owner exists then.
        // The radio observers go, so a later radio load cannot take over the TV tab's grid.
        viewModel.getRadioFavorites().removeObservers(getViewLifecycleOwner());
        viewModel.getTvFavorites().observe(getViewLifecycleOwner(), this::showTvFavorites);
    }

    @SuppressLint("SetTextI18n")
    public final void observeRadioFavorites () {
        // Mirror of observeTvFavorites: TV observers are removed so a later TV load cannot replace
        // the radio grid, and the same view-lifecycle rule applies.
        viewModel.getTvFavorites().removeObservers(getViewLifecycleOwner());
        viewModel.getRadioFavorites().observe(getViewLifecycleOwner(), this::showRadioFavorites);
    }

    public final void setupTabs () {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the TV tab and 1 the radio tab; any other position does nothing.
                if (tab.getPosition() == 0) {
                    viewModel.loadTvFavorites(activity);
                    observeTvFavorites();
                } else if (tab.getPosition() == 1) {
                    viewModel.loadRadioFavorites(activity);
                    observeRadioFavorites();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.d("FAVS", "onTabReselected: ");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.d("FAVS", "onTabUnselected: ");
            }
        });

        // Fixed left-to-right so the tabs keep their on-screen order under right-to-left locales.
        tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

}

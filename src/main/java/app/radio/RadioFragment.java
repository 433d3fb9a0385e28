/*
 * Shows a grid of radio stations fetched through RadioViewModel, lets text or voice search filter
 * the adapter, and opens the player with the whole list on a tap. onCreateView gets the view
 * model, inflates the binding, copies views into fields with bindViews, then setupSearch wires
 * listeners, picks the column count, attaches an adapter over the static items list and calls
 * loadRadios. loadRadios starts the fetch and observes the LiveData, so each delivered list
 * reaches showRadios, which replaces the adapter. Swipe and retry both go through refreshList,
 * which fetches again.
 */
package app.radio;

import static android.app.Activity.RESULT_OK;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RadioAdapter;
import app.util.ActivityUtils;
import app.util.TvDeviceDetector;

import ads.AdsHelper;

import bindings.FragmentRadioBinding;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dordezo.prasarbharati.R;
import com.google.gson.Gson;
import com.greedygame.core.app_open_ads.general.AdOrientation;

import listener.RadioItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import openads.AdHelper;

/**
 * Each RadioAdapter this fragment builds gets the fragment itself as its click listener.
 */
public class RadioFragment extends androidx.fragment.app.Fragment implements RadioItemClickListener {
    /**
     * Shared by every instance of this fragment. showRadios stores each delivered list here, and
     * refreshList clears that same list in place.
     */
    public static List<RadioModelItem> items = null;
    public FragmentRadioBinding binding;
    /**
     * Variables
     */
    public androidx.appcompat.widget.SearchView searchView;
    public Activity activity;
    public Context context;
    public RecyclerView recyclerView;
    public ImageButton playButton, voiceButton;
    /**
     * Views
     */
    public ProgressBar progressBar;
    public Button retryButton;
    public EditText searchText;
    /**
     * Passed when starting the recognizer and checked in onActivityResult, so only that activity's
     * result is read.
     */
    public final int speechRequestCode = 100;
    /**
     * RecyclerView
     */
    public RadioAdapter adapter;
    /**
     * Only assigned in portrait; in landscape the grid manager is set on the RecyclerView but not
     * kept here, so this stays null.
     */
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Obtained in onCreateView with ViewModelProvider(this), so it is scoped to this fragment and
     * outlives configuration changes.
     */
    public RadioViewModel viewModel;


    /**
     * A null list, which RadioViewModel posts when the request fails, or an empty one shows the
     * retry button.
     */
    private void showRadios(List radios) {
        // Can be null after a failed fetch, which is why refreshList checks before clearing.
        items = radios;
        // An empty list of 0 stations shows retry just like null; a list of 5 hides it.
        retryButton.setVisibility(radios == null || radios.isEmpty() ? View.VISIBLE : View.GONE);
        swipeRefresh.setRefreshing(false);
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        // On null the earlier adapter and its rows stay on screen; only the retry button and the
        // stopped refresh change.
        if (radios != null) {
            // A fresh adapter is built for every delivered list, replacing the one setupSearch
            // attached.
            adapter = new RadioAdapter(radios, activity, this);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    private void onVoiceButtonClick(View view) {
        startVoiceSearch();
    }

    /**
     * Refresh Listener
     */
    private void refreshList() {
        if (items != null) {
            // Clears the list object last delivered, which showRadios also handed to the adapter
            // it built.
            items.clear();
        }
        // adapter is set in setupSearch before the swipe and retry listeners can fire.
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        // The observer loadRadios added with the view gets the new list.
        viewModel.fetchRadios(CommonUtils.getMobileBaseUrl());
    }

    public final void loadRadios() {
        viewModel.fetchRadios(CommonUtils.getMobileBaseUrl());
        // Each call adds another observer, so this runs once per view, from setupSearch. Bound to
        // the view lifecycle, the observer is dropped when the view is destroyed, and LiveData
        // hands a new observer the latest list at once.
        viewModel.getRadios().observe(getViewLifecycleOwner(), this::showRadios);
    }


    /**
     * The field names do not match the binding names: voiceButton comes from btnSpeak,
     * retryButton from retry, and playButton from playTrigger.
     */
    public final void bindViews() {
        shimmerLayout = binding.shimmerView;
        recyclerView = binding.rec;
        voiceButton = binding.btnSpeak;
        progressBar = binding.progressBar;
        retryButton = binding.retry;
        searchView = binding.editText2;
        swipeRefresh = binding.swipeRefreshLayout;
        playButton = binding.playTrigger;
    }

    /**
     * Reads the fields filled by bindViews, so it must run after it; it ends by starting the load.
     */
    public final void setupSearch() {
        // Expanding the SearchView and making it unfocusable keeps the field open without grabbing
        // focus when the screen appears.
        searchView.onActionViewExpanded();
        searchView.setFocusable(false);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("Search Radio Here");
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setColorFilter(Color.BLACK);
        searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(com.dordezo.prasarbharati.R.color.colorAccent));
        // On a television device the activity is also adjusted through ActivityUtils.
        if (TvDeviceDetector.isTelevision(activity)) {
            ActivityUtils.setupForTv(activity);
        }
        searchText.setHintTextColor(getResources().getColor(com.dordezo.prasarbharati.R.color.mx_text_color));
        voiceButton.setOnClickListener(this::onVoiceButtonClick);
        androidx.appcompat.widget.SearchView.OnQueryTextListener queryTextListener = new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // The submitted argument is ignored and the field text is read instead.
                String query = "" + searchText.getText().toString();
                filterRadios(query);
                // Returning false lets the SearchView also run its own default action for the
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filters live on every keystroke; the null check covers text arriving before any
                // adapter exists.
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
                return false;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        swipeRefresh.setColorSchemeColors(Color.BLUE, Color.MAGENTA, Color.BLUE);
        swipeRefresh.setOnRefreshListener(this::refreshList);
        retryButton.setOnClickListener(v -> refreshList());
        progressBar.setVisibility(View.GONE);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only on gaining focus is the soft keyboard requested for the focused child;
                // losing focus does nothing here.
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(v.findFocus(), 0);
                    }
                }
            }
        });
        int orientation = activity.getResources().getConfiguration().orientation;
        // Portrait gets 3 columns, any other orientation 8.
        if (orientation == ORIENTATION_PORTRAIT) {
            layoutManager = new GridLayoutManager(activity, 3);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 8));
        }
        recyclerView.setHasFixedSize(true);
        // items is null on the first creation; after the view is recreated it still holds the last
        // list, because the field is static.
        adapter = new RadioAdapter(items, activity, this);
        recyclerView.setAdapter(adapter);
        // Un-iconifying and then clearing focus leaves the field expanded but with no keyboard
        // showing.
        searchView.setIconified(false);
        searchView.clearFocus();
        loadRadios();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: the speech request code, RESULT_OK, and a non-null Intent.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && null != data) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first entry of EXTRA_RESULTS is the recognizer's top match; it is both written
            // to the field and used to filter.
            searchText.setText(result.get(0));
            filterRadios(result.get(0));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here; the adapters, layout managers, input manager and ad helper all use
        // this reference.
        activity = getActivity();
        Log.d("GridData", "onCreate: its on radio");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RadioViewModel.class);
        // Replaces this thread's StrictMode policy with one that permits every operation, so
        // nothing is flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Inflate the layout for this fragment
        binding = FragmentRadioBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        // bindViews must come first, because setupSearch works only on the fields it fills.
        bindViews();
        setupSearch();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the app-open ad when the fragment itself is destroyed, not just its view.
        new AdsHelper(activity).clearAppOpenAd();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view; the next onCreateView inflates a new one.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("Frag", "onDetach");
    }

    @Override
    public void onPause() {
        // The shimmer is stopped on pause and restarted in onResume, pairing with setupSearch's
        // start.
        shimmerLayout.stopShimmer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerLayout.startShimmer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, setting the ad orientation to portrait whatever the screen
        // orientation.
        AdHelper.setOrientation(AdOrientation.PORTRAIT);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        // If speech_prompt is non-empty, the search text is cleared before listening and the
        // recognizer shows the prompt. The list and its grid stay for the spoken name to filter.
        if (getString(com.dordezo.prasarbharati.R.string.speech_prompt).length() > 0) {
            searchText.setText("");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(com.dordezo.prasarbharati.R.string.speech_prompt));
        }
        try {
            // With no app able to handle speech recognition, the catch shows a short toast
            // instead.
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, getString(com.dordezo.prasarbharati.R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the submit handler and the voice result; it does nothing until an adapter exists.
     */
    public final void filterRadios(String query) {
        if (adapter != null) adapter.getFilter().filter(query);
    }

    @Override
    public void onRadioClick(int position, RadioModelItem radioItem, List<RadioModelItem> radioModelItems) {
        Intent radioIntent = new Intent(context, RadioPlayerActivity.class);
        // The player gets the whole list as JSON under radio_data plus the tapped index under
        // position, so it can move between stations.
        String radioJsonData = new Gson().toJson(radioModelItems);
        radioIntent.putExtra("radio_data", radioJsonData);
        radioIntent.putExtra("position", position);
        startActivity(radioIntent);
    }

    @Override
    public void onRoomRadioClick(int position, RoomRadioModelItem item, List<RoomRadioModelItem> items) {

    }
}

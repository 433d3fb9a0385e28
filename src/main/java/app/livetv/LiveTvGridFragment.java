/*
 * Shows live TV channels in a grid that can be searched by text or voice and narrowed by category
 * and language spinners; tapping a channel opens the player. onCreateView inflates and binds the
 * views, then onViewCreated gets the TvDataViewModel, starts a fetch, wires the search, spinner,
 * retry and refresh listeners, and registers the data observer through loadChannels. Each answer
 * goes to onChannelsLoaded, which stores the list in channels and calls applyFilters to build a
 * fresh GridLiveTvAdapter from the matching items. Text search only filters whichever adapter
 * applyFilters last built. Remote config values then choose which banner and which delayed ad to
 * show.
 */
package app.livetv;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import ads.AdsHelper;

import listeners.GridItemClickListener;

import app.adapter.GridLiveTvAdapter;

import app.util.ActivityUtils;
import app.util.RemoteConfigManager;
import app.util.TvDeviceDetector;

import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.greedygame.core.app_open_ads.general.AdOrientation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import openads.AdHelper;

/**
 * <ul>
 *     <li>activity_live_tv.xml - Root Layout</li>
 * </ul>
 */
public class LiveTvGridFragment extends androidx.fragment.app.Fragment implements GridItemClickListener {

    // region UI Components
    public View rootView;
    /**
     * Placeholder animation shown until the first answer arrives. It is started in onViewCreated
     * and onResume, and stopped in onChannelsLoaded and onPause.
     */
    public com.facebook.shimmer.ShimmerFrameLayout shimmerView;
    public ProgressBar progressBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Stays null until applyFilters first runs, and is replaced by a new instance on every spinner
     * change or data load. Text typed earlier is not passed on to the new instance.
     */
    public GridLiveTvAdapter channelAdapter;
    public androidx.appcompat.widget.SearchView searchView;
    public android.widget.ImageButton speakButton;
/**
 * Obtained with ViewModelProvider(this), so it is scoped to this fragment rather than to the host
 * activity.
 */
public TvDataViewModel viewModel;
    public android.widget.Button retryButton;
    // endregion

    // region Filters & Data
    public android.widget.Spinner categorySpinner, languageSpinner;
    /**
     * After the first load this field holds the list object delivered by the view model, not the
     * ArrayList created here. clear() in the refresh listener or in loadChannelsAndLogEvent
     * therefore empties that shared list.
     */
    public List<com.dordezo.prasarbharati.model.GridTVModel.GridLiveTVModelItem> channels = new ArrayList<>();
    public HashMap<String, String> categoryCodes;
    /**
     * Maps category spinner labels to the ids compared with getChannelCategoryId, for example
     * "News" to 12. A label with no entry makes get return null, and applyFilters treats that as
     * no category filter.
     */
    public HashMap<String, Integer> categoryIds;
    /**
     * Maps language spinner labels to the ids compared with getChannelLanguageId, for example
     * "Tamil" to 8. A missing label means no language filter.
     */
    public HashMap<String, Integer> languageIds;
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    // endregion

    // region Voice Search
    public EditText searchEditText;
    /**
     * Links the request made in startVoiceSearch to the result checked in onActivityResult.
     */
    public final int SPEECH_REQUEST_CODE = 100;
    // endregion

    // region Remote Config & Ads
    public FirebaseRemoteConfig remoteConfig;
    public RemoteConfigManager remoteConfigManager;
    public AdView admobBanner;
    public LinearLayout fbBannerContainer;
    // endregion

    // region Misc
    public Activity hostActivity;
    public String screenName = "GridLiveTV";
    // endregion

    public androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public LiveTvGridFragment() {}

    // region Lifecycle Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as the context for toasts, ads, the adapter and system services in the rest of the
        // class.
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.activity_live_tv, container, false);
        // The listeners set in onViewCreated use these fields, so binding has to happen here,
        // before onViewCreated runs.
        bindViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TvDataViewModel.class);
        // The fetch starts before loadChannels registers the observer further down in this method.
        viewModel.fetchGridLiveTv(CommonUtils.getMobileBaseUrl());

        // Opens the search field expanded instead of as a collapsed icon.
        searchView.onActionViewExpanded();
        searchView.setFocusable(false);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("Search Channel Here");

        ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_button);
        searchIcon.setColorFilter(android.graphics.Color.BLACK);

        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorAccent));

        shimmerView.startShimmer();
        shimmerView.setVisibility(View.VISIBLE);

        // Keeps the soft keyboard in step with focus on the search text field.
        searchEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hideKeyboard();
            } else {
                showKeyboard();
            }
        });

        // Focus and show keyboard
        if (searchEditText.requestFocus()) {
            showKeyboard();
        }

        // Sets the orientation used by the open ads helper.
        AdHelper.setOrientation(AdOrientation.PORTRAIT);
        searchEditText.setHintTextColor(getResources().getColor(R.color.mx_text_color));

        speakButton.setOnClickListener(v -> startVoiceSearch());
        // The progress bar shown here is hidden again by onChannelsLoaded when the refetch
        // answers.
        retryButton.setOnClickListener(v -> {
            retryButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            viewModel.fetchGridLiveTv(CommonUtils.getMobileBaseUrl());
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering uses the field's current text, not the query argument.
                String typedText = searchEditText.getText().toString();
                filterChannels(typedText);
                // Returning false lets SearchView carry out its default submit handling after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing filters only once an adapter exists. Each change is passed to it
                // unchanged.
                if (channelAdapter != null) {
                    channelAdapter.getFilter().filter(newText);
                    Log.d("GridData", "onQueryTextChange: " + newText);
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Show the keyboard if the SearchView gains focus
                    InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(view.findFocus(), 0);
                    }
                }
            }
        });

        // Setup layout based on orientation
        if (getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
            layoutManager = new GridLayoutManager(hostActivity, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(channelAdapter);
            // Keeps the field expanded, then clears the focus requested above so the grid starts
            // without a focused search box.
            searchView.setIconified(false);
            searchView.clearFocus();
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(hostActivity, 8));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(channelAdapter);
            searchView.setIconified(false);
            searchView.clearFocus();
        }

        // Map category names to codes

        categoryCodes = new HashMap<>();
        // Category names mapped to string codes; applyFilters reads categoryIds, not this map.
        categoryCodes.put("Entertainment", "1");
        categoryCodes.put("News", "4");
        categoryCodes.put("Movies", "2");
        categoryCodes.put("Documentary", "6");
        categoryCodes.put("Sports", "5");
        categoryCodes.put("Kids", "7");
        categoryCodes.put("USA Ch.", "10");
        categoryCodes.put("Food", "8");
        categoryCodes.put("Music", "3");
        categoryCodes.put("Regional", "14");
        categoryCodes.put("Devotional", "15");

        categoryIds = new HashMap<>();
        languageIds = new HashMap<>();

        categoryIds.put("Entertainment", 5);
        categoryIds.put("Movies", 6);
        categoryIds.put("Kids", 7);
        categoryIds.put("Sports", 8);
        categoryIds.put("Lifestyle", 9);
        categoryIds.put("Infotainment", 10);
        categoryIds.put("Religious", 11);
        categoryIds.put("News", 12);
        categoryIds.put("Music", 13);
        categoryIds.put("Regional", 14);
        categoryIds.put("Devotional", 15);
        categoryIds.put("Business News", 16);

        languageIds.put("Hindi", 1);
        languageIds.put("Marathi", 2);
        languageIds.put("Punjabi", 3);
        languageIds.put("Urdu", 4);
        languageIds.put("Bengali", 5);
        languageIds.put("English", 6);
        languageIds.put("Malayalam", 7);
        languageIds.put("Tamil", 8);
        languageIds.put("Gujarati", 9);
        languageIds.put("Odia", 10);
        languageIds.put("Telugu", 11);
        languageIds.put("Bhojpuri", 12);
        languageIds.put("Kannada", 13);
        languageIds.put("Assamese", 14);
        languageIds.put("Nepali", 15);
        languageIds.put("French", 16);

        // Spinners also report their initial selection, so applyFilters can run before any data
        // arrives. With an empty channels list the grid is simply hidden.
        categorySpinner = view.findViewById(R.id.categorySpinner);
        languageSpinner = view.findViewById(R.id.languageSpinner);

        categorySpinner.setVisibility(View.VISIBLE);
        languageSpinner.setVisibility(View.VISIBLE);

        categorySpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Any selection change in either spinner rebuilds the adapter from the full
                // channels list.
                applyFilters();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) { }
        });

        languageSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                applyFilters();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) { }
        });

        // Colours cycled by the pull-to-refresh spinner.
        swipeRefresh.setColorSchemeColors(android.graphics.Color.BLUE,  android.graphics.Color.MAGENTA,android.graphics.Color.BLUE);

        // A refresh empties the current list and refetches; the view's one observer gets the
        // answer, so the refresh spinner stops when the fetch answers, with data or without.
        swipeRefresh.setOnRefreshListener(() -> {
            // Clear existing dataset
            if (channels != null) {
                channels.clear();
            }
            viewModel.fetchGridLiveTv(CommonUtils.getMobileBaseUrl());
        });

        // On television devices the host activity gets its TV-specific setup.
        if (TvDeviceDetector.isTelevision(hostActivity)) {
            ActivityUtils.setupForTv(getActivity());
        }

        // Registers the data observer. It must come after viewModel is assigned above.
        loadChannels();

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // HOURS.toSeconds(0) is 0 seconds, so the fetch asks for fresh values instead of using
        // cached ones.
        long cacheExpiration = java.util.concurrent.TimeUnit.HOURS.toSeconds(0);

        Task<Void> fetchTask = remoteConfig.fetch(cacheExpiration);
        remoteConfigManager = RemoteConfigManager.getInstance();
        // The listener is tied to the activity's lifecycle. On success the manager's config is
        // fetched and activated; on failure a short toast is shown.
        fetchTask.addOnCompleteListener(getActivity(),
                task -> {
                    if (task.isSuccessful()) {
                        remoteConfigManager.remoteConfig.fetchAndActivate();
                    } else {
                        String toastText = "Playing...";
                        android.widget.Toast.makeText(hostActivity, toastText, android.widget.Toast.LENGTH_SHORT).show();
                    }
                });

        // This read happens straight after the asynchronous fetch is started, so it sees the
        // values that were already active, not the result of that fetch.
        if (remoteConfigManager.remoteConfig.getString("grid_ads_banner")
                .equals("sdx")) {
            loadSdxBanner();
        } else {
            loadAdmobBanner();
        }

        // Both branches wait 2000 ms. "sdx" selects the interstitial path; any other value loads
        // the banner instead.
        android.os.Handler handler = new android.os.Handler();
        if (remoteConfigManager.remoteConfig.getString("grid_ads_inter")
                .equals("sdx")) {
            handler.postDelayed(this::showInterstitialIfOnline, 2000);
        } else {
            handler.postDelayed(this::showFallbackAdmobBanner, 2000);
        }
    }


    /**
     * Fallback used when the interstitial is not chosen by remote config.
     */
    private void showFallbackAdmobBanner() {
        loadAdmobBanner();
    }

    public final void loadAdmobBanner() {
    }

    /**
     * Creates a helper each call and puts its banner into the container bound from
     * fb_banner_container.
     */
    public final void loadSdxBanner() {
        AdsHelper adsHelper = new AdsHelper(hostActivity);
        adsHelper.loadBannerAd(fbBannerContainer);
    }

    /**
     * Interstitials are skipped on television devices and shown everywhere else.
     */
    private void showInterstitialIfOnline() {
        if (TvDeviceDetector.isTelevision(hostActivity)) {
            // Skip showing interstitial on TV
            return;
        }
        showInterstitialAd();
    }

    public final void showInterstitialAd() {
        // A new helper is created for each interstitial request.
        AdsHelper adsHelper = new AdsHelper(hostActivity);
        adsHelper.showInterstitialAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful speech result with data is used. The first entry of EXTRA_RESULTS is
        // the recognizer's top match; it fills the search box and filters the grid.
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchEditText.setText(results.get(0));
            filterChannels(results.get(0));
        }
    }

    // endregion

    // region Binding & UI Setup

    public final void bindViews() {
        // Every view used later is looked up here; the search view is bound from the id editText2.
        speakButton = rootView.findViewById(R.id.btnSpeak);
        shimmerView = rootView.findViewById(R.id.shimmerView);
        fbBannerContainer = rootView.findViewById(R.id.fb_banner_container);
        admobBanner = rootView.findViewById(R.id.admob_banner_container);
        progressBar = rootView.findViewById(R.id.progressBar);
        retryButton = rootView.findViewById(R.id.retry);
        searchView = rootView.findViewById(R.id.editText2);
        recyclerView = rootView.findViewById(R.id.rec);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
    }



    // endregion

    // region Channel Loading & Observers


    public final void loadChannels() {
        // Kept as the public entry point and delegates the work to loadChannelsAndLogEvent.
        loadChannelsAndLogEvent();
    }

    private void onChannelsLoaded(List<GridLiveTVModelItem> data) {
        // The field takes the LiveData list itself. A null (failed) or empty list shows the retry
        // button.
        this.channels = data;
        retryButton.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        // Whatever the outcome, the loading indicators (shimmer, swipe spinner, progress bar) are
        // all stopped.
        shimmerView.stopShimmer();
        shimmerView.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        // For non-null data the current adapter is attached first, then applyFilters replaces it
        // with one built from the new list and the spinner selections.
        if (data != null) {
            recyclerView.setAdapter(channelAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            applyFilters();
        }
    }

    @Override
    public void onGridItemClick(int position, GridLiveTVModelItem item) {
        String streamUrl;
        // The stream URL depends on the source: "youtube" and "ytc" go through getLiveStreamUrl,
        // "youtube_normal" through getVideoStreamUrl and "lcs" through getSignedStreamUrl. "ddz"
        // and "zee" return without opening anything, and any other source uses the link unchanged.
        switch (item.getSource()) {
            case "youtube":
            case "ytc":
                streamUrl = CommonUtils.getLiveStreamUrl(item.getLink());
                break;
            case "youtube_normal":
                streamUrl = CommonUtils.getVideoStreamUrl(item.getLink());
                break;
            case "ddz":
            case "zee":
                return;
            case "lcs":
                streamUrl = CommonUtils.getSignedStreamUrl(item.getLink());
                break;
            default:
                streamUrl = item.getLink();
                break;
        }
        // If no URL could be resolved, a toast is shown and the player is not started.
        if (CommonUtils.isEmpty(streamUrl)) {
            Toast.makeText(hostActivity, "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
            return;
        }
        // The player receives the URL as the intent data, plus the whole item as Gson JSON and its
        // header and metadata fields as separate extras.
        Intent intent = new Intent(hostActivity, PlayerActivity.class);
        intent.setData(Uri.parse(streamUrl));
        intent.setAction("com.sonyten.tensports.player.action.VIEW");
        intent.putExtra("data_model", new Gson().toJson(item));
        intent.putExtra("position", position);
        intent.putExtra("name", item.getName());
        intent.putExtra("icon", item.getIcon());
        intent.putExtra("link", item.getLink());
        intent.putExtra("user_agent", item.getUsAg());
        intent.putExtra("referer", item.getRefe());
        intent.putExtra("origin", item.getOrig());
        intent.putExtra("cookie", item.getCook());
        intent.putExtra("source", item.getSource());
        intent.putExtra("lang", item.getLang());
        intent.putExtra("visibility", item.getVisibility());
        intent.putExtra("Channel_id", item.getChannelId());
        startActivity(intent);
    }


    public final void loadChannelsAndLogEvent() {
        // Empties the current list before the observer is registered.
        if (channels != null) {
            channels.clear();
        }
        // The observer is tied to the view lifecycle, so it stops receiving updates when the view
        // is destroyed. This runs once per view, from onViewCreated; a swipe refresh only fetches
        // again and this observer gets the answer.
        viewModel.getGridLiveData().observe(getViewLifecycleOwner(), this::onChannelsLoaded
        );



        // Logs a select-content event carrying the build id and the device id.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Build.ID);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Identify-|TV_TAB_DATA");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "frag_live_tv_grid_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, CommonUtils.getDeviceId());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
    // endregion

    // region Voice Search

    public final void startVoiceSearch() {
        // Free-form recognition in the device's default locale.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        searchEditText = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        String speechPrompt = getString(R.string.speech_prompt);

        // The prompt extra and the clearing of the search text happen only when the prompt string
        // is non-empty.
        if (speechPrompt.length() > 0) {
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                searchEditText.setText("");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Devices with no speech recognizer throw ActivityNotFoundException here, and a short
        // message is shown instead.
        try {
            startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(hostActivity, getString(R.string.speech_not_supported), android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public final void showKeyboard() {
        // Can be reached before onViewCreated has looked up the field, hence the null check.
        if (searchEditText == null) {
            return;
        }
        // SHOW_FORCED is used only when the field actually takes focus.
        if (searchEditText.requestFocus()) {
            InputMethodManager imm = ContextCompat.getSystemService(getActivity(), InputMethodManager.class);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    public final void hideKeyboard() {
        if (searchEditText == null)
            return;

        // The window token of the field identifies which window's keyboard to hide. Clearing focus
        // afterwards calls the focus listener with hasFocus false.
        InputMethodManager imm = ContextCompat.getSystemService(getActivity(), InputMethodManager.class);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        searchEditText.clearFocus();
    }

    // endregion

    // region Filtering Channels

    public final void filterChannels(String query) {
        // Before applyFilters has built an adapter the query is ignored; afterwards it only
        // narrows the current spinner-filtered set.
        if (channelAdapter != null) {
            channelAdapter.getFilter().filter(query);
        }
    }

    @android.annotation.SuppressLint("WrongConstant")
    public final void applyFilters() {
        List<GridLiveTVModelItem> filteredList = new ArrayList<>();

        int catId = 0, langId = 0;
        try {
            catId = categoryIds.get(categorySpinner.getSelectedItem().toString());
        } catch (Exception ignored) {}

        try {
            langId = languageIds.get(languageSpinner.getSelectedItem().toString());
        } catch (Exception ignored) {}

        if (channels != null) {
            for (GridLiveTVModelItem channel : channels) {
                boolean categoryMatch = (catId == 0) || (channel.getChannelCategoryId() == catId);
                boolean languageMatch = (langId == 0) || (channel.getChannelLanguageId() == langId);

                if (categoryMatch && languageMatch) {
                    filteredList.add(channel);
                }
            }
        }

        // A new adapter is built on every call. When nothing matches, the grid is hidden and the
        // previously attached adapter stays on the RecyclerView.
        channelAdapter = new GridLiveTvAdapter(filteredList, hostActivity, hostActivity, this);
        if (filteredList.size() > 0) {
            recyclerView.setAdapter(channelAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    // endregion

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the placeholder animation every time the fragment resumes.
        shimmerView.startShimmer();
    }

    @Override
    public void onPause() {
        // Stops the animation before the superclass pause runs.
        shimmerView.stopShimmer();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the activity held by the open ads helper when the fragment is destroyed.
        AdHelper.setActivity(null);
    }
}

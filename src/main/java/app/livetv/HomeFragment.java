/*
 * Shows the home screen: a carousel of slider items above a RecyclerView of home sections, with a
 * shimmer placeholder until data arrives. onCreateView starts the home request in TvDataViewModel,
 * choosing the TV or mobile endpoint through TvDeviceDetector. onViewCreated sets up the list and
 * calls loadData, which requests sliders from SliderViewModel on non-TV devices and subscribes to
 * both LiveData streams, whose observers feed showSliders and showHomeItems. Pull-to-refresh
 * repeats the request and loadData. Tapping a slider opens a link, the network stream screen, or
 * PlayerActivity with a URL derived from the item's source; sliderItems, homeItems and selectedUrl
 * are shared by the page builder, observers and click handlers.
 */
package app.livetv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ads.AdsHelper;

import com.bumptech.glide.Glide;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Home.HomeModelItem;
import com.dordezo.prasarbharati.model.Slider.SliderModelItem;
import com.dordezo.prasarbharati.networkstream.NetworkStreamActivity;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.greedygame.core.app_open_ads.general.AdOrientation;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import app.util.TvDeviceDetector;
import bindings.FragmentHomeBinding;
import openads.AdHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.HomeAdapter;

public class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroy; bindViews copies its views into the fields
     * below, which the rest of the class uses instead.
     */
    public FragmentHomeBinding binding;
    public SliderViewModel sliderViewModel;
    public TvDataViewModel tvDataViewModel;
    public CarouselView carouselView;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout contentLayout;
    public ShimmerFrameLayout shimmerLayout;
    public ImageView posterImage;
    /**
     * Read from shared preferences with a default of false in both onCreate and onCreateView; when
     * true, onResume shows an app-open ad on non-TV devices.
     */
    public boolean resumeAds;
    public LinearLayout bannerContainer;

    /**
     * showSliders replaces this reference with the list the LiveData delivers; the page builder
     * and click handlers index into whichever list it holds when they run.
     */
    public List<SliderModelItem> sliderItems = new ArrayList<>();
    /**
     * The same instance is handed to HomeAdapter in onViewCreated, so it is cleared and refilled
     * in place rather than reassigned.
     */
    public final List<HomeModelItem> homeItems = new ArrayList<>();
    public Activity activity;
    /**
     * Stream URL worked out by the latest slider click; empty until then.
     */
    public String selectedUrl;
    /**
     * Holds only the page built by the latest viewListener call, since each call overwrites it.
     */
    public View currentView;

    public HomeFragment() {
        selectedUrl = "";
    }

    @SuppressLint("SetTextI18n")
    public final ViewListener viewListener = new ViewListener() {
        @Override
        public View setViewForPosition(int position) {
            if (sliderItems.get(position).getCategory().equals("facebook")) {
                currentView = getLayoutInflater().inflate(R.layout.native_layout, null);
                FrameLayout frameLayout = currentView.findViewById(R.id.fr_ads);
                AdsHelper adsHelper = new AdsHelper(activity);
                adsHelper.loadNativeAd(frameLayout);
            } else {
                currentView = getLayoutInflater().inflate(R.layout.slider, null);
                ImageView imageView = currentView.findViewById(R.id.imageView2);
                TextView title = currentView.findViewById(R.id.slider_text);
                title.setText("" + sliderItems.get(position).getName());
                CardView cardView = currentView.findViewById(R.id.cvr);
                // The icon loads asynchronously, scaled to 600 by 300 pixels.
                Picasso.get().load("" + sliderItems.get(position).getIcon()).resize(600, 300).into(imageView);
                // Category picks the click action: "ads" and "web" both open the item's link
                // through openLinkIfValid, "network" opens NetworkStreamActivity, and any other
                // category plays the item as a stream.
                switch (sliderItems.get(position).getCategory()) {
                    case "ads":
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item is looked up again at click time, so the handler reads
                                // the current sliderItems list, not the one the page was built
                                // from.
                                CommonUtils.openLinkIfValid(sliderItems.get(position).getLink(), activity);
                            }
                        });
                        break;
                    case "network":
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(activity, NetworkStreamActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "web":
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonUtils.openLinkIfValid(sliderItems.get(position).getLink(), activity);

                            }
                        });
                        break;

                    default:
                        cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Source decides how the link becomes a playable URL: "youtube"
                                // and "ytc" go through getLiveStreamUrl, "youtube_normal" through
                                // getVideoStreamUrl, "lcs" through getSignedStreamUrl, while
                                // "zee_server" and unknown sources use the link unchanged.
                                switch (sliderItems.get(position).getSource()) {
                                    case "youtube":
                                    case "ytc":
                                        Log.d("HomeFragData", "initializePlayer: its on youtube");
                                        selectedUrl = CommonUtils.getLiveStreamUrl(sliderItems.get(position).getLink());
                                        break;
                                    case "zee":
                                    case "ddz":
                                        Log.d("HomeFragData", "initializePlayer: its on zee");
                                        // these sources are not opened from the slider
                                        return;
                                    case "zee_server":
                                        Log.d("HomeFragData", "initializePlayer: its on zee");
                                        selectedUrl = sliderItems.get(position).getLink();
                                        break;
                                    case "youtube_normal":
                                        Log.d("HomeFragData", "initializePlayer: its on youtube_normal");
                                        selectedUrl = CommonUtils.getVideoStreamUrl(sliderItems.get(position).getLink());
                                        break;
                                    case "lcs":
                                        selectedUrl = CommonUtils.getSignedStreamUrl(sliderItems.get(position).getLink());
                                        break;
                                    default:
                                        selectedUrl = sliderItems.get(position).getLink();
                                }
                                // The whole item is serialised with Gson as "data_model"; the
                                // extras below repeat single fields of the same item.
                                String json = new Gson().toJson(sliderItems.get(position));
                                Intent intent = new Intent(activity, PlayerActivity.class);
                                intent.putExtra("data_model", json);
                                // This check comes after the switch, so a helper that returns null
                                // or an empty string ends the click with a toast and the player is
                                // not started.
                                if (selectedUrl == null || selectedUrl.isEmpty() || selectedUrl.equals("")) {
                                    Toast.makeText(getActivity(), "SomeThing Went Wrong... Try again", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                intent.setData(Uri.parse(selectedUrl));
                                intent.setAction("com.sonyten.tensports.player.action.VIEW");
                                // "position" is the carousel index, the same index used into
                                // sliderItems.
                                intent.putExtra("position", position);
                                intent.putExtra("name", sliderItems.get(position).getName());
                                intent.putExtra("icon", sliderItems.get(position).getIcon());
                                intent.putExtra("link", sliderItems.get(position).getLink());
                                intent.putExtra("user_agent", sliderItems.get(position).getUsAg());
                                intent.putExtra("referer", sliderItems.get(position).getRefe());
                                intent.putExtra("origin", sliderItems.get(position).getOrig());
                                intent.putExtra("cookie", sliderItems.get(position).getCook());
                                intent.putExtra("source", sliderItems.get(position).getSource());
                                intent.putExtra("visibility", sliderItems.get(position).getVisibility());
                                intent.putExtra("lang", sliderItems.get(position).getLang());
                                intent.putExtra("Channel_id", sliderItems.get(position).getChannelId());
                                startActivity(intent);
                            }
                        });
                }

            }
            return currentView;
        }
    };

    /**
     * Pull-to-refresh path. loadData performs these same resets, so the lists are empty before any
     * new data arrives; the carousel keeps its slider list until new sliders replace it.
     */
    private void onRefresh() {
        homeItems.clear();
        loadedKeys.clear();
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        // The same device check as onCreateView picks the endpoint; the response lands in
        // homeLiveData, which the observer from the first load still watches.
        if (TvDeviceDetector.isTelevision(activity)) {
            tvDataViewModel.fetchHomeContent(CommonUtils.getTvHomeUrl());
        } else {
            tvDataViewModel.fetchHomeData(CommonUtils.getMobileBaseUrl());
        }
        loadData();
    }

    /**
     * Must run after binding is inflated; onCreateView calls it so these fields are set before
     * onViewCreated and the later lifecycle callbacks use them.
     */
    public final void bindViews() {
        carouselView = binding.carouselView;
        recyclerView = binding.recyclerview;
        swipeRefreshLayout = binding.swipeContainer;
        shimmerLayout = binding.shimmerView;
        contentLayout = binding.mainLayout;
        posterImage = binding.posterImage;
        bannerContainer = binding.fbBannerContainer;
    }

    private void showSliders(List<SliderModelItem> sliders) {
        // A null list, from a failed request or an error response, leaves the previous sliders and
        // carousel as they are.
        if (sliders != null) {
            sliderItems = sliders;
            // On TV the carousel is hidden but still given the new pages.
            if (TvDeviceDetector.isTelevision(activity))
                carouselView.setVisibility(View.GONE);
            else
                carouselView.setVisibility(View.VISIBLE);
            carouselView.setViewListener(viewListener);
            // Setting the page count makes the carousel build pages through viewListener, so
            // sliderItems must already hold the new list.
            carouselView.setPageCount(sliderItems.size());
            carouselView.setIndicatorVisibility(1);
        } else {
            Log.d("HomeFragData", "noChanged: no_data");
        }
    }

    public final void observeSliders() {
        // One observer per view: a second one would be handed the cached list again.
        if (sliderViewModel.getSliderLiveData().hasObservers()) return;
        sliderViewModel.getSliderLiveData().observe(getViewLifecycleOwner(), sliders -> {
            showSliders(sliders);
        });
    }

    /**
     * Appends to homeItems, so it must be cleared first (loadData does this) or sections would
     * repeat. A null list leaves the loading views untouched; the refresh indicator stops either way.
     */
    private void showHomeItems(List<HomeModelItem> items) {
        swipeRefreshLayout.setRefreshing(false);
        if (items != null) {
            homeItems.addAll(items);
            // Hands the accumulated list to the adapter and re-attaches it, then swaps the shimmer
            // placeholder for the content.
            adapter.updateItems(activity, homeItems);
            recyclerView.setAdapter(adapter);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void observeHomeData() {
        // One observer per view: a second one would append the cached sections again.
        if (tvDataViewModel.getHomeLiveData().hasObservers()) return;
        tvDataViewModel.getHomeLiveData().observe(getViewLifecycleOwner(), items -> {
            showHomeItems(items);
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d("Frag", "onAttach");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cached here and used by most later calls as their Context.
        activity = getActivity();
        resumeAds = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.resumeAds, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both view models are scoped to the fragment, not its view, so they and their last posted
        // lists outlive a destroyed view; a new view's observer receives the cached list at once.
        sliderViewModel = new ViewModelProvider(this).get(SliderViewModel.class);
        tvDataViewModel = new ViewModelProvider(this).get(TvDataViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The request starts before any observer exists; LiveData keeps the posted value, so the
        // later subscription in loadData still receives it.
        if (TvDeviceDetector.isTelevision(activity)) {
            tvDataViewModel.fetchHomeContent(CommonUtils.getTvHomeUrl());
        } else {
            tvDataViewModel.fetchHomeData(CommonUtils.getMobileBaseUrl());
        }
        resumeAds = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.resumeAds, false);
        bindViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the static ad listener and releases the binding.
        AdHelper.setListener(null);
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The shimmer animation stops while paused and restarts in onResume, even when the
        // placeholder is hidden.
        shimmerLayout.stopShimmer();
        Log.d("HomeFragData", "onPause: ");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("HomeFragData", "onResume: ");
        shimmerLayout.startShimmer();
        // The app-open ad runs only on non-TV devices with the preference on, and on every resume,
        // not just the first.
        if (!TvDeviceDetector.isTelevision(activity))
            if (resumeAds)
                showOpenAds();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdHelper.setOrientation(AdOrientation.PORTRAIT);
        // Layout manager and adapter are set before loadData so the home observer has an adapter
        // to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeAdapter(activity, homeItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.MAGENTA, Color.BLUE);
        // showHomeItems turns the spinner off once any response arrives, including a null one.
        swipeRefreshLayout.setOnRefreshListener(() -> onRefresh());
        loadData();
        showBannerAds();
        // The poster is shown and clickable only when the poster_image preference is true; an
        // exception while starting the Glide load is printed and the click listener is still set.
        if (SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.poster_image, false)) {
            try {
                Glide.with(activity)
                        .load("https://cdn.example/images/network.png")
                        .into(posterImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            posterImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NetworkStreamActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * A new AdsHelper is created on every call.
     */
    public final void showOpenAds() {
        Log.d("HomeFragData", "OpenAds: started");
        AdsHelper adsHelper = new AdsHelper(activity);
        adsHelper.loadAppOpenAd();
    }

    /**
     * Cleared together with homeItems in loadData and onRefresh.
     */
    public List<String> loadedKeys = new ArrayList<>();

    /**
     * Clears the home items and loadedKeys (the slider list stays), fetches sliders (non-TV only)
     * and subscribes to home data. The home request itself was started in onCreateView or onRefresh.
     */
    public final void loadData() {
        homeItems.clear();
        loadedKeys.clear();
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        // Sliders are requested only off TV, where the carousel is shown.
        if (!TvDeviceDetector.isTelevision(activity))
            fetchSliders();
        observeHomeData();
    }

    public final void showBannerAds() {
        // Banner ads appear only on TV; the container is made visible before the ad loads into it.
        if (TvDeviceDetector.isTelevision(activity)) {
            Log.d("HomeFragData", "SdxBannerAds: ads!!");
            bannerContainer.setVisibility(View.VISIBLE);
            AdsHelper adsHelper = new AdsHelper(activity);
            adsHelper.loadBannerAd(bannerContainer);
        }
    }

    public final void fetchSliders() {
        // The request goes out even when offline; only the observer depends on connectivity, and
        // when it is skipped the result waits in the LiveData until a later call with network
        // attaches the observer.
        sliderViewModel.fetchSliders(CommonUtils.getMobileBaseUrl());
        if (CommonUtils.isNetworkAvailable(activity)) {
            observeSliders();
        } else {
            // The offline message differs by whether sliders from an earlier load are still in
            // sliderItems.
            if (sliderItems.size() != 0) {
                Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(getActivity(), "No internet connection and data unavailable", Toast.LENGTH_SHORT).show();
        }
    }
}

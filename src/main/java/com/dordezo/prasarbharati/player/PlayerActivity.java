/*
 * Plays one live channel stream full screen with ExoPlayer, next to a scrollable programme
 * schedule, favourite and recent-channel records, ads and custom player controls. onCreate reads
 * the channel's intent extras, binds views, starts a remote config fetch and either restores or
 * resets the saved playback state: autoPlay, itemIndex, playbackPosition and
 * trackSelectionParameters. The lifecycle callbacks build the player in initializePlayer and tear
 * it down in releasePlayer, which saves that state first so the next build resumes from it.
 * initializePlayer takes request headers and the user agent either from the stream link or from
 * intent extras, and a "youtube" extra also starts an RxJava stream lookup whose result
 * buildMediaSources prepares on the same player. A ScheduleLoader AsyncTask fetches the JSON
 * schedule, fills programs and scrolls to the current programme once, and onNewIntent releases
 * everything and reads the new channel again.
 */
package com.dordezo.prasarbharati.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.player.ProgramAdapter;

import ads.AdsHelper;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import com.airbnb.lottie.LottieAnimationView;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.Home.ContentItem;
import com.dordezo.prasarbharati.model.Program;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import database.FavoriteTvDatabase;
import database.RecentLiveTvDatabase;

import extractor.StreamInfoLoader;

import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import model.FavoriteTv;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.apache.commons.lang3.StringUtils;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

import playback.IntentUtil;
import playback.PlayerUtil;
import app.player.TrackSelectionDialog;

import app.livetv.RecentLiveTvItem;

import app.util.RemoteConfigManager;
import app.util.TvDeviceDetector;

public class PlayerActivity extends AppCompatActivity implements View.OnClickListener, StyledPlayerView.ControllerVisibilityListener {
    /**
     * Playlist handed to player.setMediaItems; releasePlayer replaces it with an empty immutable
     * list.
     */
    public List<MediaItem> mediaItems;
    /**
     * Null whenever no player exists: initializePlayer builds one only while this is null, and
     * releasePlayer sets it back to null.
     */
    public ExoPlayer player;
    /**
     * Set while the track selection dialog is open, so a second click in onClick cannot open
     * another; the dialog's dismiss listener clears it.
     */
    public boolean dialogShowing;
    /**
     * Last Tracks value seen by onTracksChanged. It is reset to Tracks.EMPTY on each player build
     * and compared by reference, so the unsupported-track toasts are shown once per distinct
     * value.
     */
    public Tracks currentTracks;
    /**
     * Survives player rebuilds: saveTrackParameters copies it from the live player, and
     * onSaveInstanceState stores it in the bundle.
     */
    public TrackSelectionParameters trackSelectionParameters;
    public StyledPlayerView playerView;
    /**
     * Together with itemIndex and playbackPosition this is the resume state; itemIndex -1 means no
     * saved position, so the player starts from its default.
     */
    public boolean autoPlay;
    public int itemIndex;
    public long playbackPosition;
    public ExoPlayer.Builder playerBuilder;
    /**
     * Assigned only by buildMediaSources; mergedSource is built from videoSource and audioSource.
     */
    public com.google.android.exoplayer2.source.MediaSource videoSource, audioSource, subtitleSource, mergedSource;
    /**
     * Built from PlayerUtil in onCreate and used only by createMediaSourceForType; the player
     * built in initializePlayer reads through httpDataSourceFactory instead.
     */
    public com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;
    public ImageButton selectTracksButton;
    public LinearLayout controlsRoot;
    public TextView debugTextView;
    /**
     * Rebuilt on every player build, carrying the chosen user agent and, in most branches,
     * requestHeaders as default request properties.
     */
    public com.google.android.exoplayer2.upstream.DataSource.Factory httpDataSourceFactory;
    public com.google.android.exoplayer2.util.DebugTextViewHelper debugViewHelper;
    public AppCompatActivity activity;
    /**
     * Flipped by toggleLock; while true, updateControlsVisibility hides every control except the
     * lock button, so the user can still unlock.
     */
    public boolean controlsLocked = false;
    /**
     * Index into the five resize modes of cycleResizeMode, kept in the range 0 to 4.
     */
    public int resizeMode = 0;
    public TextView aspectRatioText, watermark, titleText;
    public ImageView fullscreenButton, lockButton, backArrow;
    public ImageButton favoriteButton;
    /**
     * Registered in onCreate and unregistered in onDestroy; it reacts to changes of the system
     * auto-rotate setting.
     */
    public ContentObserver rotationObserver;
    public LottieAnimationView loadingAnimation;
    //Intent Data
    public String streamUrl = "", iconUrl = "default", channelName = "default", userAgent = "Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/83.0.4103.116 Safari/537.36";
    public ProgressBar bufferingProgress;
    public LinearLayout titleData, centerControls, secondaryControls;
    public List<Program> programs;
    public RecyclerView programsRecycler;
    public ProgramAdapter programAdapter;
    /**
     * Set once, when the activity is constructed; the schedule adapter and updateScheduleScroll
     * both measure "now" against this value.
     */
    public Date currentTime = new Date();
    /**
     * A one-element array handed to ProgramAdapter, so the activity and the adapter share the same
     * slot by reference; it starts at -1.
     */
    public int[] playingIndex = {-1};
    public String defaultLabel = "default";
    /**
     * Filled in initializePlayer and cleared in onNewIntent. Between rebuilds of the same channel
     * it is kept, and repeated keys simply overwrite their earlier values.
     */
    public Map<String, String> requestHeaders = new HashMap<>();
    public FirebaseAnalytics analytics;
    public RemoteConfigManager remoteConfigHelper;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Starts true and is set to false after the first schedule scroll, so the jump to the current
     * programme happens once per activity instance.
     */
    public boolean scheduleScrolled = true;
    /**
     * The running stream lookup from loadYoutubeStream; releasePlayer, onDestroy and the next
     * lookup dispose it.
     */
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Row that toggleFavorite inserts; favoriteRoomStore is non-null exactly while a row with this
     * name is believed stored, and it drives the star icon.
     */
    public FavoriteTv favoriteRoomItem;
    public FavoriteTv favoriteRoomStore;
    /**
     * Row for the recent-channels table; recentChannelStore mirrors whether it is stored, in the
     * same way as the favourite pair.
     */
    public RecentLiveTvItem recentChannelItem;
    public RecentLiveTvItem recentChannelStore;
    public String dataModel;
    public ContentItem contentItem;
    public FavoriteTv roomData;
    public LinearLayoutManager layoutManager;

    /**
     * A missing setting reads as the default 0, so it counts as auto-rotate off.
     */
    public static boolean isAutoRotateOff(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }

    /**
     * The order of steps matters: the layout must be set before bindViews looks up views,
     * readExtras must run before bindViews because bindViews writes channelName into the title,
     * and initRemoteConfig must run before setupAds, which reads remoteConfigHelper.
     * readIntentData runs last because it needs favoriteButton and the other bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaDataSourceFactory = PlayerUtil.getDataSourceFactory(this);
        // FLAG_FULLSCREEN is set here only for the first frame; both setFullscreenFlags and
        // clearFullscreenFlags clear it and leave the bars to the system UI flags.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = this;

        setContentLayout();

        readExtras();
        bindViews();
        initRemoteConfig();

        final Handler handler = new Handler();
        // When the user turns auto-rotate on, any sensor-landscape or sensor-portrait lock from
        // toggleOrientation is dropped back to UNSPECIFIED so the screen follows the device again;
        // turning it off changes nothing.
        rotationObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                if (activity != null) {
                    if (!PlayerActivity.isAutoRotateOff(activity)) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }
        };
        // The observer watches only the exact ACCELEROMETER_ROTATION uri, since descendant
        // notifications are turned off with false.
        activity.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, rotationObserver);
        // Sizes player_layout for the orientation the activity starts in; later changes arrive
        // through onConfigurationChanged.
        updateOrientationLayout();

        selectTracksButton.setOnClickListener(this);
        // playerView is bound here and not in bindViews, so onNewIntent keeps the same view and
        // its listeners.
        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
        playerView.requestFocus();

        // The keys read here match the ones onSaveInstanceState writes; a recreated activity
        // resumes at the saved item index and position.
        if (savedInstanceState != null) {
            trackSelectionParameters = TrackSelectionParameters.fromBundle(savedInstanceState.getBundle("track_selection_parameters"));
            autoPlay = savedInstanceState.getBoolean("auto_play");
            itemIndex = savedInstanceState.getInt("item_index");
            playbackPosition = savedInstanceState.getLong("position");
        } else {
            // A fresh start gets the default track selection and, through resetPlaybackState, no
            // start position and autoPlay true.
            trackSelectionParameters = new TrackSelectionParameters.Builder(/* context= */ this).build();
            resetPlaybackState();
        }
        // FirebaseRemoteConfig.getString returns already activated values, so the ad choices here
        // come from an earlier activation, not from the fetch that initRemoteConfig has just
        // started.
        setupAds();

        readIntentData();
    }

    /**
     * On success it calls fetchAndActivate on the remoteConfig held by RemoteConfigManager, which
     * fetches once more and then activates the values for later reads; on failure it only shows a
     * toast.
     */
    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfigHelper.remoteConfig.fetchAndActivate();
        } else {
            Toast.makeText(PlayerActivity.this, "Playing...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The "coming_from" value "room" means data_model holds a stored FavoriteTv; without the key
     * it holds a ContentItem. Either way favoriteRoomItem and recentChannelItem are built from
     * the item's fields, with false first, the item's us_ag second and 0 as the row id.
     */
    public final void readIntentData() {
        // getExtras() is dereferenced directly, so the intent must carry extras.
        if (getIntent().getExtras().containsKey("coming_from")) {
            if (getIntent().getStringExtra("coming_from").equals("room")) {
                dataModel = getIntent().getStringExtra("data_model");
                // Gson maps the data_model JSON onto FavoriteTv by field name; unknown keys are
                // ignored.
                roomData = new Gson().fromJson(dataModel, FavoriteTv.class);
                favoriteRoomItem = new FavoriteTv(false, roomData.getUsAg(), 0, roomData.getVisibility(), roomData.getCook(), roomData.getChannelCategoryId(), roomData.getRefe(), roomData.getIcon(), roomData.getLink(), roomData.getSource(), roomData.getDrmLicenseUrl(), roomData.getOrig(), roomData.getName(), roomData.getChannelLanguageId(), roomData.getLang(), roomData.getCategory(), roomData.getChannelId(), roomData.getDrmScheme());
                recentChannelItem = new RecentLiveTvItem(false, roomData.getUsAg(), 0, roomData.getVisibility(), roomData.getCook(), roomData.getChannelCategoryId(), roomData.getRefe(), roomData.getIcon(), roomData.getLink(), roomData.getSource(), roomData.getDrmLicenseUrl(), roomData.getOrig(), roomData.getName(), roomData.getChannelLanguageId(), roomData.getLang(), roomData.getCategory(), roomData.getChannelId(), roomData.getDrmScheme());
            }
        } else {
            dataModel = getIntent().getStringExtra("data_model");
            contentItem = new Gson().fromJson(dataModel, ContentItem.class);
            favoriteRoomItem = new FavoriteTv(false, contentItem.getUsAg(), 0, contentItem.getVisibility(), contentItem.getCook(), contentItem.getChannelCategoryId(), contentItem.getRefe(), contentItem.getIcon(), contentItem.getLink(), contentItem.getSource(), contentItem.getDrmLicenseUrl(), contentItem.getOrig(), contentItem.getName(), contentItem.getChannelLanguageId(), contentItem.getLang(), contentItem.getCategory(), contentItem.getChannelId(), contentItem.getDrmScheme());
            recentChannelItem = new RecentLiveTvItem(false, contentItem.getUsAg(), 0, contentItem.getVisibility(), contentItem.getCook(), contentItem.getChannelCategoryId(), contentItem.getRefe(), contentItem.getIcon(), contentItem.getLink(), contentItem.getSource(), contentItem.getDrmLicenseUrl(), contentItem.getOrig(), contentItem.getName(), contentItem.getChannelLanguageId(), contentItem.getLang(), contentItem.getCategory(), contentItem.getChannelId(), contentItem.getDrmScheme());
        }
        //Check if Favorite or not in room =>
        favoriteRoomStore = FavoriteTvDatabase.getInstance(this).getAppDatabase().getTVDao().findByName(favoriteRoomItem.getName());
        // Both lookups match by channel name, so two channels with the same name share one
        // favourite and one recent row.
        recentChannelStore = RecentLiveTvDatabase.getInstance(this).getAppDatabase().getRecentTvDao().getByName(recentChannelItem.getName());
        // The star is filled when favoriteRoomStore is non-null.
        updateFavoriteIcon();
        // Insert only when the row is missing: toggleRecentChannel deletes when a row exists, so
        // an unconditional call would remove an already listed channel.
        if (recentChannelStore == null) toggleRecentChannel();
        // setOnClickListener replaces the earlier listener, so running this again from onNewIntent
        // does not stack handlers.
        setClickListeners();
    }

    /**
     * The track button is handled by onClick, registered in onCreate; these five views get method
     * references instead.
     */
    public final void setClickListeners() {
        backArrow.setOnClickListener(this::onBackClick);
        lockButton.setOnClickListener(this::onLockClick);
        aspectRatioText.setOnClickListener(this::onResizeClick);
        fullscreenButton.setOnClickListener(this::onFullscreenClick);
        favoriteButton.setOnClickListener(this::onFavoriteClick);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onLockClick(View v) {
        toggleLock();
    }

    private void onResizeClick(View v) {
        cycleResizeMode();
    }

    private void onFullscreenClick(View v) {
        toggleOrientation();
    }

    private void onFavoriteClick(View v) {
        toggleFavorite();
    }

    /**
     * Flips the recent-channel row: inserts when recentChannelStore is null, otherwise deletes
     * by name, and the field follows the table. readIntentData calls this when it is not stored.
     */
    public final void toggleRecentChannel() {
        if (recentChannelStore == null) {
            RecentLiveTvDatabase.getInstance(this).getAppDatabase().getRecentTvDao().insert(recentChannelItem);
            recentChannelStore = recentChannelItem;
        } else {
            RecentLiveTvDatabase.getInstance(this).getAppDatabase().getRecentTvDao().delete(recentChannelStore.getName());
            recentChannelStore = null;
        }
    }

    /**
     * fetch(0) asks for a fetch with a zero minimum interval, so cached values count as stale at
     * once; the completion listener is bound to this activity and is dropped when the activity
     * stops.
     */
    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        Task<Void> fetch = remoteConfig.fetch(TimeUnit.HOURS.toSeconds(0));
        remoteConfigHelper = RemoteConfigManager.getInstance();
        fetch.addOnCompleteListener(this, this::onRemoteConfigFetched);
    }

    /**
     * The "" prefix turns a missing extra into the text "null", so a missing name shows "null" as
     * the title and never a null reference.
     */
    public final void readExtras() {
        streamUrl = "" + getIntent().getStringExtra("link");
        iconUrl = "" + getIntent().getStringExtra("icon");
        channelName = "" + getIntent().getStringExtra("name");
    }

    /**
     * Runs from onCreate and again from onNewIntent; each run shows the loading animation again,
     * which PlayerEventListener hides on STATE_READY. It also attaches a new LinearLayoutManager
     * and, off TV, starts a new schedule load.
     */
    public final void bindViews() {
        favoriteButton = findViewById(R.id.favoriteAddRemove);
        controlsRoot = findViewById(R.id.controls_root);
        debugTextView = findViewById(R.id.debug_text_view);

        selectTracksButton = findViewById(R.id.select_tracks_button);

        programsRecycler = findViewById(R.id.programs_recycler);

        loadingAnimation = findViewById(R.id.animationView);
        loadingAnimation.setVisibility(View.VISIBLE);

        watermark = findViewById(R.id.water_mark);

        bufferingProgress = findViewById(R.id.buffering);
        titleData = findViewById(R.id.title_data);
        centerControls = findViewById(R.id.exo_center_controls);
        titleText = findViewById(R.id.exo_title_player);
        backArrow = findViewById(R.id.back_arrow);
        lockButton = findViewById(R.id.controllerLock);
        secondaryControls = findViewById(R.id.secondary_controls);
        aspectRatioText = findViewById(R.id.aspectRatio);

        fullscreenButton = findViewById(R.id.exo_bt_fullScreen);
        layoutManager = new LinearLayoutManager(this);
        programsRecycler.setLayoutManager(layoutManager);

        // The schedule is fetched only when TvDeviceDetector.isTelevision returns false.
        if (!TvDeviceDetector.isTelevision(this)) {
            new ScheduleLoader().execute();
        }

        Log.d("PlayerActSD", "controllerVisibility: " + channelName);
        titleText.setText("" + channelName);
    }

    /**
     * A banner loads only when livetv_player_banner is "sdx". The interstitial is posted 3000 ms
     * after creation unless player_ads_inter is "greedy", and showAds then skips it on TV.
     */
    public final void setupAds() {
        if (remoteConfigHelper.remoteConfig.getString("livetv_player_banner").equals("sdx")) {
            showBannerAd();
        } else {
            hideBanner();
        }

        if (!remoteConfigHelper.remoteConfig.getString("player_ads_inter").equals("greedy")) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                showAds();
            }, 3000);
        }
    }

    public final void hideBanner() {
    }

    private void showAds() {
        if (!TvDeviceDetector.isTelevision(this)) {
            showInterstitialAd();
        }
    }

    public final void showBannerAd() {
        // The banner needs fb_banner_container in the layout; AdsHelper loads the banner into it.
        LinearLayout adContainer = findViewById(R.id.fb_banner_container);
        new AdsHelper(this).loadBannerAd(adContainer);
    }

    public final void showInterstitialAd() {
        new AdsHelper(this).showInterstitialAd();
    }

    /**
     * Logged each time initializePlayer builds a new player, so a rebuild after onStop or onPause
     * logs the channel again.
     */
    public final void logLiveTvEvent() {
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "2");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, channelName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "LIVETVPlayed");
        analytics.logEvent("LIVE_TV", bundle);
    }

    /**
     * The old player is released, which saves its position, and only then is the state reset, so
     * the new channel starts from its default position. setIntent must come before readExtras so
     * the extras are read from the new intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        releasePlayer();
        resetPlaybackState();
        setIntent(intent);
        // The new channel's link, name, headers, schedule and favourite star are read again.
        requestHeaders.clear();
        readExtras();
        bindViews();
        readIntentData();
    }

    /**
     * On API levels above 23 the player lives from onStart to onStop, so it keeps playing while
     * visible but paused, for example in multi-window. On API 23 and below it lives from onResume
     * to onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Beyond the older API levels, this also builds a player when none exists, for example
        // after onStart's initializePlayer returned false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onUserLeaveHint() {
        // With PIP Mode on in Settings, leaving the player (Home) keeps it playing in a small window.
        super.onUserLeaveHint();
        // The pip_mode preference defaults to false, and the API level check keeps
        // enterPictureInPictureMode for the levels that have it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.pip_mode, false)) {
            enterPictureInPictureMode();
        }
    }

    /**
     * The player itself is released in onPause or onStop; here the stream lookup, the ad helper,
     * the open-ad listener and the rotation observer registered in onCreate are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        new AdsHelper(this).release();
        openads.AdHelper.setListener(null);
        getContentResolver().unregisterContentObserver(rotationObserver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The layout is applied again for the new orientation before the superclass handles the
        // change.
        updateOrientationLayout();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The permission request comes from Util.maybeRequestReadExternalStoragePermission in
     * parseIntentMediaItems. A grant builds the player again, a denial finishes the activity, and
     * an empty result, as after a cancelled dialog, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showToastRes(R.string.storage_permission_denied);
            finish();
        }
    }

    /**
     * Landscape fills the window and hides the system bars. Portrait shows programs_view and gives
     * the player a 4:3 box across the full width with visible bars; landscape leaves the
     * visibility of programs_view unchanged.
     */
    public final void updateOrientationLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // With a width of 1080 px the portrait height is 3*1080/4 = 810 px, and integer division
        // drops any remainder, so 1081 px also gives 810.
        int height;

        if (getIntent().getBooleanExtra("isHD", false)) {
            height = (3 * width) / 4;
        } else {
            height = (3 * width) / 4;
        }


        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the player fills the window in both directions.
            findViewById(R.id.player_layout).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            setFullscreenFlags();
        } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById(R.id.programs_view).setVisibility(View.VISIBLE);
            findViewById(R.id.player_layout).setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
            clearFullscreenFlags();
        }
    }

    /**
     * Video may extend into a display cutout on the short edges from API 28 on. Immersive sticky
     * mode lets a swipe show the bars briefly before they hide again.
     */
    public final void setFullscreenFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        boolean inMultiWindow = TvDeviceDetector.isInMultiWindow(PlayerActivity.this);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // In multi-window the status bar stays, because SYSTEM_UI_FLAG_FULLSCREEN is left out, and
        // both bars are made transparent so the video shows through.
        if (inMultiWindow) {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        getWindow().getDecorView().setSystemUiVisibility(flags);

        if (inMultiWindow) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Restores the default cutout mode and visible system bars for portrait; FLAG_FULLSCREEN is
     * cleared so the status bar is not hidden by the window flag set in onCreate.
     */
    public final void clearFullscreenFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }

        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        getWindow().getDecorView().setSystemUiVisibility(flags);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The icon is picked from the state before the flip, so it always shows the state being
     * entered: locking sets ic_lock and unlocking sets ic_unlock.
     */
    public final void toggleLock() {
        if (controlsLocked) {
            lockButton.setImageResource(R.drawable.ic_unlock);
        } else {
            lockButton.setImageResource(R.drawable.ic_lock);
        }

        controlsLocked = !controlsLocked;
        updateControlsVisibility();
    }

    @SuppressLint("SetTextI18n")
    public final void updateControlsVisibility() {
        if (controlsLocked) {
            backArrow.setVisibility(View.GONE);
            secondaryControls.setVisibility(View.GONE);
            lockButton.setVisibility(View.VISIBLE);
            selectTracksButton.setVisibility(View.GONE);
            centerControls.setVisibility(View.GONE);
            titleData.setVisibility(View.GONE);
        } else {
            secondaryControls.setVisibility(View.VISIBLE);
            backArrow.setVisibility(View.VISIBLE);
            lockButton.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            centerControls.setVisibility(View.VISIBLE);
            selectTracksButton.setVisibility(View.VISIBLE);
            titleData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The controller is shown first so the user sees the new label. The mode advances 0, 1, 2, 3,
     * 4 and wraps back to 0; starting from 0, one tap gives FIXED_WIDTH and five taps return to
     * FIT.
     */
    public final void cycleResizeMode() {
        playerView.showController();
        resizeMode++;
        if (resizeMode > 4) {
            resizeMode = 0;
        }

        switch (resizeMode) {
            case 0:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                aspectRatioText.setText(getResources().getString(R.string.Fit));
                break;
            case 1:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                aspectRatioText.setText(getResources().getString(R.string.Wid));
                break;
            case 2:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                aspectRatioText.setText(getResources().getString(R.string.Hei));
                break;
            case 3:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                aspectRatioText.setText(getResources().getString(R.string.Fill));
                break;
            case 4:
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                aspectRatioText.setText(getResources().getString(R.string.Zoom));
                break;
        }
    }

    /**
     * The sensor variants lock the screen to one axis while still allowing its two flips. The lock
     * holds until the user taps again or rotationObserver sees auto-rotate turned on; an undefined
     * orientation is left unchanged.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public final void toggleOrientation() {
        int screenOrientation = getResources().getConfiguration().orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * The method is not final, so a subclass can supply another layout, as long as it has every
     * view id that bindViews and onCreate look up.
     */
    public void setContentLayout() {
        setContentView(R.layout.fragment_player);
    }

    /**
     * Runs on the main thread with the StreamInfo from loadYoutubeStream and builds one source per
     * stream url. A list with exactly one stream uses that source directly and any other count is
     * merged, so three video-only streams become one MergingMediaSource of three, while a single
     * audio stream is used as is.
     */
    private void buildMediaSources(StreamInfo info) throws Exception {
        List<VideoStream> videoOnlyStreams = info.getVideoOnlyStreams();
        List<AudioStream> audioStreams = info.getAudioStreams();
        List<SubtitlesStream> subtitlesStreams = info.getSubtitles();

        com.google.android.exoplayer2.source.MediaSource[] videoMediaSources = new com.google.android.exoplayer2.source.MediaSource[videoOnlyStreams.size()];
        for (int i = 0; i < videoOnlyStreams.size(); i++) {
            videoMediaSources[i] = createMediaSource(Uri.parse(info.getVideoOnlyStreams().get(i).getUrl()));
        }
        com.google.android.exoplayer2.source.MediaSource[] audioMediaSources = new com.google.android.exoplayer2.source.MediaSource[audioStreams.size()];
        for (int i = 0; i < audioStreams.size(); i++) {
            audioMediaSources[i] = createMediaSource(Uri.parse(info.getAudioStreams().get(i).getUrl()));
        }
        com.google.android.exoplayer2.source.MediaSource[] subtitleMediaSources = new com.google.android.exoplayer2.source.MediaSource[subtitlesStreams.size()];
        for (int i = 0; i < subtitlesStreams.size(); i++) {
            subtitleMediaSources[i] = createMediaSource(Uri.parse(info.getSubtitles().get(i).getUrl()));
        }
        videoSource = (videoMediaSources.length == 1) ? videoMediaSources[0] : new MergingMediaSource(videoMediaSources);
        audioSource = (audioMediaSources.length == 1) ? audioMediaSources[0] : new MergingMediaSource(audioMediaSources);
        subtitleSource = (subtitleMediaSources.length == 1) ? subtitleMediaSources[0] : new MergingMediaSource(subtitleMediaSources);
        mergedSource = new MergingMediaSource(videoSource, audioSource);

        // itemIndex other than -1 means a saved position to resume, and prepare then keeps that
        // position instead of resetting it.
        boolean haveStartPosition = itemIndex != -1;
        if (haveStartPosition) {
            player.seekTo(itemIndex, playbackPosition);
        }

        player.prepare(mergedSource, !haveStartPosition, false);
        // C.TIME_UNSET is negative, so this extra seek and forced play happen only for a real
        // saved position, such as 42000 ms after a rebuild.
        if (playbackPosition > 0) {
            player.seekTo(playbackPosition);
            player.setPlayWhenReady(true);
        }
        updateTrackButton();
    }

    /**
     * The uri decides the source type in createMediaSourceForType and is the media item it plays.
     */
    public final com.google.android.exoplayer2.source.MediaSource createMediaSource(Uri uri) {
        return createMediaSourceForType(uri, /* overrideExtension= */ null);
    }

    /**
     * Util.inferContentType reads the path extension when no override is given: a path ending in
     * .m3u8 gives HLS, .mpd gives DASH and .mp4 falls to OTHER, the progressive case.
     */
    public final com.google.android.exoplayer2.source.MediaSource createMediaSourceForType(Uri uri, String overrideExtension) {
        // The DASH, SmoothStreaming, HLS and other content types select the DASH, SmoothStreaming,
        // HLS and progressive factories; any other type, RTSP included, throws IllegalStateException.
        int type = Util.inferContentType(uri, overrideExtension);
        switch (type) {
            case C.CONTENT_TYPE_DASH:
                return new DashMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_SS:
                return new SsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            case C.CONTENT_TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(uri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Returns false when parseIntentMediaItems yields nothing, which happens when the activity is
     * finishing or a storage permission request is pending. When a player already exists it is not
     * rebuilt, and only the seek and the playlist steps below run again.
     */
    public boolean initializePlayer() {
        if (player == null) {
            Intent intent = getIntent();

            mediaItems = parseIntentMediaItems(intent);
            if (mediaItems.isEmpty()) {
                return false;
            }

            logLiveTvEvent();
            currentTracks = Tracks.EMPTY;

            // A successful lookup later reaches buildMediaSources, which prepares its merged
            // source on this same player and replaces what setMediaItems sets below.
            if (getIntent().getExtras().containsKey("youtube")) {
                loadYoutubeStream();
            }

            // A "chat" extra means request headers are parsed out of streamUrl itself; otherwise
            // they come from separate intent extras. When streamUrl holds none of the markers,
            // only the userAgent field is sent.
            if (getIntent().getExtras().containsKey("chat")) {
                // headers are passed inside the link as referer=, origin=, cookie= and User-Agent= parts
                if (streamUrl.contains("referer") || streamUrl.contains("origin") || streamUrl.contains("cookie") || streamUrl.contains("User-Agent")) {

                    // The "" prefix turns a null result into the text "null", unlike referer, origin and
                    // cookie, which are checked as returned.
                    String userAgent = "" + CommonUtils.extractValue(StringUtils.substringAfter(streamUrl, "User-Agent="));

                    String referer = CommonUtils.extractValue(StringUtils.substringAfter(streamUrl, "referer="));
                    Log.d("PlayerActSD", "initializePlayer:referer---> " + referer);

                    String origin = CommonUtils.extractValue(StringUtils.substringAfter(streamUrl, "origin="));
                    Log.d("PlayerActSD", "initializePlayer:origin---> " + origin);

                    String cookie = CommonUtils.extractValue(StringUtils.substringAfter(streamUrl, "cookie="));

                    // The cleaned link replaces streamUrl, again with the "" prefix; the headers
                    // have already been read from the uncleaned text.
                    streamUrl = "" + CommonUtils.cleanUrl(streamUrl);
                    Log.d("PlayerActSD", "initializePlayer:FINAL_URL LLLLLLLLLLL----> " + streamUrl);

                    // Cookie, Referer and Origin are added only when CommonUtils.isEmpty reports a
                    // value, so a marker with nothing after it sends no header.
                    if (!CommonUtils.isEmpty(cookie)) {
                        requestHeaders.put("Cookie", cookie);
                    }
                    if (!CommonUtils.isEmpty(referer)) {
                        requestHeaders.put("Referer", referer);
                    }
                    if (!CommonUtils.isEmpty(origin)) {
                        requestHeaders.put("Origin", origin);
                    }
                    // The local userAgent shadows the field here; this.userAgent is the field's
                    // default agent.
                    if (CommonUtils.isEmpty(userAgent)) {
                        httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(this.userAgent).setDefaultRequestProperties(requestHeaders);
                    } else {
                        httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(userAgent).setDefaultRequestProperties(requestHeaders);
                    }
                } else {
                    // With no markers in the link, no default request properties are attached, so
                    // headers left in requestHeaders from an earlier build are not sent.
                    httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(this.userAgent);
                }
            } else {
                String intentUserAgent = "" + getIntent().getStringExtra("user_agent");
                String origin = "" + getIntent().getStringExtra("origin");
                String referer = "" + getIntent().getStringExtra("referer");
                String cookie = "" + getIntent().getStringExtra("cookie");

                Log.d("GridLiveTV", "initializePlayer: " + intentUserAgent + origin + referer);
                // Each header is put only when its extra holds a value, so none is sent as the
                // text "null".
                if (getIntent().getStringExtra("origin") != null) requestHeaders.put("Origin", origin);
                if (getIntent().getStringExtra("referer") != null) requestHeaders.put("Referer", referer);
                if (getIntent().getStringExtra("cookie") != null) requestHeaders.put("Cookie", cookie);

                // A missing user_agent extra arrives here as the text "null", so whether the
                // default agent is used then depends on CommonUtils.isEmpty.
                if (CommonUtils.isEmpty(intentUserAgent)) {
                    httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(this.userAgent).setDefaultRequestProperties(requestHeaders);
                } else {
                    httpDataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setUserAgent(intentUserAgent).setDefaultRequestProperties(requestHeaders);
                }
            }

            // Every item set through setMediaItems is read with httpDataSourceFactory, so the
            // chosen agent and headers go with each playlist and segment request.
            com.google.android.exoplayer2.source.DefaultMediaSourceFactory mediaSourceFactory = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(this)
                    .setDataSourceFactory(httpDataSourceFactory);
            playerBuilder = new ExoPlayer.Builder(/* context= */ this)
                    .setMediaSourceFactory(mediaSourceFactory);
            // prefer_extension_decoders defaults to false; PlayerUtil decides what the flag
            // changes in the renderers factory.
            applyExtensionDecoders(playerBuilder, intent.getBooleanExtra("prefer_extension_decoders", false));
            player = playerBuilder
                    .build();
            player.setTrackSelectionParameters(trackSelectionParameters);
            player.addListener(new PlayerEventListener());
            player.addAnalyticsListener(new EventLogger());
            // With handleAudioFocus true, the player requests audio focus itself and reacts when
            // another app takes it.
            player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);
            player.setPlayWhenReady(autoPlay);

            playerView.setPlayer(player);
            // Started here and stopped in releasePlayer, so the debug text updates only while a
            // player exists.
            debugViewHelper = new com.google.android.exoplayer2.util.DebugTextViewHelper(player, debugTextView);
            debugViewHelper.start();
        }
        // The seek comes before setMediaItems, and resetPosition is false in that case, so the
        // seek survives; itemIndex 0 with position 42000 resumes the first item at 42 s.
        boolean haveStartPosition = itemIndex != -1;
        if (haveStartPosition) {
            player.seekTo(itemIndex, playbackPosition);
        }

        // The intent's link is added after the items read by IntentUtil, and the whole list
        // replaces the player's playlist.
        mediaItems.add(MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("link"))));
        player.setMediaItems(mediaItems, !haveStartPosition);
        player.prepare();
        updateTrackButton();
        return true;
    }

    /**
     * Any earlier lookup is disposed first so two results cannot race. The lookup runs on the io
     * scheduler and its result is delivered on the main thread, because buildMediaSources touches
     * the player and the views.
     */
    public final void loadYoutubeStream() {
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = fetchStreamInfo(streamUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::buildMediaSources, PlayerActivity::logLoadError);
    }

    /**
     * Only logs the message; a failed lookup leaves the player with the items set by
     * initializePlayer.
     */
    public static void logLoadError(Throwable thrown) throws Exception {
        Log.d("PlayerActSD", "startLoading: " + thrown.getMessage());
    }

    public io.reactivex.Single<StreamInfo> fetchStreamInfo(String url) {
        return StreamInfoLoader.getStreamInfo(0, url, false);
    }

    /**
     * Accepts only the two action strings checked here. For each item it checks cleartext
     * permission, a pending storage permission and DRM support, and the first failure returns an
     * empty list. Every failure except the permission case also finishes the activity; for
     * permissions, onRequestPermissionsResult retries after the user answers.
     */
    public final List<MediaItem> parseIntentMediaItems(Intent intent) {
        String action = intent.getAction();
        if (!"com.sonyten.tensports.player.action.VIEW_LIST".equals(action)
                && !"com.sonyten.tensports.player.action.VIEW".equals(action)) {
            showToast(getString(R.string.unexpected_intent_action, action));
            finish();
            return Collections.emptyList();
        }

        List<MediaItem> mediaItems = new ArrayList<>(IntentUtil.readMediaItems(intent));
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem mediaItem = mediaItems.get(i);

            if (!Util.checkCleartextTrafficPermitted(mediaItem)) {
                showToastRes(R.string.error_cleartext_not_permitted);
                finish();
                return Collections.emptyList();
            }
            if (Util.maybeRequestReadExternalStoragePermission(this, mediaItem)) {
                return Collections.emptyList();
            }
            com.google.android.exoplayer2.MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
            if (drmConfiguration != null) {
                // DRM needs API 18, JELLY_BEAN_MR2, or later, and the scheme must be supported by
                // the platform's MediaDrm.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    showToastRes(R.string.error_drm_unsupported_before_api_18);
                    finish();
                    return Collections.emptyList();
                } else if (!com.google.android.exoplayer2.drm.FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.scheme)) {
                    showToastRes(R.string.error_drm_unsupported_scheme);
                    finish();
                    return Collections.emptyList();
                }
            }
        }
        return mediaItems;
    }

    public final void applyExtensionDecoders(ExoPlayer.Builder playerBuilder, boolean preferExtensionDecoders) {
        playerBuilder.setRenderersFactory(PlayerUtil.buildRenderersFactory(this, preferExtensionDecoders));
    }

    /**
     * The button is enabled only with a live player whose tracks TrackSelectionDialog can show;
     * the player callbacks call this on every track, state and error change.
     */
    public final void updateTrackButton() {
        selectTracksButton.setEnabled(player != null && TrackSelectionDialog.canShow(player));
    }

    /**
     * itemIndex -1 makes initializePlayer and buildMediaSources skip their seeks, and autoPlay
     * true starts playback once the player is ready.
     */
    public void resetPlaybackState() {
        autoPlay = true;
        itemIndex = -1;
        // C.TIME_UNSET is Long.MIN_VALUE + 1; savePlaybackState later replaces it with a
        // value of at least 0, and buildMediaSources ignores it because it is not positive.
        playbackPosition = C.TIME_UNSET;
    }

    /**
     * The state is saved before release because the getters need a live player. Ad views are
     * cleared even when no player exists, so playerView must already be bound, as it is once
     * onCreate has run.
     */
    public void releasePlayer() {
        if (player != null) {
            saveTrackParameters();
            savePlaybackState();

            debugViewHelper.stop();
            debugViewHelper = null;

            player.release();
            player = null;
            playerView.setPlayer(null);
            mediaItems = Collections.emptyList();
            // A stream lookup still running would reach buildMediaSources without a player; the
            // next initializePlayer starts it again.
            if (disposable != null) {
                disposable.dispose();
                disposable = null;
            }
        }
        playerView.getAdViewGroup().removeAllViews();
    }

    /**
     * controlsRoot follows the controller, so the custom top bar shows and hides together with the
     * player controls.
     */
    @Override
    public void onVisibilityChanged(int visibility) {
        controlsRoot.setVisibility(visibility);
    }

    /**
     * With no live player the values saved at the last release are written, so a stopped activity
     * still records where it stopped.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveTrackParameters();
        savePlaybackState();

        outState.putBundle("track_selection_parameters", trackSelectionParameters.toBundle());
        outState.putBoolean("auto_play", autoPlay);
        outState.putInt("item_index", itemIndex);
        outState.putLong("position", playbackPosition);
    }

    // Activity input

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // See whether the player view wants to handle media or DPAD keys events.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // OnClickListener methods

    @Override
    public void onClick(View view) {
        // All three checks must hold: the click came from the track button, no dialog is already
        // open, and the player has tracks to show; the dismiss listener clears dialogShowing.
        if (view == selectTracksButton
                && !dialogShowing
                && TrackSelectionDialog.canShow(player)) {
            dialogShowing = true;
            TrackSelectionDialog.create(
                            player, /* onDismissListener= */ dismissedDialog -> dialogShowing = false)
                    .show(getSupportFragmentManager(), /* tag= */ null);
        }
    }

    // Internal methods

    public void updateFavoriteIcon() {
        // Filled star when the channel is stored, outline otherwise.
        int favRes = (favoriteRoomStore != null) ? R.drawable.ic_star_filled_black_24dp : R.drawable.ic_star_border_black_24dp;
        // This is a process-wide static switch that lets vector drawables load from resources on
        // older API levels.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        Drawable favIcon = androidx.core.content.ContextCompat.getDrawable(this, favRes);
        // mutate() gives this button its own drawable state, so later tint or alpha changes do not
        // spread to other users of the same resource.
        Drawable mutatedIcon = favIcon.mutate();
        favoriteButton.setImageDrawable(mutatedIcon);
    }

    /**
     * Insert or delete by name, then keep favoriteRoomStore equal to what the table now holds and
     * redraw the star.
     */
    public final void toggleFavorite() {
        if (favoriteRoomStore == null) {
            FavoriteTvDatabase.getInstance(this).getAppDatabase().getTVDao().insert(favoriteRoomItem);
            favoriteRoomStore = favoriteRoomItem;
        } else {
            FavoriteTvDatabase.getInstance(this).getAppDatabase().getTVDao().delete(favoriteRoomStore.getName());
            favoriteRoomStore = null;
        }
        updateFavoriteIcon();
    }

    /**
     * Being a non-static inner class, the task uses the activity's views, intent and fields
     * directly: onPreExecute shows the progress bar, doInBackground returns the raw JSON or "",
     * and onPostExecute builds programs and the adapter.
     */
    @SuppressLint("StaticFieldLeak")
    public class ScheduleLoader extends AsyncTask<String, Void, String> {

        @Override
        @SuppressLint("WrongConstant")
        public void onPreExecute() {
            super.onPreExecute();
            findViewById(R.id.programs_progressbar).setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... strings) {
            String url = "";
            HttpURLConnection urlConnection = null;
            try {
                // The offset preference defaults to 0 and goes into the query together with the
                // intent's Channel_id, which also defaults to 0.
                int offset = getSharedPreferences("jio_data", MODE_PRIVATE).getInt("offsetvalue", 0);
                // The base address comes from the catch-up API preference, with the built-in
                // address as its default; offset 0 and channel 144 end the url with
                // offset=0&channel_id=144.
                url = SharedPreferenceProvider.INSTANCE.read(SharedPreferenceFields.jio_catchup_api, "https://jiotv.data.cdn.jio.com/apis/v1.3/getepg/get?offset=") + offset + "&channel_id=" + getIntent().getIntExtra("Channel_id", 0);

                URL scheduleUrl = new URL(url);
                // FirebasePerfUrlConnection.instrument wraps the connection so Firebase
                // Performance records the request's timing.
                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(scheduleUrl.openConnection());
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                urlConnection.setAllowUserInteraction(false);
                urlConnection.connect();

                // Any status other than 200, or any exception, yields "", which onPostExecute shows
                // as a schedule not available, with a retry.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // Lines are joined without separators, which is enough for a JSON body.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    String content = stringBuilder.toString();
                    reader.close();
                    return content;
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return "";
        }

        @Override
        @SuppressLint({"WrongConstant", "ShowToast"})
        public void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);

            // A failed load ("") fails to parse below and shows the retry.
            if (jsonString != null) {
                try {
                    JSONObject root = new JSONObject(jsonString);
                    JSONArray schedule = root.getJSONArray("epg");

                    programs = new ArrayList<>();
                    for (int i = 0; i < schedule.length(); i++) {

                        Program program = new Program();

                        JSONObject schedulePart = schedule.getJSONObject(i);

                        program.setName(schedulePart.getString("showname"));
                        program.setEpisodePoster(schedulePart.getString("episodePoster"));
                        program.setStartTime(schedulePart.getString("showtime"));
                        program.setEndTime(schedulePart.getString("endtime"));
                        program.setCatchupAvailable(schedulePart.getBoolean("isCatchupAvailable"));
                        programs.add(program);
                    }
                    findViewById(R.id.programs_progressbar).setVisibility(View.GONE);

                    // currentTime and playingIndex are shared by reference with the adapter, and
                    // the two layout ids are passed for the adapter to use.
                    programAdapter = new ProgramAdapter(/* context= */ PlayerActivity.this, programs, R.layout.list_item_program, R.layout.banner_ad, currentTime, playingIndex);

                    programsRecycler.setAdapter(programAdapter);

                    // The listener is never removed, so it fires on every layout pass;
                    // scheduleScrolled inside updateScheduleScroll makes only the first pass with
                    // laid-out rows scroll.
                    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            updateScheduleScroll();
                        }
                    };
                    programsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                    programsRecycler.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Schedule Not Available for this Channel", Toast.LENGTH_SHORT).show();
                    findViewById(R.id.programs_progressbar).setVisibility(View.GONE);
                    Button retry = findViewById(R.id.retry);
                    retry.setVisibility(View.VISIBLE);
                    // Each retry starts a fresh loader, since an AsyncTask can be executed only
                    // once, and hides the button until the next failure.
                    retry.setOnClickListener(view -> retryLoad(retry, view));
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        }

        private void retryLoad(Button retry, View view) {
            new ScheduleLoader().execute();
            retry.setVisibility(View.GONE);
        }

        // scrolls once to the first program that has not started yet
        private void updateScheduleScroll() {
            // getChildCount() > 0 waits until rows are laid out, since scrolling an empty list
            // would do nothing.
            if (programsRecycler.getChildCount() > 0 && scheduleScrolled) {
                scheduleScrolled = false;
                int position = 0;
                for (Program program : programs) {
                    try {
                        // showtime must be in HH:mm:ss form; an entry that does not parse is
                        // logged and skipped without moving position.
                        Date startTime = new SimpleDateFormat("HH:mm:ss").parse(program.getStartTime());
                        Calendar currentTimeDate = Calendar.getInstance();
                        currentTimeDate.setTime(currentTime);
                        long currentTimeMs = currentTimeDate.getTimeInMillis();
                        currentTimeDate.set(Calendar.SECOND, 0);
                        currentTimeDate.set(Calendar.MILLISECOND, 0);
                        Calendar time = Calendar.getInstance();
                        time.setTime(startTime);
                        // Only the hour and minute of the start time are copied onto today's date
                        // with seconds 0, while currentTimeMs keeps its seconds. At 14:25:30,
                        // starts of 13:00 and 14:00 count as begun and 15:00 stops the loop,
                        // giving position 2; a 14:25:45 start is compared as 14:25:00 and also
                        // counts as begun.
                        currentTimeDate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                        currentTimeDate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                        if (currentTimeDate.getTimeInMillis() <= currentTimeMs) {
                            position++;
                        } else {
                            break;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                // The offset puts the target row's top at half the list's height.
                layoutManager.scrollToPositionWithOffset(position, programsRecycler.getHeight() / 2);
            }
        }

    }

    public final void saveTrackParameters() {
        if (player != null) {
            trackSelectionParameters = player.getTrackSelectionParameters();
        }
    }

    /**
     * The position is clamped to at least 0, so once a player has existed a negative value never
     * reaches playbackPosition; for example -5 becomes 0.
     */
    public final void savePlaybackState() {
        if (player != null) {
            autoPlay = player.getPlayWhenReady();
            itemIndex = player.getCurrentMediaItemIndex();
            playbackPosition = Math.max(0, player.getContentPosition());
        }
    }

    /**
     * The application context lets the toast outlive the activity, which matters when it is shown
     * just before finish().
     */
    public final void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Resolves the string resource and shows it as a long toast through showToast.
     */
    public final void showToastRes(int resId) {
        showToast(getString(resId));
    }

    public class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {
        @Override
        public void onTracksChanged(Tracks tracks) {
            updateTrackButton();
            if (tracks == currentTracks) {
                return;
            }
            // With allowExceedsCapabilities true, the warning appears only when no track of that
            // type is supported even beyond the device's declared capabilities.
            if (tracks.containsType(C.TRACK_TYPE_VIDEO) && !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, true)) {
                showToastRes(R.string.error_unsupported_video);
            }
            if (tracks.containsType(C.TRACK_TYPE_AUDIO) && !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, true)) {
                showToastRes(R.string.error_unsupported_audio);
            }
            currentTracks = tracks;
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // A live stream that fell behind its window is moved back to the default position, the
            // live edge, and prepared again instead of stopping with an error.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player.seekToDefaultPosition();
                player.prepare();
            } else {
                updateTrackButton();
                onPlaybackFinished();
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Reaching READY hides both loading indicators; bindViews shows the animation again
            // for the next channel.
            if (state == Player.STATE_ENDED) {
                onPlaybackFinished();
            }
            if (state == Player.STATE_READY) {
                bufferingProgress.setVisibility(View.GONE);
                loadingAnimation.setVisibility(View.GONE);
            }
            updateTrackButton();
        }
    }

    /**
     * StyledPlayerView shows the returned text for playback errors. Only decoder initialization
     * failures get a specific message, and every other error gets error_generic.
     */
    public class PlaybackErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            String errorString = getString(R.string.error_generic);
            Throwable cause = e.getCause();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = decoderInitializationException.codecInfo;
                // Without codecInfo the message depends on the inner cause or on
                // secureDecoderRequired; with it, codecInfo.name goes into
                // error_instantiating_decoder.
                if (codecInfo == null) {
                    // For example, with no codecInfo, no decoder query failure and a required
                    // secure decoder for "video/avc", the text is error_no_secure_decoder
                    // formatted with "video/avc".
                    if (cause.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString =
                                getString(
                                        R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString = getString(R.string.error_instantiating_decoder, codecInfo.name);
                }
            }
            // The first value of the pair is always 0; only the message text varies.
            return Pair.create(0, errorString);
        }
    }

    public final void onPlaybackFinished() {
    }

}

/*
 * Plays one radio station from a list passed in by the launching intent, and lets the user step
 * through the list, toggle playback and mark favorites. onCreate decodes the list from JSON, fills
 * the screen for the given position, adds the station to the recent-stations database if it is
 * absent, and looks it up among favorites. Streaming goes through RadioNewService: onStart binds
 * it, the connection callback starts the current stream, and the play, previous and next handlers
 * call into it. Playback states come back as broadcasts that switch the play/pause icon, and
 * onDestroy releases the sessions, the receivers and the binding.
 */
package com.dordezo.prasarbharati.ui.players;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.dordezo.prasarbharati.model.radio.RadioModelItem;
import com.dordezo.prasarbharati.player.RadioNewService;
import com.dordezo.prasarbharati.utils.CommonUtils;
import com.dordezo.prasarbharati.utils.visualizer.BarVisualizer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.greedygame.core.app_open_ads.general.AdOrientation;
import com.makeramen.roundedimageview.RoundedImageView;

import ads.AdsHelper;
import app.util.ActivityUtils;
import app.util.HTMLUtils;
import app.util.RemoteConfigManager;
import app.util.TvDeviceDetector;
import openads.AdHelper;
import bindings.ActivityPlayerBinding;
import db.FavoriteRadioDatabase;
import db.RecentRadioDatabase;
import widget.AlbumArtHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as an audio focus listener; focus changes adjust the local player's volume, or drop
 * audio focus and the Wi-Fi lock.
 */
public class RadioPlayerActivity extends AppCompatActivity implements AudioManager.OnAudioFocusChangeListener {

    public MediaSessionCompat mediaSession;
    public String artistName;
    public String trackTitle;
    public AudioManager audioManager;
    /**
     * Static, so it is shared across instances; each onCreate overwrites it with the controls of
     * that instance's mediaSession.
     */
    public static MediaControllerCompat.TransportControls transportControls;
    public WifiManager.WifiLock wifiLock;
    public FirebaseAnalytics analytics;
    public String playbackStatus;

    public String currentTitle;
    public String currentLink;
    public String currentIcon;
    public boolean active = true;
    public ActivityPlayerBinding binding;
    public RotateAnimation rotateAnimation;
    public ExoPlayer.Builder playerBuilder;
    public ExoPlayer player;
    public AlbumArtHelper albumArtHelper;
    public boolean autoPlay;
    /**
     * windowIndex and playbackPosition are restored from the saved-state bundle in onCreate and
     * written back in onSaveInstanceState under the keys window and position.
     */
    public int windowIndex;
    public long playbackPosition;
    public List<RadioModelItem> radioItems = new ArrayList<>();
    public List<RoomRadioModelItem> favoriteItems = new ArrayList<>();
    public RoomRadioModelItem radioItem;
    public RoomRecentRadioModelItem recentItem;
    public RoomRadioModelItem favoriteItem;
    public RoomRecentRadioModelItem savedRecentItem;
    /**
     * Index into radioItems of the station on screen; playNext and playPrevious wrap it around the
     * ends of the list.
     */
    public int currentIndex = 0;
    public BarVisualizer visualizer;
    public ImageButton favoriteButton;
    public RoundedImageView artImage;
    /**
     * These defaults hold until onCreate fills the fields from the station at currentIndex; each
     * station change then updates itemName, which the service receives as the display name.
     */
    public String itemLink = "", itemIcon = "default", itemName = "default";
    public String radioDataJson;
    public BroadcastReceiver stateReceiver;
    /**
     * Any broadcast delivered here pauses by abandoning audio focus and releasing the Wi-Fi lock.
     */
    public final BroadcastReceiver pauseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("RadioSData", "onReceive:RadioPlayerActivity pause");
            pausePlayback();
        }
    };
    public FirebaseRemoteConfig remoteConfig;
    public RemoteConfigManager remoteConfigManager;
    public RadioNewService radioService;
    public boolean hasStarted = false;
    /**
     * URL of the stream being played; the previous and next handlers keep it in step with
     * currentIndex, and the service connection and togglePlayPause read it.
     */
    public String streamUrl;
    /**
     * As soon as the service is bound, the current station starts playing, so the first playback
     * begins without a tap.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            RadioNewService.LocalBinder binder = (RadioNewService.LocalBinder) service;
            radioService = binder.getService();
            radioService.startPlayback(streamUrl, currentIcon, itemName);
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Ends the whole process when the connection to the service is lost, for example when
            // the service's process dies.
            System.exit(0);
        }
    };
    public boolean serviceBound = false;
    public AudioManager audioService;
    /**
     * Separate session that onCreate installs as the activity's media controller; mediaSession,
     * created later, supplies the static transport controls.
     */
    public MediaSessionCompat radioMediaSession;

    /**
     * radioItems and currentIndex must be set before loadCurrentItem and the item fields below,
     * because all of them index into the list.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdHelper.setOrientation(AdOrientation.PORTRAIT);

        Intent intent = getIntent();
        // A missing position extra yields -1, and every radioItems.get below would then throw, so
        // callers must pass a valid index.
        currentIndex = intent.getIntExtra("position", -1);
        radioDataJson = intent.getStringExtra("radio_data");
        // The TypeToken keeps the generic element type, so Gson builds RadioModelItem objects
        // rather than maps.
        Type type = new TypeToken<ArrayList<RadioModelItem>>() {
        }.getType();
        radioItems = new Gson().fromJson(radioDataJson, type);

        albumArtHelper = new AlbumArtHelper(binding.image);
        // The local player's HTTP requests carry this desktop browser user agent.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36");
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(RadioPlayerActivity.this).setDataSourceFactory(dataSourceFactory);

        playerBuilder = new ExoPlayer.Builder(RadioPlayerActivity.this)
                .setMediaSourceFactory(mediaSourceFactory);
        player = playerBuilder.build();

        streamUrl = radioItems.get(currentIndex).getLink();

        visualizer = binding.blast;
        favoriteButton = binding.favoriteAddRemove;

        // Fills currentTitle, currentLink and currentIcon and builds the views, including the
        // rotation that togglePlayPause starts.
        loadCurrentItem();
        if (TvDeviceDetector.isTelevision(this)) {
            ActivityUtils.setupForTv(this);
        }
        // Only the fields are restored; nothing here seeks or resumes the player with them.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean("auto_play");
            windowIndex = savedInstanceState.getInt("window");
            playbackPosition = savedInstanceState.getLong("position");
        }
        favoriteButton.setOnClickListener(this::onFavoriteClick);
        // Concatenating with an empty string turns a null field into the text null rather than a
        // null reference.
        itemLink = "" + radioItems.get(currentIndex).getLink();
        itemIcon = "" + radioItems.get(currentIndex).getIcon();
        itemName = "" + radioItems.get(currentIndex).getName();

        radioItem = new RoomRadioModelItem(itemName, itemIcon, itemLink);
        // Favorites are matched by name only; a null result means the station is not a favorite,
        // which decides both the star icon and what toggleFavorite does.
        favoriteItem = FavoriteRadioDatabase.getInstance(this).getDatabase().getRadioDao().findByName(radioItem.getName());
        recentItem = new RoomRecentRadioModelItem(itemName, itemIcon, itemLink);
        savedRecentItem = RecentRadioDatabase.getInstance(this).getDatabase().getRecentRadioDao().getByName(recentItem.getName());

        updateFavoriteIcon();
        // savedRecentItem is null here, so toggleRecent inserts: a station is added to the recent
        // list the first time it opens and is left alone after that.
        if (savedRecentItem == null) toggleRecent();
        // This session's metadata only carries the station name as its display title.
        radioMediaSession = new MediaSessionCompat(this, "RadioSData");
        radioMediaSession.setActive(true);
        MediaControllerCompat.setMediaController(this, radioMediaSession.getController());
        MediaMetadataCompat metaData = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, "TITLE: " + itemName)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, "Playing on DD National TV")
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, "Playing on National TV")
                .build();
        radioMediaSession.setMetadata(metaData);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum interval of zero seconds means this fetch is not skipped because of recently
        // fetched values.
        Task<Void> fetch = remoteConfig.fetch(TimeUnit.HOURS.toSeconds(0));
        remoteConfigManager = RemoteConfigManager.getInstance();
        // The listener is tied to this activity, so it is removed if the activity stops before the
        // fetch finishes.
        fetch.addOnCompleteListener(this, this::onRemoteConfigFetched);

        logPlayEvent();
        // Reads the value that is active now; the fetch above finishes later and cannot change
        // this choice. Only the exact value sdx shows a banner.
        if (remoteConfigManager.remoteConfig.getString("radio_player_banner").equals("sdx")) {
            loadBannerAd();
        } else {
            noBannerAd();
        }

        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra("state", 0);
                Log.d("RadioSData", "onReceive: " + state);
                // States other than buffering, playing and paused leave the icon unchanged. A
                // missing extra reads as 0.
                if (state == PlaybackStateCompat.STATE_BUFFERING) {
                    binding.imagePlayPause.setImageResource(R.drawable.ic_pause_radio);
                } else if (state == PlaybackStateCompat.STATE_PLAYING) {
                    binding.imagePlayPause.setImageResource(R.drawable.ic_pause_radio);
                    // A STREAM_MUSIC volume of 0 makes playback silent, so the user is warned each
                    // time a playing state arrives.
                    if (audioService.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                        Toast.makeText(RadioPlayerActivity.this, "Volume is muted", Toast.LENGTH_LONG).show();
                    }
                } else if (state == PlaybackStateCompat.STATE_PAUSED) {
                    binding.imagePlayPause.setImageResource(R.drawable.ic_play_radio);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The same receiver is registered again in onStart for the PLAYER_STATUS action. onDestroy
        // unregisters both.
        registerReceiver(stateReceiver, filter);
        audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        binding.imagePlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        // radioService is set only by onServiceConnected, which runs after onStart binds; any
        // exception from this attempt is printed, and playback then starts from the connection
        // callback.
        try {
            if (!radioService.isPlaying()) {
                Log.d("RadioSData", "playStop: " + streamUrl);
                radioService.startPlayback(streamUrl, streamUrl, itemName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both take the station name set by loadCurrentItem and become the album and title in
        // mediaSession's metadata.
        artistName = "" + currentTitle;
        trackTitle = "" + currentTitle;
        hasStarted = false;

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // releaseWifiLock releases this lock only while it is held.
        wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");
        mediaSession = new MediaSessionCompat(this, getClass().getSimpleName());
        transportControls = mediaSession.getController().getTransportControls();
        mediaSession.setActive(true);
        // These flags declare that the session handles media buttons and transport controls such
        // as play and pause.
        mediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
        );
        mediaSession.setMetadata(new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Playing Now...")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, artistName)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackTitle)
                .build());
    }

    @Override
    public void onDestroy() {
        // Audio focus and the Wi-Fi lock are given up before the players and sessions are
        // released.
        pausePlayback();
        player.release();
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
        }
        // Pairs with the bindService call in onStart.
        unbindService(serviceConnection);
        mediaSession.release();
        if (radioMediaSession != null) {
            radioMediaSession.release();
        }

        super.onDestroy();
        // Cleared after super.onDestroy so that the ad helper no longer refers to this activity.
        AdHelper.setActivity(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only switches to the pause icon; the play icon comes from the PAUSED branch of
        // stateReceiver.
        if (radioService != null && radioService.isPlaying()) {
            binding.imagePlayPause.setImageResource(R.drawable.ic_pause_radio);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Reads the player's current state so the values written below match what onCreate
        // restores.
        autoPlay = player.getPlayWhenReady();
        windowIndex = player.getCurrentWindowIndex();
        savedInstanceState.putBoolean("auto_play", autoPlay);
        savedInstanceState.putInt("window", windowIndex);
        savedInstanceState.putLong("position", playbackPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if it is not running. Each onStart binds again;
        // onDestroy unbinds.
        Intent playerIntent = new Intent(this, RadioNewService.class);
        bindService(playerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        LocalBroadcastManager.getInstance(this).registerReceiver(stateReceiver, new IntentFilter("com.dordezo.prasarbharati.PLAYER_STATUS"));
    }

    public final void initViews() {
        artImage = binding.image.findViewById(R.id.image);
        binding.textName.setText(HTMLUtils.fromHtml(currentTitle));
        // Glide cancels an earlier request into the same view, so the second load, from radioItems
        // at currentIndex, is the one that completes.
        Glide.with(RadioPlayerActivity.this).load("" + currentIcon).into(artImage);
        // One full turn every 20000 ms around the image centre, repeating without end;
        // togglePlayPause starts it.
        rotateAnimation = new RotateAnimation(0, +360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(20000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        Glide.with(RadioPlayerActivity.this)
                .load("" + radioItems.get(currentIndex).getIcon())
                .into(artImage);
        new Thread(this::bindPreviousListener).start();
        new Thread(this::bindNextListener).start();
        binding.imageBack.setOnClickListener(this::onBackClick);
    }

    /**
     * currentIndex must be a valid index into radioItems; initViews reads the three fields set
     * here.
     */
    public final void loadCurrentItem() {
        currentTitle = radioItems.get(currentIndex).getName();
        currentLink = radioItems.get(currentIndex).getLink();
        currentIcon = radioItems.get(currentIndex).getIcon();
        initViews();
    }
    private void bindPreviousListener() {
        binding.imagePlayPrevious.setOnClickListener(this::onPreviousClick);
    }

    private void bindNextListener() {
        binding.imagePlayNext.setOnClickListener(this::onNextClick);
    }

    private void onPreviousClick(View v) {
        playPrevious();
    }

    private void onNextClick(View v) {
        playNext();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onFavoriteClick(View v) {
        toggleFavorite();
    }

    /**
     * On success, fetchAndActivate fetches again and activates the values for later reads; on
     * failure, only a short toast appears.
     */
    private void onRemoteConfigFetched(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfigManager.remoteConfig.fetchAndActivate();
        } else {
            Toast.makeText(RadioPlayerActivity.this, "Playing...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Flips the station between favorite and not, matched by name. favoriteItem mirrors the
     * database row, so null means insert and non-null means delete; the star is redrawn
     * afterwards.
     */
    public final void toggleFavorite() {
        if (favoriteItem == null) {
            FavoriteRadioDatabase.getInstance(this).getDatabase().getRadioDao().insert(radioItem);
            favoriteItem = radioItem;
        } else {
            FavoriteRadioDatabase.getInstance(this).getDatabase().getRadioDao().delete(favoriteItem.getName());
            favoriteItem = null;
        }
        updateFavoriteIcon();
    }

    /**
     * Uses the same insert-or-delete pattern as toggleFavorite, against the recent-stations
     * database and with no icon update.
     */
    public final void toggleRecent() {
        if (savedRecentItem == null) {
            RecentRadioDatabase.getInstance(this).getDatabase().getRecentRadioDao().insert(recentItem);
            savedRecentItem = recentItem;
        } else {
            RecentRadioDatabase.getInstance(this).getDatabase().getRecentRadioDao().delete(savedRecentItem.getName());
            savedRecentItem = null;
        }
    }

    public void updateFavoriteIcon() {
        int icon;
        // A filled star when favoriteItem is set, an outlined one otherwise.
        if (favoriteItem != null) {
            icon = R.drawable.ic_star_filled_black_24dp;
        } else {
            icon = R.drawable.ic_star_border_black_24dp;
        }
        // Lets vector drawables be loaded from resources through the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Drawable drawable = ContextCompat.getDrawable(this, icon);
        // Throws NullPointerException if the resource cannot be loaded, before any tinting
        // happens.
        Objects.requireNonNull(drawable);
        // mutate gives this drawable its own state, so the white tint does not carry over to other
        // users of the same resource.
        Drawable mutatedIcon = drawable.mutate();
        DrawableCompat.setTint(mutatedIcon, Color.WHITE);

        favoriteButton.setImageDrawable(mutatedIcon);
    }

    public final void noBannerAd() {
    }

    /**
     * Runs only when the remote value is sdx; the banner is placed inside the fb_banner_container
     * layout.
     */
    public final void loadBannerAd() {
        LinearLayout fbAdsLayout = findViewById(R.id.fb_banner_container);
        AdsHelper adsHelper = new AdsHelper(RadioPlayerActivity.this);
        adsHelper.loadBannerAd(fbAdsLayout);
    }

    /**
     * On gain, the local player goes to volume 0.8 and the icon is refreshed. Full loss stops the
     * local player and drops focus and the lock. Transient loss pauses, and duckable loss lowers
     * the volume to 0.1, both only when isPlaying reports playing.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN -> {
                player.setVolume(0.8f);
                updatePlayIcon();
            }
            case AudioManager.AUDIOFOCUS_LOSS -> stopPlayback();
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                if (isPlaying()) pausePlayback();
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                if (isPlaying()) player.setVolume(0.1f);
            }
        }
    }

    public final void logPlayEvent() {
        analytics = FirebaseAnalytics.getInstance(RadioPlayerActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "3");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "RadioPlayed");
        // The word Player is joined to the device id with no separator.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Player" + CommonUtils.getDeviceId());
        analytics.logEvent("FMRadio", bundle);
    }

    /**
     * True only for the exact status string PlaybackStatus_PLAYING; playbackStatus must be
     * non-null when this is called.
     */
    public boolean isPlaying() {
        return playbackStatus.equals("PlaybackStatus_PLAYING");
    }

    /**
     * Unlike stopPlayback, this leaves the local player running and only drops audio focus and the
     * Wi-Fi lock.
     */
    public void pausePlayback() {
        audioManager.abandonAudioFocus(RadioPlayerActivity.this);
        releaseWifiLock();
    }

    public final void playPrevious() {
        player.stop();
        player.release();
        currentIndex--;
        // Stepping back from the first station wraps to the last: with 5 stations, index 0 becomes
        // -1 and then 4.
        currentIndex = currentIndex < 0 ? radioItems.size() - 1 : currentIndex;

        RoundedImageView imageView = binding.image.findViewById(R.id.image);

        binding.textName.setText(HTMLUtils.fromHtml(radioItems.get(currentIndex).getName()));
        Glide.with(RadioPlayerActivity.this).load("" + radioItems.get(currentIndex).getIcon()).into(imageView);
        try {
            streamUrl = radioItems.get(currentIndex).getLink();
            currentIcon = radioItems.get(currentIndex).getIcon();
            itemName = radioItems.get(currentIndex).getName();
            // The new stream is handed to the service; exceptions are printed, and the screen
            // keeps showing the new station either way.
            radioService.startPlayback(streamUrl, currentIcon, itemName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-reads the favorite state so the star matches the new station.
        loadFavoriteItem();
    }

    public final void playNext() {
        player.stop();
        player.release();
        currentIndex++;
        // Stepping forward from the last station wraps to the first: with 5 stations, index 4
        // becomes 5 and then 0.
        currentIndex = currentIndex >= radioItems.size() ? 0 : currentIndex;
        RoundedImageView imageView = binding.image.findViewById(R.id.image);

        binding.textName.setText(HTMLUtils.fromHtml(radioItems.get(currentIndex).getName()));
        Glide.with(RadioPlayerActivity.this).load("" + radioItems.get(currentIndex).getIcon()).into(imageView);
        try {
            streamUrl = radioItems.get(currentIndex).getLink();
            currentIcon = radioItems.get(currentIndex).getIcon();
            itemName = radioItems.get(currentIndex).getName();
            radioService.startPlayback(streamUrl, currentIcon, itemName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadFavoriteItem();
    }

    /**
     * Points the star at the station on screen after a station change.
     */
    public final void loadFavoriteItem() {
        // Built from the current streamUrl, currentIcon and itemName, so a later toggleFavorite
        // inserts the station now on screen.
        radioItem = new RoomRadioModelItem(itemName, currentIcon, streamUrl);
        favoriteItem = FavoriteRadioDatabase.getInstance(this).getDatabase().getRadioDao().findByName(radioItem.getName());
        updateFavoriteIcon();
    }

    public void togglePlayPause() {
        // radioService is null before onServiceConnected, which starts playback itself.
        if (radioService == null) return;
        if (!radioService.isPlaying()) {
            Log.d("RadioSData", "playStop: " + streamUrl);
            radioService.startPlayback(streamUrl, currentIcon, itemName);
        } else {
            radioService.stopPlayback();
        }
        // The rotation restarts on every tap, whether playback was started or stopped.
        artImage.startAnimation(rotateAnimation);
    }

    /**
     * Only sets the pause icon; this method never switches back to the play icon.
     */
    public void updatePlayIcon() {
        if (radioService != null && radioService.isPlaying())
            binding.imagePlayPause.setImageResource(R.drawable.ic_pause_radio);
    }

    public void stopPlayback() {
        // Unlike pausePlayback, this also stops the local player.
        player.stop();
        audioManager.abandonAudioFocus(RadioPlayerActivity.this);
        releaseWifiLock();
    }

    public final void releaseWifiLock() {
        // Checking isHeld first means repeated pause and stop calls release the lock at most once
        // while it is held.
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}

package com.dordezo.prasarbharati.player;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import app.player.MediaNotifier;

public class RadioNewService extends Service
        implements AudioManager.OnAudioFocusChangeListener {

    public AudioManager audioManager;
    public WifiManager.WifiLock wifiLock;
    public MediaNotifier notificationHelper;
    public MediaSource mediaSource;
    public ConcatenatingMediaSource concatenatedSource;

    public String streamUrl;
    public String title;
    public String imageUrl;
    public String playbackStatus;


    public MediaItem mediaItem;
    public final Binder binder = new LocalBinder();
    public MediaSessionCompat mediaSession;
    public LocalBroadcastManager localBroadcastManager;
    public static MediaControllerCompat.TransportControls transportControls;

    public ExoPlayer player;

    /**
     * Returns the service's media session
     */
    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    /**
     * Returns whether the player is in the ready state and playing
     */
    public boolean isPlaying() {
        // A paused player is ready but does not play.
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Pauses the currently playing media
     */
    public void pausePlayback() {
        player.setPlayWhenReady(false);
        // After focus is abandoned no AUDIOFOCUS_GAIN arrives to resume, so playback needs a new
        // start command or session play.
        audioManager.abandonAudioFocus(this);
        releaseWifiLock();
    }

    /**
     * Begins playing the media at the provided source
     * Also stores the image URL and title for use in the notification
     */
    public void startPlayback(String streamUrl, String imageUrl, String stationName) {
        this.streamUrl = streamUrl;
        // The third argument is kept as the title, and resumePlayback passes title back in this
        // position.
        title = stationName;
        this.imageUrl = imageUrl;
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);

        // Every call builds a fresh, empty source, so resuming restarts the stream rather than
        // continuing earlier buffered data. The zero-length shuffle order matches the empty list
        // before the single child is added.
        concatenatedSource = new ConcatenatingMediaSource(false, true, new ShuffleOrder.DefaultShuffleOrder(0));
        // A substring match anywhere in the URL, query included, picks HLS. Any other URL is
        // treated as a progressive stream.
        if (streamUrl.contains("m3u8")) {
            mediaItem =
                    new MediaItem.Builder().setUri(streamUrl).build();
            mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        } else {
            mediaItem =
                    new MediaItem.Builder().setUri(streamUrl).build();
            mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
        concatenatedSource.addMediaSource(mediaSource);
        player.setMediaSource(concatenatedSource);

        // Audio starts once the source reaches ready, which the listener in onCreate reports.
        player.prepare();
        player.setPlayWhenReady(true);
        // Held while streaming; pausePlayback and stopPlayback release it.
        if (!wifiLock.isHeld()) wifiLock.acquire();
    }

    /**
     * Resumes media playback (if there is media to resume)
     */
    public void resumePlayback() {
        // streamUrl is null until the first startPlayback, so play before then does nothing.
        if (streamUrl != null) {
            startPlayback(streamUrl, this.imageUrl, title);
        }
    }

    /**
     * Stops media playback and gives up audio focus
     */
    public void stopPlayback() {
        player.setPlayWhenReady(false);
        // streamUrl, imageUrl and title are kept, so a later resumePlayback restarts the same
        // stream.
        player.stop();
        audioManager.abandonAudioFocus(this);
        releaseWifiLock();
    }

    /**
     * Releases the WifiLock
     */
    public final void releaseWifiLock() {
        // Releasing a WifiLock that is not held throws, so this check keeps repeated pause and
        // stop calls from failing.
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Called by the system when there's a change to audio focus
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // Restores the volume after ducking and keeps the stream as it is.
                player.setVolume(0.8f);
                player.setPlayWhenReady(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Ducking and pausing apply only in the ready state, so a buffering player ignores
                // transient loss.
                if (isPlaying()) player.setVolume(0.1f);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // Permanent loss stops playback, and only a later start command resumes it.
                stopPlayback();
                break;
        }
    }

    /**
     * A class used for the binder returned by onBind()
     * Allows the instantiating activity to access the service directly
     */
    public class LocalBinder extends Binder {
        /**
         * Returns this instance directly, which works only for clients in the same process.
         */
        public RadioNewService getService() {
            return RadioNewService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Handles onCreate() call from the system
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        Log.d("go_data", "onCreate: called");
        notificationHelper = new MediaNotifier(this);
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);

        wifiLock = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");

        // set up the media session
        mediaSession = new MediaSessionCompat(this, this.getClass().getSimpleName());
        // Static, so it points to the session of the most recently created service, and
        // onStartCommand routes actions through it.
        transportControls = mediaSession.getController().getTransportControls();
        mediaSession.setActive(true);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);


        // imageUrl is still null here, so the first metadata carries no album art.
        MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "Playing Now...")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, imageUrl)
                .build();

        // Do an initial update to push the initial metadata into the MediaSession
        mediaSession.setMetadata(metadata);
        // This must be set before onStartCommand uses transportControls, or play, pause and stop
        // reach no handler.
        mediaSession.setCallback(mediaSessionCallback);
        player = new ExoPlayer.Builder(this).build();
        localBroadcastManager = LocalBroadcastManager.getInstance(RadioNewService.this);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.e("go_data", "onPlayerStateChanged" + playbackState);
                // Receivers get STATE_BUFFERING for buffering, STATE_PLAYING for ready and
                // playing, and STATE_PAUSED for ready but paused. Idle and ended send nothing.
                if (playbackState == Player.STATE_BUFFERING) {
                    Intent broadcastIntent = new Intent("com.dordezo.prasarbharati.PLAYER_STATUS");
                    broadcastIntent.putExtra("state", PlaybackStateCompat.STATE_BUFFERING);
                    localBroadcastManager.sendBroadcast(broadcastIntent);
                } else if (playbackState == Player.STATE_READY) {
                    Intent broadcastIntent = new Intent("com.dordezo.prasarbharati.PLAYER_STATUS");
                    if (playWhenReady) {
                        playbackStatus = "PlaybackStatus_PLAYING";
                        /*** Sending usual playing status ***/
                        broadcastIntent.putExtra("state", PlaybackStateCompat.STATE_PLAYING);
                    } else {
                        playbackStatus = "PlaybackStatus_PAUSED";
                        /*** Sending usual pause status ***/
                        broadcastIntent.putExtra("state", PlaybackStateCompat.STATE_PAUSED);
                    }
                    // The notification is refreshed only on reaching ready, not while buffering.
                    notificationHelper.showNotification(playbackStatus, imageUrl, title);
                    localBroadcastManager.sendBroadcast(broadcastIntent);
                }
            }

        });
        super.onCreate();
    }

    public final MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onPause() {
            super.onPause();
            Log.d("go_data", "onPause: ");
            pausePlayback();
        }

        @Override
        public void onPlay() {
            super.onPlay();
            Log.d("go_data", "onPlay: ");
            resumePlayback();
        }

        @Override
        public void onStop() {
            super.onStop();
            Log.d("go_data", "onStop: ");
            stopPlayback();
            notificationHelper.release();
        }
    };

    /**
     * Handles onDestroy() call from the system
     */
    @Override
    public void onDestroy() {
        // Pausing first gives up audio focus and the WifiLock before the session and player are
        // released.
        pausePlayback();
        notificationHelper.release();
        mediaSession.release();
        player.release();
        super.onDestroy();
    }

    /**
     * Handles onStartCommand() call from the system
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        Log.d("go_data", "onStartCommand: " + action);
        // Every return is START_NOT_STICKY, so the system does not restart the service with a null
        // intent. Empty actions are ignored before focus is requested.
        if (TextUtils.isEmpty(action)) return START_NOT_STICKY;

        // Ask for audio focus
        int audioFocusResult = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Focus is requested for every action, pause and stop included. If it is refused, playback
        // stops whatever was asked.
        if (audioFocusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            stopPlayback();
            return START_NOT_STICKY;
        }
        // Matching ignores case. An unknown action still takes focus but changes nothing.
        if (action.equalsIgnoreCase("com.dordezo.prasarbharati.ui.player.ACTION_PLAY"))
            transportControls.play();
        else if (action.equalsIgnoreCase("com.dordezo.prasarbharati.ui.player.ACTION_PAUSE"))
            transportControls.pause();
        else if (action.equalsIgnoreCase("com.dordezo.prasarbharati.ui.player.ACTION_STOP")) {
            // The session's onStop runs later: it stops the player and releases the notification.
            transportControls.stop();
            notificationHelper.stopForeground();
        }
        return START_NOT_STICKY;
    }

    /**
     * Handles onUnbind() call from the system
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

}

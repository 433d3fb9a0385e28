/*
 * Robolectric tests of the radio playback service on its own, with no activity, and of the bar
 * visualizer. Each service test starts the host, builds the service, calls startPlayback directly
 * and then inspects the player, media source, Wi-Fi lock, audio focus and foreground notification.
 * Transport controls are sent both as start commands and as direct media-session callback calls.
 * The visualizer test counts drawLine calls on a Canvas subclass.
 */
package com.dordezo.prasarbharati.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.player.RadioNewService;
import com.dordezo.prasarbharati.utils.visualizer.BarVisualizer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RadioServiceTest {
    private static final String ACTION = "com.dordezo.prasarbharati.ui.player.ACTION_";

    /** Robolectric has no media-session service, so the test hands each transport control to the session callback. */
    @Test
    public void serviceAnswersNotificationActionsAndShowsPlayPauseStop() {
        Host.start();
        ServiceController<RadioNewService> controller = Robolectric.buildService(RadioNewService.class).create();
        RadioNewService service = controller.get();
        // The media session must already be active right after create.
        assertTrue(service.getMediaSession().isActive());
        service.startPlayback("http://127.0.0.1:9/live.mp3", "", "Station");
        // A paused notification must offer exactly two actions, in this order: PLAY, then STOP.
        service.notificationHelper.showNotification("PlaybackStatus_PAUSED", "", "Station");
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(2, notification.actions.length);
        assertEquals(ACTION + "PLAY", shadowOf(notification.actions[0].actionIntent).getSavedIntent().getAction());
        assertEquals(ACTION + "STOP", shadowOf(notification.actions[1].actionIntent).getSavedIntent().getAction());

        controller.withIntent(new Intent(ACTION + "PAUSE")).startCommand(0, 1);
        // After a start command the shadow audio manager must have recorded an audio focus
        // request.
        assertNotNull(shadowOf(service.audioManager).getLastAudioFocusRequest());
        service.mediaSessionCallback.onPause();
        assertFalse(service.player.getPlayWhenReady());
        service.mediaSessionCallback.onPlay();
        assertTrue(service.player.getPlayWhenReady());

        controller.withIntent(new Intent(ACTION + "STOP")).startCommand(0, 2);
        service.mediaSessionCallback.onStop();
        // Stop clears playWhenReady and also takes the service out of the foreground.
        assertFalse(service.player.getPlayWhenReady());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void hlsOnlyForM3u8Urls() {
        Host.start();
        RadioNewService service = Robolectric.buildService(RadioNewService.class).create().get();
        // The source type follows the URL: an .m3u8 link gives an HLS source, and any other
        // ending, such as .aac, gives a progressive source.
        service.startPlayback("http://127.0.0.1:9/live/index.m3u8", "", "Hls");
        assertTrue(service.mediaSource instanceof HlsMediaSource);
        service.startPlayback("http://127.0.0.1:9/live.aac", "", "Aac");
        assertTrue(service.mediaSource instanceof ProgressiveMediaSource);
    }

    @Test
    public void streamHoldsWifiKeepsItsSourceWhenFocusReturnsAndDestroyReleasesThePlayer() throws Exception {
        Host.start();
        ServiceController<RadioNewService> controller = Robolectric.buildService(RadioNewService.class).create();
        RadioNewService service = controller.get();
        service.startPlayback("http://127.0.0.1:9/live.mp3", "", "Station");
        // Streaming must hold the Wi-Fi lock.
        assertTrue(service.wifiLock.isHeld());

        MediaSource source = service.mediaSource;
        // A transient duck loss followed by a regained focus must keep the same MediaSource object
        // rather than build a new one.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertSame(source, service.mediaSource);

        // The playback thread is captured before destroy; the join waits up to five seconds, after
        // which the thread must have ended, showing destroy released the player.
        Thread playback = service.player.getPlaybackLooper().getThread();
        controller.destroy();
        playback.join(5000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void visualizerDrawsOneBarPerSlot() {
        BarVisualizer visualizer = new BarVisualizer(RuntimeEnvironment.getApplication(), null);
        visualizer.setRawAudioSamples(new short[]{1000, -2000, 3000, -4000, 5000, 6000, 7000, 8000});
        // A one-element array lets the anonymous Canvas update a count the test can read
        // afterwards.
        int[] lines = {0};
        // This Canvas counts drawLine calls instead of drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, android.graphics.Paint paint) {
                lines[0]++;
            }
        };
        visualizer.draw(canvas);
        // The visualizer must draw one line per bar, so the count equals barCount whatever the
        // eight samples hold.
        assertEquals(visualizer.barCount, lines[0]);
    }
}

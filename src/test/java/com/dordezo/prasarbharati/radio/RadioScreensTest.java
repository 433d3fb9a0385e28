/*
 * Robolectric tests that run the radio station list and the radio player screen against a local
 * backend stub. They cover fetching, name and voice filtering, retry on an empty list, playback
 * controls, favourites, recents, notification actions and service binding. Before each test the
 * host is started, the list fragment's static items are cleared and the app's base URL preference
 * is pointed at a fresh stub; useBackend can swap that stub partway through a test. Results that
 * arrive asynchronously are awaited with await, which also advances the main looper. Player tests
 * register a Robolectric-built service's binder with the shadow application before building the
 * activity, so the activity binds to that exact instance.
 */
package com.dordezo.prasarbharati.radio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.database.RadioDao;
import app.radio.RadioFragment;
import backend.BackendStub;
import db.FavoriteRadioDatabase;
import db.RecentRadioDatabase;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.player.RadioNewService;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RadioScreensTest {
    /**
     * Prefix of the service's transport action strings; the tests append PLAY, PAUSE or STOP.
     */
    private static final String ACTION = "com.dordezo.prasarbharati.ui.player.ACTION_";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Favourites DAO that the player test reads to confirm the heart button adds a station and
     * then removes it.
     */
    private final RadioDao favourites = FavoriteRadioDatabase.getInstance(app).getDatabase().getRadioDao();
    private BackendStub stub;

    @Before
    public void startHost() throws Exception {
        Host.start();
        RadioFragment.items = null; // a list an earlier test's screen left in the static field
        useBackend(Path.of("stubs/data"));
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    private void useBackend(Path data) throws Exception {
        if (stub != null) stub.stop();
        stub = BackendStub.start(data, 0);
        // Requests made after this write go to the new stub, because the app reads its backend
        // address from this preference.
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, stub.baseUrl());
    }

    /**
     * Polls done up to 200 rounds. Each round sleeps 25 ms so background threads can progress,
     * then advances the main looper by 25 ms so posted callbacks run, giving about five seconds in
     * all.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        // Checks one final time so a timeout fails the test instead of letting it continue on
        // stale state.
        assertTrue(done.getAsBoolean());
    }

    private RadioFragment openList(FragmentActivity host) {
        RadioFragment fragment = new RadioFragment();
        // commitNow attaches the fragment synchronously, so its views and fields can be used as
        // soon as this method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsBackendStationsFiltersByNameAndTapOpensPlayer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadioFragment list = openList(host);
        // The default stub data yields three stations, and the first request the stub records must
        // be the station listing.
        await(() -> list.adapter.getItemCount() == 3);
        assertEquals("/radio", stub.requests().get(0).path());

        list.searchView.setQuery("gold", false);
        await(() -> list.adapter.getItemCount() == 1);
        // The RecyclerView has not been laid out in this headless host; measuring and laying it
        // out creates the view holder the click needs.
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), started.getComponent().getClassName());
        // The position is 0 within the filtered list, and radio_data carries only the one matching
        // station as a JSON array.
        assertEquals(0, started.getIntExtra("position", -1));
        assertTrue(started.getStringExtra("radio_data").matches("\\[\\{.*\"name\":\"AIR FM Gold\".*\\}\\]"));
    }

    @Test
    public void voiceSearchShowsThePromptAndTheSpokenNameFiltersTheShownList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadioFragment list = openList(host);
        await(() -> list.adapter.getItemCount() == 3);

        // The voice button starts speech recognition for a result; the test stands in for the
        // recogniser by answering that request with "gold".
        list.voiceButton.performClick();
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(host);
        Intent listen = shadow.getNextStartedActivityForResult().intent;
        assertEquals(app.getString(R.string.speech_prompt), listen.getStringExtra(android.speech.RecognizerIntent.EXTRA_PROMPT));
        Intent spoken = new Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, new java.util.ArrayList<>(java.util.List.of("gold")));
        shadow.receiveResult(listen, android.app.Activity.RESULT_OK, spoken);
        await(() -> list.adapter.getItemCount() == 1);
        // Filtering must narrow the adapter that is already attached rather than install a new
        // one.
        org.junit.Assert.assertSame(list.adapter, list.recyclerView.getAdapter());
    }

    @Test
    public void emptyListShowsRetryAndRetryRefetches() throws Exception {
        // An empty temporary directory gives a backend with no station data, so the list stays
        // empty and shows retry.
        useBackend(Files.createTempDirectory("no-radio"));
        RadioFragment list = openList(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        await(() -> list.retryButton.getVisibility() == View.VISIBLE);

        // Switching back to the populated data before the tap lets the refetch succeed; the list
        // then holds three stations and retry is hidden.
        useBackend(Path.of("stubs/data"));
        list.retryButton.performClick();
        await(() -> list.adapter.getItemCount() == 3 && list.retryButton.getVisibility() == View.GONE);
    }

    @Test
    public void playerPlaysStationStepsThroughListAndTogglesFavourite() throws Exception {
        // Fills the {{base}} placeholder so the station links point at the running stub.
        String stations = Files.readString(Path.of("stubs/data/radio.json")).replace("{{base}}", stub.baseUrl());
        RadioNewService service = Robolectric.buildService(RadioNewService.class).create().get();
        // Registers the service's binder so the activity's bindService connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioNewService.class), service.onBind(null));
        Intent intent = new Intent(app, RadioPlayerActivity.class).putExtra("radio_data", stations).putExtra("position", 0);
        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, intent).setup().get();

        // The service's buffering report turns the button to pause.
        await(() -> stub.requests().stream().anyMatch(r -> r.path().equals("/streams/radio.m3u8")));
        await(() -> shadowOf(player.binding.imagePlayPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_radio);
        assertEquals("Vividh Bharati", service.title);
        // A local PLAYER_STATUS broadcast with this state value turns the button back to the play
        // icon once idling the main looper delivers it.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.dordezo.prasarbharati.PLAYER_STATUS").putExtra("state", 2));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_play_radio, shadowOf(player.binding.imagePlayPause.getDrawable()).getCreatedFromResId());
        // Opening the player on a station records that station in recents.
        assertNotNull(RecentRadioDatabase.getInstance(app).getDatabase().getRecentRadioDao().getByName("Vividh Bharati"));

        await(() -> player.binding.imagePlayNext.hasOnClickListeners() && player.binding.imagePlayPrevious.hasOnClickListeners());
        // Stepping from position 0: next reaches AIR FM Gold at 1; then two previous taps go to 0
        // and then wrap to the last of the three stations, AIR Rainbow.
        player.binding.imagePlayNext.performClick();
        assertEquals("AIR FM Gold", service.title);
        player.binding.favoriteAddRemove.performClick();
        assertNotNull(favourites.findByName("AIR FM Gold"));
        player.binding.favoriteAddRemove.performClick();
        assertNull(favourites.findByName("AIR FM Gold"));
        player.binding.imagePlayPrevious.performClick();
        player.binding.imagePlayPrevious.performClick();
        assertEquals("AIR Rainbow", service.title);

        // Clearing playWhenReady first makes the play/pause tap observable as a switch back to
        // true.
        service.player.setPlayWhenReady(false);
        player.binding.imagePlayPause.performClick();
        assertTrue(service.player.getPlayWhenReady());

        player.binding.favoriteAddRemove.performClick();
        assertNotNull(favourites.findByName("AIR Rainbow"));
        player.binding.favoriteAddRemove.performClick();
        assertNull(favourites.findByName("AIR Rainbow"));

        // A second player opened with the same intent must leave the recents entry for the first
        // station in place.
        Robolectric.buildActivity(RadioPlayerActivity.class, intent).setup();
        assertNotNull(RecentRadioDatabase.getInstance(app).getDatabase().getRecentRadioDao().getByName("Vividh Bharati"));
    }

    @Test
    public void stopFromTheNotificationLeavesNoneAndPlayAfterANotificationPausePlays() throws Exception {
        Path dir = Files.createTempDirectory("radio-stream");
        // A generated MP3 file served by the stub gives the player a stream it can actually play.
        Files.write(dir.resolve("live.mp3"), mp3());
        useBackend(dir);
        ServiceController<RadioNewService> controller = Robolectric.buildService(RadioNewService.class).create();
        RadioNewService service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioNewService.class), service.onBind(null));
        // A one-station list whose link is the stub's live.mp3, with an empty icon.
        String stations = "[{\"name\":\"Test FM\",\"icon\":\"\",\"link\":\"" + stub.baseUrl() + "live.mp3\"}]";
        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class,
                new Intent(app, RadioPlayerActivity.class).putExtra("radio_data", stations).putExtra("position", 0)).setup().get();
        await(() -> service.isPlaying());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's content intent must reopen the player activity.
        assertEquals(RadioPlayerActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Robolectric has no media-session service: the test hands each transport control to the session callback.
        controller.withIntent(new Intent(ACTION + "STOP")).startCommand(0, 1);
        service.mediaSessionCallback.onStop();
        // Once stop has been handled, no notification remains.
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());

        // Each command gets a higher startId (1, 2, 3), as successive starts would on a device.
        controller.withIntent(new Intent(ACTION + "PLAY")).startCommand(0, 2);
        service.mediaSessionCallback.onPlay();
        await(() -> service.isPlaying());
        controller.withIntent(new Intent(ACTION + "PAUSE")).startCommand(0, 3);
        service.mediaSessionCallback.onPause();
        // After a pause from the notification, a tap on the player's own button must resume
        // playback.
        player.binding.imagePlayPause.performClick();
        assertTrue(service.player.getPlayWhenReady());
    }

    @Test
    public void playTapBeforeTheServiceConnectsIsIgnoredAndClosingThePlayerLetsGoOfServiceAndStatus() {
        String stations = "[{\"name\":\"Test FM\",\"icon\":\"\",\"link\":\"http://127.0.0.1:9/live.mp3\"}]";
        ActivityController<RadioPlayerActivity> controller = Robolectric.buildActivity(RadioPlayerActivity.class,
                new Intent(app, RadioPlayerActivity.class).putExtra("radio_data", stations).putExtra("position", 0)).create();
        RadioPlayerActivity player = controller.get();
        // Only create has run and no binder is registered yet, so this tap happens before any
        // service connects and must not throw.
        player.binding.imagePlayPause.performClick();

        RadioNewService service = Robolectric.buildService(RadioNewService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioNewService.class), service.onBind(null));
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as on Android (onServiceDisconnected exits)
        controller.start().resume().pause().stop().destroy();
        // Driving the lifecycle through destroy must unbind the activity's own service connection.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(player.serviceConnection));
        // After destroy, the icon is set to play and a status broadcast is sent; the icon must
        // stay unchanged, so the destroyed activity must no longer react to status broadcasts.
        player.binding.imagePlayPause.setImageResource(R.drawable.ic_play_radio);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.dordezo.prasarbharati.PLAYER_STATUS").putExtra("state", 6));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_play_radio, shadowOf(player.binding.imagePlayPause.getDrawable()).getCreatedFromResId());
    }

    /** Ten seconds of silent MPEG audio frames (128 kbit/s, 44.1 kHz); with no decoder here the player's own clock plays them. */
    private static byte[] mp3() {
        // 383 slots of 417 bytes, 159,711 bytes in all; each slot starts with the same four header
        // bytes and the rest stays zero.
        byte[] stream = new byte[383 * 417];
        for (int i = 0; i < stream.length; i += 417) {
            stream[i] = (byte) 0xFF;
            stream[i + 1] = (byte) 0xFB;
            stream[i + 2] = (byte) 0x90;
            stream[i + 3] = (byte) 0x44;
        }
        return stream;
    }
}

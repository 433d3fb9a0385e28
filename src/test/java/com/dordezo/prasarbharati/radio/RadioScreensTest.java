package com.dordezo.prasarbharati.radio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RadioScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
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
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, stub.baseUrl());
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private RadioFragment openList(FragmentActivity host) {
        RadioFragment fragment = new RadioFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void listsBackendStationsFiltersByNameAndTapOpensPlayer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RadioFragment list = openList(host);
        await(() -> list.adapter.getItemCount() == 3);
        assertEquals("/radio", stub.requests().get(0).path());

        list.searchView.setQuery("gold", false);
        await(() -> list.adapter.getItemCount() == 1);
        list.recyclerView.measure(1080, 1920);
        list.recyclerView.layout(0, 0, 1080, 1920);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("position", -1));
        assertTrue(started.getStringExtra("radio_data").matches("\\[\\{.*\"name\":\"AIR FM Gold\".*\\}\\]"));
    }

    @Test
    public void emptyListShowsRetryAndRetryRefetches() throws Exception {
        useBackend(Files.createTempDirectory("no-radio"));
        RadioFragment list = openList(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        await(() -> list.speakButton.getVisibility() == View.VISIBLE);

        useBackend(Path.of("stubs/data"));
        list.speakButton.performClick();
        await(() -> list.adapter.getItemCount() == 3 && list.speakButton.getVisibility() == View.GONE);
    }

    @Test
    public void playerPlaysStationStepsThroughListAndTogglesFavourite() throws Exception {
        String stations = Files.readString(Path.of("stubs/data/radio.json")).replace("{{base}}", stub.baseUrl());
        RadioNewService service = Robolectric.buildService(RadioNewService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RadioNewService.class), service.onBind(null));
        Intent intent = new Intent(app, RadioPlayerActivity.class).putExtra("radio_data", stations).putExtra("position", 0);
        RadioPlayerActivity player = Robolectric.buildActivity(RadioPlayerActivity.class, intent).setup().get();

        // The service's buffering report turns the button to pause.
        await(() -> stub.requests().stream().anyMatch(r -> r.path().equals("/streams/radio.m3u8")));
        await(() -> shadowOf(player.binding.imagePlayPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_radio);
        assertEquals("Vividh Bharati", service.title);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.dordezo.prasarbharati.PLAYER_STATUS").putExtra("state", 2));
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.ic_play_radio, shadowOf(player.binding.imagePlayPause.getDrawable()).getCreatedFromResId());
        assertNotNull(RecentRadioDatabase.getInstance(app).getDatabase().getRecentRadioDao().getByName("Vividh Bharati"));

        await(() -> player.binding.imagePlayNext.hasOnClickListeners() && player.binding.imagePlayPrevious.hasOnClickListeners());
        player.binding.imagePlayNext.performClick();
        assertEquals("AIR FM Gold", service.title);
        player.binding.imagePlayPrevious.performClick();
        player.binding.imagePlayPrevious.performClick();
        assertEquals("AIR Rainbow", service.title);

        service.player.setPlayWhenReady(false);
        player.binding.imagePlayPause.performClick();
        assertTrue(service.player.getPlayWhenReady());

        player.binding.favoriteAddRemove.performClick();
        assertNotNull(FavoriteRadioDatabase.getInstance(app).getDatabase().getRadioDao().findByName("Vividh Bharati"));
        player.binding.favoriteAddRemove.performClick();
        assertNull(FavoriteRadioDatabase.getInstance(app).getDatabase().getRadioDao().findByName("Vividh Bharati"));
    }
}

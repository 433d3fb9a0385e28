/*
 * Opens the grid activity, whose LiveTvGridFragment sits in android.R.id.content, against a
 * BackendStub. It checks the /livetv fetch, search and category filtering, voice search, pull to
 * refresh, and the retry button for empty or unreachable backends. Both the mobile and TV base URL
 * preferences point at the stub, so the outcome does not depend on which one the fragment reads.
 */
package app.livetv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveTvGridFragmentTest {
    private BackendStub stub;

    @Before
    public void startHost() {
        Host.start();
    }

    @After
    public void stopBackend() {
        if (stub != null) stub.stop();
    }

    private static void useBackend(String baseUrl) {
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, baseUrl);
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_tv, baseUrl);
    }

    private static LiveTvGridFragment openGrid() {
        frag_livetv_grid_activity activity = Robolectric.buildActivity(frag_livetv_grid_activity.class).setup().get();
        return (LiveTvGridFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheBackendChannelsAndNarrowsBySearchAndCategory() throws Exception {
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        useBackend(stub.baseUrl());
        LiveTvGridFragment grid = openGrid();

        // The adapter may still be null until the first response, and the stub data holds four
        // channels.
        await(() -> grid.channelAdapter != null && grid.channelAdapter.getItemCount() == 4);
        // The first request the stub logs is to /livetv.
        assertEquals("/livetv", stub.requests().get(0).path());
        assertEquals(View.VISIBLE, grid.recyclerView.getVisibility());
        assertEquals(View.GONE, grid.retryButton.getVisibility());

        // A lower-case query finds the capitalised name, so the search ignores case.
        grid.searchView.setQuery("dd news", true); // typed, then submitted
        await(() -> grid.channelAdapter.getItemCount() == 1);
        assertEquals("DD News", grid.channelAdapter.filteredItems.get(0).getName());

        // The wait also checks the name, because the count is already 1 from the search.
        grid.categorySpinner.setSelection(4, false); // Sports
        await(() -> grid.channelAdapter.getItemCount() == 1
                && grid.channelAdapter.filteredItems.get(0).getName().equals("DD Sports"));

        // Pull to refresh: the spinner runs until the backend answers again.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Right after onRefresh the spinner stays on and retry stays hidden while the new fetch is
        // pending.
        grid.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(grid.swipeRefresh)).onRefresh();
        assertTrue(grid.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, grid.retryButton.getVisibility());
        // The wait ends once a second /livetv request has been logged and the spinner has turned
        // off.
        await(() -> stub.requests().stream().filter(r -> r.path().equals("/livetv")).count() == 2 && !grid.swipeRefresh.isRefreshing());
        assertEquals(View.GONE, grid.retryButton.getVisibility());
    }

    @Test
    public void aSpokenNameNarrowsTheGridAndTheSpinnersStillFilterTheFetchedList() throws Exception {
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        useBackend(stub.baseUrl());
        LiveTvGridFragment grid = openGrid();
        await(() -> grid.channelAdapter != null && grid.channelAdapter.getItemCount() == 4);

        // The speak button starts a speech-recognition activity for a result, and the test answers
        // with one recognised phrase as RESULT_OK.
        grid.speakButton.performClick();
        ShadowActivity host = shadowOf(grid.requireActivity());
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("DD India")));
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, spoken);
        await(() -> grid.channelAdapter.getItemCount() == 1);
        // The spoken phrase filters the existing adapter instead of installing a new one.
        assertSame(grid.channelAdapter, grid.recyclerView.getAdapter());
        assertEquals("DD India", grid.channelAdapter.filteredItems.get(0).getName());

        // The category filter runs over the whole fetched list, not only the spoken match, so the
        // News category gives two channels.
        grid.categorySpinner.setSelection(8, false); // News
        await(() -> grid.channelAdapter.getItemCount() == 2 && grid.recyclerView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyOrUnreachableBackendShowsRetryAndRetryRefetches() throws Exception {
        // An empty data directory means the backend answers but has no channel list to return.
        stub = BackendStub.start(Files.createTempDirectory("empty-backend"), 0);
        useBackend(stub.baseUrl());
        LiveTvGridFragment empty = openGrid();
        await(() -> empty.retryButton.getVisibility() == View.VISIBLE);
        // Once loading ends, retry shows and the progress bar is hidden.
        assertEquals(View.GONE, empty.progressBar.getVisibility());
        // With the stub stopped, the next grid's fetch has nothing to connect to and also ends
        // with retry.
        stub.stop();

        LiveTvGridFragment unreachable = openGrid();
        await(() -> unreachable.retryButton.getVisibility() == View.VISIBLE);

        stub = BackendStub.start(Path.of("stubs/data"), 0);
        useBackend(stub.baseUrl());
        // Retry fetches again from the base URL now in the preferences, the new stub's, and then
        // shows all four channels with retry hidden.
        unreachable.retryButton.performClick();
        await(() -> unreachable.channelAdapter != null && unreachable.channelAdapter.getItemCount() == 4);
        assertEquals(View.GONE, unreachable.retryButton.getVisibility());
    }
}

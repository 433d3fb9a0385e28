/*
 * Runs HomeFragment against a local BackendStub that serves JSON files from a directory, with the
 * stub's base URL written into the mobile base URL preference. Fetches to /home and /sliders
 * finish asynchronously, so each check polls with await, draining the main looper between sleeps
 * until the carousel or rows appear. Taps are judged by the next activity intent they start. The
 * failure test serves an empty directory so fetches fail, and calls the swipe layout's listener by
 * hand to refresh.
 */
package app.livetv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.adapter.HomeHorizontalAdapter;

import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.NetworkStreamActivity;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.ui.activity.frag_livetv_grid_activity;
import com.dordezo.prasarbharati.utils.SharedPreferenceFields;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendStub stub;
    private FragmentActivity activity;

    @Before
    public void startHost() {
        Host.start();
    }

    @After
    public void stopBackend() {
        if (stub != null) stub.stop();
    }

    /**
     * Any running stub is stopped first, so there is always one server and request counts start
     * again at zero. Port 0 lets the stub take a free port, which baseUrl reports.
     */
    private void useBackend(Path data) throws Exception {
        if (stub != null) stub.stop();
        stub = BackendStub.start(data, 0);
        SharedPreferenceProvider.INSTANCE.write(SharedPreferenceFields.base_url_mobile, stub.baseUrl());
    }

    private HomeFragment openHome() {
        // The theme is set between get and setup so the fragment's views inflate under the app
        // theme.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries 25 ms apart, about 5 seconds in all, draining the looper each time so
        // results posted to the main thread are applied. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private Intent tap(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private long requests(String path) {
        // Counts only the requests to that exact path logged by the current stub.
        return stub.requests().stream().filter(r -> r.path().equals(path)).count();
    }

    private static int rows(HomeFragment home) {
        RecyclerView.Adapter<?> adapter = home.recyclerView.getAdapter();
        // Gives -1 while the content is hidden or has no adapter, so a wait on a row count can't
        // pass on a list that is not yet shown.
        return home.contentLayout.getVisibility() == View.VISIBLE && adapter != null ? adapter.getItemCount() : -1;
    }

    @Test
    public void carouselShowsOnePagePerSliderAndTapsActByCategory() throws Exception {
        useBackend(Path.of("stubs/data"));
        HomeFragment home = openHome();
        ViewPager pager = (ViewPager) home.carouselView.getChildAt(0);
        // The carousel's first child is its ViewPager, and waiting for at least two created pages
        // makes pages 0 and 1 tappable.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && pager.getChildCount() >= 2);
        assertEquals(View.VISIBLE, home.carouselView.getVisibility());

        // Slider 0 plays directly, so its intent carries the stream URL as data along with the
        // name, user agent and channel id extras.
        Intent player = tap(pager.getChildAt(0).findViewById(R.id.cvr));
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(stub.baseUrl() + "streams/tv.m3u8", player.getDataString());
        assertEquals("DD News Live", player.getStringExtra("name"));
        assertEquals("LiveTvApp/1.1", player.getStringExtra("user_agent"));
        assertEquals(102, player.getIntExtra("Channel_id", 0));

        // Slider 1 opens its link with ACTION_VIEW instead of starting the player.
        Intent web = tap(pager.getChildAt(1).findViewById(R.id.cvr));
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(stub.baseUrl() + "epg/0/101.json", web.getDataString());

        // Page 2 is created only after the pager moves to it. The jump is not animated, and after
        // idling the last child is that page.
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        View network = pager.getChildAt(pager.getChildCount() - 1);
        assertEquals("Network streams", ((android.widget.TextView) network.findViewById(R.id.slider_text)).getText().toString());
        assertEquals(NetworkStreamActivity.class.getName(), tap(network.findViewById(R.id.cvr)).getComponent().getClassName());
    }

    @Test
    public void sectionsShowAsRowsWhoseItemsStartThePlayer() throws Exception {
        useBackend(Path.of("stubs/data"));
        HomeFragment home = openHome();
        // Two rows and a hidden shimmer show the loading placeholder has given way to content.
        await(() -> rows(home) == 2);
        assertEquals(View.GONE, home.shimmerLayout.getVisibility());

        View row = home.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Live TV", ((android.widget.TextView) row.findViewById(R.id.hotstar_title)).getText().toString());
        RecyclerView items = row.findViewById(R.id.bottom_recyclerview);
        assertTrue(items.getAdapter() instanceof HomeHorizontalAdapter);
        assertEquals(2, items.getAdapter().getItemCount());

        // Taps the second item of the first row, so position is 1, and data_model carries the item
        // as JSON including its channel id.
        Intent player = tap(items.getLayoutManager().findViewByPosition(1));
        assertEquals(stub.baseUrl() + "streams/tv.m3u8", player.getDataString());
        assertEquals("DD News", player.getStringExtra("name"));
        assertEquals(102, player.getIntExtra("Channel_id", 0));
        assertEquals(1, player.getIntExtra("position", -1));
        assertTrue(player.getStringExtra("data_model").contains("\"channel_id\":102"));

        // The row's see control opens the full channel grid activity.
        assertEquals(frag_livetv_grid_activity.class.getName(), tap(row.findViewById(R.id.see)).getComponent().getClassName());
        View radioRow = home.recyclerView.getLayoutManager().findViewByPosition(1);
        // The second row's button view is hidden while the first row's see control works.
        assertEquals(View.GONE, radioRow.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void zeeServerItemsPlayTheirOwnLinkAfterAnotherItem() throws Exception {
        // Copies the stub files into a temp directory and turns the first item that plays tv.m3u8
        // directly into a zee_server item linking to news.m3u8, in both the sections and the
        // sliders.
        Path data = Files.createTempDirectory("zee-server");
        for (String name : new String[]{"home.json", "sliders.json"}) {
            Files.writeString(data.resolve(name), Files.readString(Path.of("stubs/data", name)).replaceFirst(
                    Pattern.quote("\"link\": \"{{base}}streams/tv.m3u8\", \"source\": \"direct\""),
                    "\"link\": \"{{base}}streams/news.m3u8\", \"source\": \"zee_server\""));
        }
        // Appends another zee_server item after the last item of the final row by rewriting the
        // closing brackets, and replace needs that exact text, including its newlines and spaces.
        Files.writeString(data.resolve("home.json"), Files.readString(data.resolve("home.json")).replace("\"source\": \"direct\"}\n  ]}\n]",
                "\"source\": \"direct\"},\n{\"id\": 2, \"name\": \"AIR News\", \"icon\": \"{{base}}icons/tv.png\", \"link\": \"{{base}}streams/news.m3u8\", \"source\": \"zee_server\"}\n  ]}\n]"));
        useBackend(data);
        HomeFragment home = openHome();
        ViewPager pager = (ViewPager) home.carouselView.getChildAt(0);
        await(() -> rows(home) == 2 && pager.getChildCount() >= 1);
        RecyclerView items = home.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.bottom_recyclerview);

        // A direct item is tapped first, so the zee_server items tapped after it must still play
        // their own link and not the previous one.
        assertEquals(stub.baseUrl() + "streams/tv.m3u8", tap(items.getLayoutManager().findViewByPosition(1)).getDataString());
        assertEquals(stub.baseUrl() + "streams/news.m3u8", tap(items.getLayoutManager().findViewByPosition(0)).getDataString());
        assertEquals(stub.baseUrl() + "streams/news.m3u8", tap(pager.getChildAt(0).findViewById(R.id.cvr)).getDataString());
        // The same order is checked in the second row, where the appended item follows a direct
        // one.
        RecyclerView radio = home.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.bottom_recyclerview);
        assertEquals(stub.baseUrl() + "streams/radio.m3u8", tap(radio.getLayoutManager().findViewByPosition(0)).getDataString());
        assertEquals(stub.baseUrl() + "streams/news.m3u8", tap(radio.getLayoutManager().findViewByPosition(1)).getDataString());
    }

    @Test
    public void failedFetchKeepsTheLoadingStateAndPullToRefreshRetriesAfterAFailedPull() throws Exception {
        // An empty directory gives the stub nothing to serve, so both first fetches fail.
        useBackend(Files.createTempDirectory("no-backend-data"));
        HomeFragment home = openHome();
        await(() -> requests("/home") == 1 && requests("/sliders") == 1);
        // One more idle after the requests, so the failure handling has run before the loading
        // state is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.shimmerLayout.getVisibility());
        assertEquals(View.GONE, home.contentLayout.getVisibility());

        useBackend(Path.of("stubs/data"));
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener field to call onRefresh the way a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefreshLayout);
        refresh.onRefresh();
        await(() -> rows(home) == 2 && home.sliderItems.size() == 3);

        // A pull whose fetch fails stops the spinner, so the page takes another pull, and the carousel's pages still open their items.
        useBackend(Files.createTempDirectory("failing-pull"));
        // The spinner is switched on as a pull would do, so the wait below can see the failed
        // fetch turn it off again.
        home.swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
        // The new stub's log counts only this pull's request, so one /home request means the
        // failing fetch has run.
        await(() -> requests("/home") == 1 && !home.swipeRefreshLayout.isRefreshing());
        ViewPager pager = (ViewPager) home.carouselView.getChildAt(0);
        // The carousel keeps the pages from the earlier good load, and its first page still starts
        // the player.
        assertEquals("DD News Live", tap(pager.getChildAt(0).findViewById(R.id.cvr)).getStringExtra("name"));

        useBackend(Path.of("stubs/data"));
        // A pull after the failed one still fetches both paths, so a failure does not block later
        // refreshes.
        refresh.onRefresh();
        await(() -> requests("/home") == 1 && requests("/sliders") == 1);
        await(() -> rows(home) == 2);
        shadowOf(getMainLooper()).idle();
        // The row count and shimmer are checked once more after a final idle, so no late failure
        // callback has undone the content.
        assertEquals(2, rows(home));
        assertEquals(View.GONE, home.shimmerLayout.getVisibility());
    }
}

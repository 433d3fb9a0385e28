/*
 * Tests the news screens: the language form (NewsSubmitFragment), the feed (NewsFragment) and one
 * Gson mapping, with the feed served by BackendStub from stubs/data. host() attaches a fragment to
 * a plain FragmentActivity with the app theme, and await() polls a condition while draining the
 * main looper. The feed tests start a stub, point base_url_mobile and news_language at it, and
 * then check what the fragment shows and what the stub was asked. @After stops any stub so no
 * server outlives its test.
 */
package news;

import static android.os.Looper.getMainLooper;
import static com.dordezo.prasarbharati.utils.SharedPreferenceFields.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.model.news.ItemsItem;
import com.dordezo.prasarbharati.utils.SharedPreferenceProvider;
import com.google.gson.Gson;

import app.adapter.NewsAdapter;

import java.nio.file.Path;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private final SharedPreferenceProvider sp = SharedPreferenceProvider.INSTANCE;
    /**
     * Set only by tests that need a server and null otherwise, which stopBackend allows for.
     */
    private BackendStub stub;

    @After
    public void stopBackend() {
        if (stub != null) stub.stop();
    }

    private static FragmentActivity host(Fragment fragment) {
        Host.start();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // Set before setup() creates the activity, so its window and the fragment's views are
        // built with the app's theme.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host() returns; the
        // idle then runs what it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 400 checks 25 ms apart, about 10 s of real time; the final assertion fails the
        // test if the condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void formStoresTheChosenLanguageSubscribesItAndCallsTheListener() throws Exception {
        boolean[] regained = {false};
        sp.write(news_language, "1");
        // The lambda records that the form called its listener; the first submit, before any row
        // is chosen, must not call it.
        NewsSubmitFragment form = new NewsSubmitFragment(() -> regained[0] = true);
        host(form);
        form.submitButton.performClick();
        assertFalse(regained[0]);

        // Clicking the row at adapter position 3 picks language "3", which the stored values below
        // show as Tamil.
        form.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        form.submitButton.performClick();
        assertTrue(regained[0]);
        assertEquals("3", sp.read(news_language, ""));
        assertEquals("Tamil", sp.read(news_language_event, ""));
        SharedPreferences topics = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        await(() -> topics.getString("topic_operation_queue", "").contains("S!3"));
        assertTrue(topics.getString("topic_operation_queue", "").contains("U!1")); // the language stored before
    }

    @Test
    public void feedShowsTheStoredLanguageWithAdSlotsBesideArticlesAndOpensTheLink() throws Exception {
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        sp.write(base_url_mobile, stub.baseUrl());
        sp.write(news_language, "2");
        NewsFragment feed = new NewsFragment();
        FragmentActivity activity = host(feed);
        // The adapter is made only once the feed arrives, so its presence marks the load as done;
        // the stub's first request must have asked for lang=2.
        await(() -> feed.adapter != null);
        assertEquals("lang=2", stub.requests().get(0).query());

        // Five articles, none under the ad row at position 4.
        assertEquals(6, feed.adapter.getItemCount());
        // The articles fill the list around the null, so the fifth article is pushed to position
        // 5.
        assertNull(feed.adapter.items.get(4));
        assertEquals(5, feed.adapter.items.stream().filter(Objects::nonNull).count());
        assertEquals("रेल किराए में कोई बदलाव नहीं", feed.adapter.items.get(5).getHeadline());

        NewsAdapter.FullNewsViewHolder top = (NewsAdapter.FullNewsViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("संसद का सत्र आज से शुरू", top.title.getText().toString());
        // The expected data is the stub's news/2.json, so the article's link must point back at
        // this same server.
        top.cardView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(stub.baseUrl() + "news/2.json", opened.getDataString());
    }

    @Test
    public void feedEntryKeepsItsUnderscoreIdApartFromItsId() {
        // Gson maps "_id" and "id" to separate fields, which the getters give back as 7 and 3.
        ItemsItem entry = new Gson().fromJson("{\"_id\": 7, \"id\": 3}", ItemsItem.class); // as the API's converter reads it
        assertEquals(7, entry.getNewsidId());
        assertEquals(3, entry.getId());
    }

    @Test
    public void emptyFeedShowsRetryWhichFetchesAgain() throws Exception {
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        sp.write(base_url_mobile, stub.baseUrl());
        // The test expects language 4 to yield no articles, so no adapter is made and the retry
        // layout shows instead.
        sp.write(news_language, "4");
        NewsFragment feed = new NewsFragment();
        host(feed);
        await(() -> feed.retryLayout.getVisibility() == View.VISIBLE);
        assertNull(feed.adapter);

        // Changing the stored language before the retry makes the new fetch use "0", which the
        // test expects to give two items and to hide the retry layout.
        sp.write(news_language, "0");
        feed.retryButton.performClick();
        await(() -> feed.adapter != null && feed.adapter.getItemCount() == 2);
        assertEquals(View.GONE, feed.retryLayout.getVisibility());
    }
}

/*
 * Robolectric tests for the network-stream screen, each run against a BackendStub serving files
 * from stubs/data, with link pointing at its streams/tv.m3u8. Tab 0 takes a typed link and starts
 * the player. Tabs 1 and 2 list recents and favourites, replay a row and delete it after a
 * confirmation dialog, and the player's button adds and removes a favourite. openTab builds the
 * activity and selects a page, list finds that page's RecyclerView and lays it out, and
 * replayAndDelete drives one row; started intents are read back from the activity's shadow.
 */
package com.dordezo.prasarbharati.networkstream;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.database.ContentDatabase;
import app.ui.fragment.NetworkFragment;
import backend.BackendStub;

import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;
import com.dordezo.prasarbharati.networkstream.database.RoomDB.PlayDB;
import com.dordezo.prasarbharati.networkstream.player.PlayerActivity;

import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetworkStreamTest {
    private static final String ACTION = "com.dordezo.prasarbharati.networkstream.player.action.VIEW";
    private BackendStub stub;
    private String link;

    @Before
    public void start() throws Exception {
        Host.start();
        // Tables are emptied first because the tests assert exact counts, a single stored recent
        // and a null favourite lookup, which leftover rows would break.
        PlayDB.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        stub = BackendStub.start(Path.of("stubs/data"), 0);
        // baseUrl() is joined without a separator, so it must end in "/"; the stub later records
        // the request path as "/streams/tv.m3u8".
        link = stub.baseUrl() + "streams/tv.m3u8";
    }

    @After
    public void stop() {
        stub.stop();
    }

    private static NetworkStreamActivity openTab(int tab) {
        NetworkStreamActivity activity = Robolectric.buildActivity(NetworkStreamActivity.class).setup().get();
        activity.tabLayout.getTabAt(tab).select();
        // Runs what the tab selection queued on the paused main looper, so the page's fragment
        // exists when the caller looks it up.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(NetworkStreamActivity activity, int tab) {
        // "f" plus the position is the tag FragmentStateAdapter gives a page when item ids are
        // positions, so "f1" is the recents page.
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f" + tab)
                .requireView().findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView has no children and
        // findViewHolderForAdapterPosition returns null; measure(0, 0) passes UNSPECIFIED specs
        // and the layout gives a 1000 by 2000 area.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** Taps row 0 and checks that the player was started on the link, then deletes row 0. */
    private void replayAndDelete(NetworkStreamActivity activity, RecyclerView list) {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout).performClick();
        // getNextStartedActivity pops the intent from the shadow's queue, so each started activity
        // is checked once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ACTION, intent.getAction());
        assertEquals(link, intent.getStringExtra("link"));
        // Delete only opens a confirmation dialog; the row goes once its positive button is
        // pressed.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_item).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets any work the confirmation queued on the main looper finish before the adapter count
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private PlayerActivity play() {
        // Mirrors the intent the screen sends: the custom action, the link as data and the same
        // link as the "link" extra.
        Intent intent = new Intent(ACTION, Uri.parse(link)).putExtra("link", link);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    @Test
    public void playStripsThePrefixStartsThePlayerAndStoresARecent() {
        NetworkStreamActivity activity = openTab(0);
        NetworkFragment page = (NetworkFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        // The typed text carries a "plr/" prefix; the intent and the stored recent below must hold
        // the link without it.
        page.linkInput.setText("plr/" + link);
        page.playButton.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ACTION, intent.getAction());
        assertEquals(link, intent.getDataString());
        assertEquals(link, intent.getStringExtra("link"));
        List<RecentItem> recents = ContentDatabase.getInstance(activity).getRecentItems();
        assertEquals(1, recents.size());
        RecentItem stored = recents.get(0);
        assertEquals(link, stored.getLink());
        // The stored time must have the shape "yyyy-MM-dd HH:mm:ss": a four-digit year, then
        // two-digit month, day, hour, minute and second.
        assertTrue(stored.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void aPlainLinkWithMarkerLettersInItsPathPlaysAsTypedAndFromTheRecents() {
        // The path holds "play/" in its middle; unlike the "plr/" prefix it must reach the player
        // unchanged, both when typed and when replayed from the recents.
        String plain = stub.baseUrl() + "uploads/play/tv.m3u8";
        NetworkStreamActivity activity = openTab(0);
        NetworkFragment page = (NetworkFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        page.linkInput.setText(plain);
        page.playButton.performClick();
        assertEquals(plain, shadowOf(activity).getNextStartedActivity().getStringExtra("link"));

        NetworkStreamActivity recents = openTab(1);
        list(recents, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.relativeLayout).performClick();
        assertEquals(plain, shadowOf(recents).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void playerPlaysTheLinkAndItsButtonAddsThenRemovesTheFavourite() throws Exception {
        PlayerActivity player = play();
        // The player fetches on its own threads, so this polls up to 200 times 25 ms, five seconds
        // in all, until the stub has recorded a request.
        for (int i = 0; i < 200 && stub.requests().isEmpty(); i++) Thread.sleep(25);
        assertEquals("/streams/tv.m3u8", stub.requests().get(0).path());

        // The first press stores a row flagged as favourite and selects the button; the second
        // deletes the row and clears the selection.
        player.favouriteButton.performClick();
        FavouriteItem favourite = PlayDB.getInstance(player).favouriteDao().findByLink(link);
        assertTrue(favourite.isFavourite());
        assertTrue(player.favouriteButton.isSelected());
        player.favouriteButton.performClick();
        assertNull(PlayDB.getInstance(player).favouriteDao().findByLink(link));
        assertFalse(player.favouriteButton.isSelected());
    }

    @Test
    public void recentsTabListsReplaysAndDeletesAfterAsking() {
        ContentDatabase.getInstance(RuntimeEnvironment.getApplication()).insert(new RecentItem(0, link, "2026-01-02 03:04:05", false));
        NetworkStreamActivity activity = openTab(1);
        RecyclerView list = list(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        replayAndDelete(activity, list);
        assertTrue(ContentDatabase.getInstance(activity).getRecentItems().isEmpty());
    }

    @Test
    public void favouritesTabListsThePlayersFavouriteReplaysAndDeletes() {
        // The favourite comes from the player's button, so the tab must list the row the player
        // stored.
        play().favouriteButton.performClick();
        NetworkStreamActivity activity = openTab(2);
        // The page's view is made again while the page stays, as on a return from the back stack.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f2");
        // commitNow runs each transaction at once, so the new view exists before list() looks up
        // the RecyclerView, and the count below shows the page fills the rebuilt list.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView list = list(activity, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        replayAndDelete(activity, list);
        assertTrue(ContentDatabase.getInstance(activity).getFavourites().isEmpty());
    }
}

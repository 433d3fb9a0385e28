/*
 * Drives the favourites screen, the recents screen and the tab fragment that pages between them,
 * using the four Room DAOs that the players write to. Each test seeds rows and shows a fragment in
 * a fresh activity. It then either taps a card and checks which player activity starts and with
 * which extras, or long-presses a card, confirms the dialog, and checks both the table and the
 * adapter. The databases are singletons that outlive a test, so every table is emptied both before
 * and after each test.
 */
package app.favorites;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.LiveTvDao;
import app.database.RadioDao;
import app.database.RecentLiveTvDao;
import app.database.RecentRadioDao;
import app.livetv.RecentLiveTvItem;


import com.dordezo.prasarbharati.Host;
import com.dordezo.prasarbharati.R;
import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.dordezo.prasarbharati.player.PlayerActivity;
import com.dordezo.prasarbharati.ui.players.RadioPlayerActivity;
import com.google.android.material.tabs.TabLayout;

import database.FavoriteTvDatabase;
import database.RecentLiveTvDatabase;
import db.FavoriteRadioDatabase;
import db.RecentRadioDatabase;
import favouritetab.FavouriteTabFragment;
import model.FavoriteTv;
import recent.RecentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Favourites, recents and the phone tab that pages between them, over what the players store. */
@RunWith(RobolectricTestRunner.class)
public class FavRecTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each DAO comes from its database singleton for the application context, so rows stay between
     * tests unless they are deleted.
     */
    private final LiveTvDao favTv = FavoriteTvDatabase.getInstance(context).getAppDatabase().getTVDao();
    private final RadioDao favRadio = FavoriteRadioDatabase.getInstance(context).getDatabase().getRadioDao();
    private final RecentLiveTvDao recentTv = RecentLiveTvDatabase.getInstance(context).getAppDatabase().getRecentTvDao();
    private final RecentRadioDao recentRadio = RecentRadioDatabase.getInstance(context).getDatabase().getRecentRadioDao();
    private FragmentActivity activity;

    @Before
    public void start() {
        Host.start();
        // Emptying also runs at the start, in case rows are left in these shared databases from
        // earlier use in the same process.
        emptyDatabases();
    }

    @After
    public void emptyDatabases() {
        // Each table is cleared one row at a time through its own delete-by-name call.
        favTv.getAll().forEach(i -> favTv.delete(i.getName()));
        favRadio.getAll().forEach(i -> favRadio.delete(i.getName()));
        recentTv.getAll().forEach(i -> recentTv.delete(i.getName()));
        recentRadio.getAll().forEach(i -> recentRadio.delete(i.getName()));
    }

    private <T extends Fragment> T show(T fragment) {
        // The theme is set after get but before setup, so the activity inflates under the app
        // theme, and setup then takes it through create, start and resume.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        // commitNow attaches the fragment synchronously, and the looper idle after it lets the
        // posted list loads finish before the fragment is returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private static View card(RecyclerView list, int position) {
        // Measuring and laying out the list at 1080 by 1920 makes it bind its rows, so getChildAt
        // can return the row at that position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position).findViewById(R.id.card);
    }

    /**
     * Presses the positive button of the latest dialog, which the long press opened to ask about
     * the delete, then idles so the deletion and the list reload run.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void select(TabLayout tabs, int position) {
        // getTabAt is not null-checked, so the position must be an existing tab.
        tabs.getTabAt(position).select();
        shadowOf(getMainLooper()).idle();
    }

    private static FavoriteTv favouriteChannel(String name) {
        // Every favourite channel's link is built from its name plus .m3u8, so a started intent's
        // data can be matched back to the card that was clicked.
        return new FavoriteTv(true, "ua", 0, "v", "c=1", 3, "ref", "file:///none.png", "http://tv/" + name + ".m3u8", "hls", "", "orig", name, 4, "hi", "news", 7, "");
    }

    @Test
    public void favouriteChannelsPlayInTheLiveTvPlayerAndLongPressDeletes() {
        favTv.insert(favouriteChannel("DD One"));
        favTv.insert(favouriteChannel("DD Two"));
        FavoritesFragment favourites = show(new FavoritesFragment());
        // Both seeded channels are listed, and card 1 is expected to be the second one inserted.
        assertEquals(2, favourites.recyclerView.getAdapter().getItemCount());

        card(favourites.recyclerView, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("room", started.getStringExtra("coming_from"));
        assertEquals("DD Two", started.getStringExtra("name"));
        assertEquals("http://tv/DD Two.m3u8", started.getDataString());

        // After the confirm, one row is gone from both the table and the adapter, and since a row
        // is left the empty text stays hidden.
        card(favourites.recyclerView, 0).performLongClick();
        confirm();
        assertEquals(1, favTv.getAll().size());
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, favourites.emptyText.getVisibility());
    }

    @Test
    public void favouriteStationsPlayInTheRadioPlayerAndTheEmptyTabSaysSo() {
        favRadio.insert(new RoomRadioModelItem("Vividh Bharati", "file:///none.png", "http://radio/vb"));
        FavoritesFragment favourites = show(new FavoritesFragment());
        // Only a radio favourite exists, so the Live TV tab the screen opens on shows its empty
        // message.
        assertEquals("No Favourite Live TV Found...", favourites.emptyText.getText().toString());
        assertEquals(View.VISIBLE, favourites.emptyText.getVisibility());

        // Tab 1 swaps the same recycler view over to the radio favourites.
        select(favourites.tabLayout, 1);
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        card(favourites.recyclerView, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), started.getComponent().getClassName());
        // position is the card's index in the list, and radio_data carries the station data as
        // text that includes its link.
        assertEquals(0, started.getIntExtra("position", -1));
        assertTrue(started.getStringExtra("radio_data").contains("http://radio/vb"));

        card(favourites.recyclerView, 0).performLongClick();
        confirm();
        assertTrue(favRadio.getAll().isEmpty());
        assertEquals(0, favourites.recyclerView.getAdapter().getItemCount());
        // The empty message follows the selected tab, so after the last station is deleted it
        // names radio.
        assertEquals("No Favourite Radio Found...", favourites.emptyText.getText().toString());

        // Back on Live TV, a restart's reload of both lists leaves the TV tab showing TV.
        select(favourites.tabLayout, 0);
        // Both lists are empty at this point, so only the selected tab decides which message
        // shows.
        favourites.refreshData();
        assertEquals("No Favourite Live TV Found...", favourites.emptyText.getText().toString());
    }

    @Test
    public void recentsListBothKindsPlayOnTapAndDeleteOnLongPress() {
        // One recent channel and one recent station are seeded, and the recents screen opens on
        // TV, so card 0 is the channel.
        recentTv.insert(new RecentLiveTvItem(false, "ua", 0, "v", "", 3, "", "file:///none.png", "http://tv/news.m3u8", "hls", "", "", "DD News", 4, "hi", "news", 9, ""));
        recentRadio.insert(new RoomRecentRadioModelItem("AIR FM", "file:///none.png", "http://radio/fm"));
        RecentFragment recent = show(new RecentFragment());
        // A single recycler view serves both tabs, and selecting a tab swaps what it shows.
        RecyclerView list = recent.binding.recyclerview;

        card(list, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("DD News", started.getStringExtra("name"));
        card(list, 0).performLongClick();
        confirm();
        assertTrue(recentTv.getAll().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());

        // After the TV list empties, tab 1 refills the same list with the recent station.
        select(recent.binding.tabLayout, 1);
        card(list, 0).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("radio_data").contains("http://radio/fm"));
        card(list, 0).performLongClick();
        confirm();
        assertTrue(recentRadio.getAll().isEmpty());
        // The empty message is read from the binding's search view.
        assertEquals("No Recent Radio Found...", recent.binding.search.getText().toString());
    }

    @Test
    public void phoneTabPagesBetweenFavouritesAndRecents() {
        favTv.insert(favouriteChannel("DD One"));
        recentRadio.insert(new RoomRecentRadioModelItem("AIR FM", "file:///none.png", "http://radio/fm"));
        // The tab fragment hosts both screens in a view pager labelled Favourites and Recents.
        FavouriteTabFragment tab = show(new FavouriteTabFragment());
        assertEquals("Favourites", tab.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Recents", tab.binding.tabLayout.getTabAt(1).getText().toString());
        // The pager's child fragments are expected in added order, with favourites first and
        // recents second.
        FavoritesFragment favourites = (FavoritesFragment) tab.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());

        select(tab.binding.tabLayout, 1);
        // Selecting the outer tab moves the pager, and the recents screen it shows keeps its own
        // inner tabs, whose tab 1 lists the seeded station.
        assertEquals(1, tab.binding.viewpager.getCurrentItem());
        RecentFragment recent = (RecentFragment) tab.getChildFragmentManager().getFragments().get(1);
        select(recent.binding.tabLayout, 1);
        assertEquals(1, recent.binding.recyclerview.getAdapter().getItemCount());
    }
}

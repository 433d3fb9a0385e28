/*
 * Reaches three stores through the holders the app uses, on Robolectric's application context:
 * favourite TV channels, recent radio stations and network stream favourites. The checks are that
 * inserting a stored row again replaces it, that an unknown name or link finds null, and that
 * favourites can be deleted by id or by link. Each test deletes the rows it added.
 */
package com.dordezo.prasarbharati.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.database.ContentDatabase;
import app.database.LiveTvDao;
import app.database.RecentRadioDao;

import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.RoomDB.PlayDB;

import database.FavoriteTvDatabase;
import db.RecentRadioDatabase;
import model.FavoriteTv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the screens' tests don't reach, through the holder the app reaches each database by, on the main thread as the callers do. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aStoredRowIsReplacedOnConflictAndAnUnknownNameFindsNothing() {
        // Null for the name first shows that no row of that name is present; the long constructor
        // fills every column with placeholders, and only the name and link are checked later.
        LiveTvDao tv = FavoriteTvDatabase.getInstance(context).getAppDatabase().getTVDao();
        assertNull(tv.findByName("DD Test"));
        tv.insert(new FavoriteTv(true, "ua", 0, "v", "c=1", 3, "ref", "icon", "http://a/1.m3u8", "src", "lic", "orig", "DD Test", 4, "hi", "news", 77, "widevine"));
        FavoriteTv stored = tv.findByName("DD Test");
        int before = tv.getAll().size();
        stored.setLink("http://a/2.m3u8");
        // Inserting the row that was read back replaces it: the row count stays the same, and the
        // new link is what comes back.
        tv.insert(stored);
        assertEquals(before, tv.getAll().size());
        assertEquals("http://a/2.m3u8", tv.findByName("DD Test").getLink());
        tv.delete("DD Test");

        RecentRadioDao recents = RecentRadioDatabase.getInstance(context).getDatabase().getRecentRadioDao();
        assertNull(recents.getByName("AIR FM"));
        // The same replace rule for recent radio, counted by name because other rows may already
        // be in the table.
        recents.insert(new RoomRecentRadioModelItem("AIR FM", "icon", "http://r/1"));
        RoomRecentRadioModelItem item = recents.getByName("AIR FM");
        item.setLink("http://r/2");
        recents.insert(item);
        assertEquals(1, recents.getAll().stream().filter(i -> "AIR FM".equals(i.getName())).count());
        assertEquals("http://r/2", recents.getByName("AIR FM").getLink());
        recents.delete("AIR FM");
    }

    @Test
    public void networkStreamFavouritesAreDeletedByIdAndByLink() {
        ContentDatabase content = ContentDatabase.getInstance(context);
        PlayDB playDB = PlayDB.getInstance(context);
        // Both rows go in with id 0; the id used for deletion is read back from the row found by
        // its link.
        playDB.favouriteDao().insert(new FavouriteItem(0, "http://s/2", "now", true));
        playDB.favouriteDao().insert(new FavouriteItem(0, "http://s/3", "now", true));
        FavouriteItem found = playDB.favouriteDao().findByLink("http://s/2");
        assertTrue(found.isFavourite());
        assertNull(playDB.favouriteDao().findByLink("http://s/none"));
        // ContentDatabase and PlayDB reach the same favourites: a delete by id through one shows
        // up in a lookup through the other.
        content.deleteFavourite(found.getId());
        assertNull(playDB.favouriteDao().findByLink("http://s/2"));
        playDB.favouriteDao().delete("http://s/3");
        // The final check finds no test row left, whichever path deleted it.
        assertFalse(content.getFavourites().stream().anyMatch(i -> i.getLink().startsWith("http://s/")));
    }
}

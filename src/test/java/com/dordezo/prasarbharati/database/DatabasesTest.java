package com.dordezo.prasarbharati.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.database.ContentDatabase;
import app.database.LiveTvDao;
import app.database.NotificationDao;
import app.database.RadioDao;
import app.database.RecentLiveTvDao;
import app.database.RecentRadioDao;
import app.livetv.RecentLiveTvItem;

import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;
import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;
import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;
import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;
import com.dordezo.prasarbharati.networkstream.database.RoomDB.PlayDB;

import database.DatabaseClient;
import database.FavoriteTvDatabase;
import database.RecentLiveTvDatabase;
import db.FavoriteRadioDatabase;
import db.RecentRadioDatabase;
import model.FavoriteTv;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each database through the holder the app reaches it by, on the main thread as the callers do. */
@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouriteTvFindsReplacesAndDeletesByName() {
        LiveTvDao dao = FavoriteTvDatabase.getInstance(context).getAppDatabase().getTVDao();
        int before = dao.getAll().size();
        assertNull(dao.findByName("DD Test"));
        dao.insert(new FavoriteTv(true, "ua", 0, "v", "c=1", 3, "ref", "icon", "http://a/1.m3u8", "src", "lic", "orig", "DD Test", 4, "hi", "news", 77, "widevine"));
        FavoriteTv stored = dao.findByName("DD Test");
        assertTrue(stored.getAutoid() > 0);
        assertTrue(stored.isFav());
        assertEquals("ua", stored.getUsAg());
        assertEquals("ref", stored.getRefe());
        assertEquals(77, stored.getChannelId());
        assertEquals("widevine", stored.getDrmScheme());
        stored.setLink("http://a/2.m3u8");
        dao.insert(stored);
        assertEquals(before + 1, dao.getAll().size());
        assertEquals("http://a/2.m3u8", dao.findByName("DD Test").getLink());
        dao.delete("DD Test");
        assertNull(dao.findByName("DD Test"));
        assertEquals(before, dao.getAll().size());
    }

    @Test
    public void recentTvStoresTheEntityFieldsAndDeletesByName() {
        RecentLiveTvDao dao = RecentLiveTvDatabase.getInstance(context).getAppDatabase().getRecentTvDao();
        assertNull(dao.getByName("DD Recent"));
        dao.insert(new RecentLiveTvItem(true, "ua", 0, "v", "c=1", 3, "ref", "icon", "link", "src", "lic", "orig", "DD Recent", 4, "hi", "news", 77, "drm"));
        RecentLiveTvItem stored = dao.getByName("DD Recent");
        assertTrue(stored.isFav());
        assertEquals("ua", stored.getUserAgent());
        assertEquals("c=1", stored.getCook());
        assertEquals("ref", stored.getReferer());
        assertEquals("orig", stored.getOrigin());
        assertEquals("hi", stored.getLanguage());
        assertEquals(1, dao.getAll().stream().filter(i -> "DD Recent".equals(i.getName())).count());
        dao.delete("DD Recent");
        assertNull(dao.getByName("DD Recent"));
    }

    @Test
    public void favouriteAndRecentRadioFindAndDeleteByName() {
        RadioDao favourites = FavoriteRadioDatabase.getInstance(context).getDatabase().getRadioDao();
        assertNull(favourites.findByName("AIR FM"));
        favourites.insert(new RoomRadioModelItem("AIR FM", "icon", "http://r/1"));
        assertEquals("http://r/1", favourites.findByName("AIR FM").getLink());
        assertEquals(1, favourites.getAll().stream().filter(i -> "AIR FM".equals(i.getName())).count());
        favourites.delete("AIR FM");
        assertNull(favourites.findByName("AIR FM"));

        RecentRadioDao recents = RecentRadioDatabase.getInstance(context).getDatabase().getRecentRadioDao();
        assertNull(recents.getByName("AIR FM"));
        RoomRecentRadioModelItem item = new RoomRecentRadioModelItem("AIR FM", "icon", "http://r/1");
        item.setIconBkp("bkp");
        recents.insert(item);
        RoomRecentRadioModelItem stored = recents.getByName("AIR FM");
        assertEquals("bkp", stored.getIconBkp());
        stored.setLink("http://r/2");
        recents.insert(stored);
        List<RoomRecentRadioModelItem> all = recents.getAll();
        assertEquals(1, all.stream().filter(i -> "AIR FM".equals(i.getName())).count());
        assertEquals("http://r/2", recents.getByName("AIR FM").getLink());
        recents.delete("AIR FM");
        assertNull(recents.getByName("AIR FM"));
    }

    @Test
    public void notificationsAreReadByTopicUpdatedAndDeleted() {
        NotificationDao dao = DatabaseClient.getInstance(context).getAppDatabase().getNotificationsDao();
        dao.insert(new RoomNotificationsModel("news", "t1", "http://n/1", "img", "10:00", false));
        dao.insert(new RoomNotificationsModel("sport", "t2", "http://n/2", "img", "10:01", false));
        List<RoomNotificationsModel> news = dao.getByTopic("news");
        assertEquals(1, news.size());
        RoomNotificationsModel read = news.get(0);
        read.setSelected(true);
        dao.update(read);
        assertTrue(dao.getByTopic("news").get(0).getSelected());
        dao.deleteAll(dao.getByTopic("news"));
        assertTrue(dao.getByTopic("news").isEmpty());
        assertEquals(1, dao.getByTopic("sport").size());
    }

    @Test
    public void networkStreamRecentsAndFavourites() {
        ContentDatabase content = ContentDatabase.getInstance(context);
        content.insert(new RecentItem(0, "http://s/1", "now", false));
        RecentItem recent = content.getRecentItems().stream().filter(i -> "http://s/1".equals(i.getLink())).findFirst().get();
        content.deleteRecent(recent);
        assertFalse(content.getRecentItems().stream().anyMatch(i -> "http://s/1".equals(i.getLink())));

        PlayDB playDB = PlayDB.getInstance(context);
        playDB.favouriteDao().insert(new FavouriteItem(0, "http://s/2", "now", true));
        playDB.favouriteDao().insert(new FavouriteItem(0, "http://s/3", "now", true));
        FavouriteItem found = playDB.favouriteDao().findByLink("http://s/2");
        assertTrue(found.isFavourite());
        assertNull(playDB.favouriteDao().findByLink("http://s/none"));
        content.deleteFavourite(found.getId());
        assertNull(playDB.favouriteDao().findByLink("http://s/2"));
        playDB.favouriteDao().delete("http://s/3");
        assertFalse(content.getFavourites().stream().anyMatch(i -> i.getLink().startsWith("http://s/")));
    }
}

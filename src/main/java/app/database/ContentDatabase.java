/*
 * Wraps PlayDB in a process-wide singleton and forwards each call to the recent or favourite DAO,
 * so all callers share one database object. Every call runs on the caller's thread and returns
 * whatever the DAO returns.
 */
package app.database;

import android.content.Context;

import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;
import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;
import com.dordezo.prasarbharati.networkstream.database.RoomDB.PlayDB;

import java.util.List;

/**
 * The network-stream screens' access to PlayDB (vrt_db.db): recently played links and favourites.
 */
public class ContentDatabase {
    private static ContentDatabase instance;

    private final PlayDB playDB;

    private ContentDatabase(Context context) {
        // Only the application context is passed on, so holding the singleton does not keep the
        // first caller's activity alive.
        playDB = PlayDB.getInstance(context.getApplicationContext());
    }

    /**
     * The method is synchronized, so two threads arriving first at the same time cannot build two
     * instances. The context passed on later calls is ignored.
     */
    public static synchronized ContentDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ContentDatabase(context);
        }
        return instance;
    }

    public List<RecentItem> getRecentItems() {
        return playDB.recentDao().getAll();
    }

    public void insert(RecentItem recentItem) {
        playDB.recentDao().insert(recentItem);
    }

    public void deleteRecent(RecentItem recentItem) {
        playDB.recentDao().delete(recentItem);
    }

    public List<FavouriteItem> getFavourites() {
        return playDB.favouriteDao().getAll();
    }

    public void deleteFavourite(int id) {
        playDB.favouriteDao().deleteByIds(id);
    }
}

/*
 * Gives every caller the same Room database of recently watched channels over recent_tv.db,
 * created on first request; RecentFragment reads rows through it and deletes them.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import com.dordezo.prasarbharati.database.roomDb.RecentTVAppDatabase;

/**
 * Holds the app's one RecentTVAppDatabase (recently watched live-TV channels), kept in the file recent_tv.db. Callers query on the main
 * thread, so the builder allows it.
 */
public class RecentLiveTvDatabase {
    private static RecentLiveTvDatabase instance;

    private final RecentTVAppDatabase appDatabase;

    private RecentLiveTvDatabase(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), RecentTVAppDatabase.class, "recent_tv.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * The lock on the class makes the null check and the build one step, so a second caller waits
     * and gets the instance the first one built.
     */
    public static synchronized RecentLiveTvDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RecentLiveTvDatabase(context);
        }
        return instance;
    }

    public RecentTVAppDatabase getAppDatabase() {
        return appDatabase;
    }
}

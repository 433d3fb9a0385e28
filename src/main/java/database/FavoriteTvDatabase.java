/*
 * Keeps a single Room database of favourite live-TV channels over favorite_tv.db, built on the
 * first getInstance call and shared afterwards; only the first caller's context matters, and only
 * its application context is kept.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import com.dordezo.prasarbharati.database.roomDb.TVAppDatabase;

/**
 * Holds the app's one TVAppDatabase (favourite live-TV channels), kept in the file favorite_tv.db. Callers query on the main
 * thread, so the builder allows it.
 */
public class FavoriteTvDatabase {
    private static FavoriteTvDatabase instance;

    private final TVAppDatabase appDatabase;

    private FavoriteTvDatabase(Context context) {
        // The application context is taken so the singleton holds no activity past that activity's
        // life.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), TVAppDatabase.class, "favorite_tv.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized FavoriteTvDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteTvDatabase(context);
        }
        return instance;
    }

    public TVAppDatabase getAppDatabase() {
        return appDatabase;
    }
}

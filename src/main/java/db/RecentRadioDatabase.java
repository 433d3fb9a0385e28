/*
 * Shares one Room database of recently played radio stations, file recent_radio.db, made on first
 * demand; RecentFragment lists the stations through it and deletes them by name.
 */
package db;

import android.content.Context;

import androidx.room.Room;

import com.dordezo.prasarbharati.database.roomDb.RecentRadioAppDatabase;

/**
 * Holds the app's one RecentRadioAppDatabase (recently played radio stations), kept in the file recent_radio.db. Callers query on the main
 * thread, so the builder allows it.
 */
public class RecentRadioDatabase {
    private static RecentRadioDatabase instance;

    private final RecentRadioAppDatabase database;

    private RecentRadioDatabase(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), RecentRadioAppDatabase.class, "recent_radio.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Every call after the first returns the existing instance, and the context passed then is not
     * looked at.
     */
    public static synchronized RecentRadioDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new RecentRadioDatabase(context);
        }
        return instance;
    }

    public RecentRadioAppDatabase getDatabase() {
        return database;
    }
}

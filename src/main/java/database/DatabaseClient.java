/*
 * Lazily builds one Room database of notifications over notifications.db and hands the same
 * instance to every caller. getInstance must come before getAppDatabase, and once the instance
 * exists every later context argument is ignored.
 */
package database;

import android.content.Context;

import androidx.room.Room;

import com.dordezo.prasarbharati.database.roomDb.NotificationsAppDatabase;

/**
 * Holds the app's one NotificationsAppDatabase (received notifications), kept in the file notifications.db. Callers query on the main
 * thread, so the builder allows it.
 */
public class DatabaseClient {
    private static DatabaseClient instance;

    private final NotificationsAppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), NotificationsAppDatabase.class, "notifications.db")
                .allowMainThreadQueries()
                .build();
    }

    /**
     * Synchronized so two threads can't both see null and open two databases on the same file.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }

    public NotificationsAppDatabase getAppDatabase() {
        return appDatabase;
    }
}

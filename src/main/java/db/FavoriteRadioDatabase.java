/*
 * Opens the favourite-radio Room database on favorite_radio.db once, on the first getInstance
 * call, and returns that one instance from then on; later context arguments have no effect.
 */
package db;

import android.content.Context;

import androidx.room.Room;

import com.dordezo.prasarbharati.database.roomDb.RadioAppDatabase;

/**
 * Holds the app's one RadioAppDatabase (favourite radio stations), kept in the file favorite_radio.db. Callers query on the main
 * thread, so the builder allows it.
 */
public class FavoriteRadioDatabase {
    private static FavoriteRadioDatabase instance;

    private final RadioAppDatabase database;

    private FavoriteRadioDatabase(Context context) {
        // Main-thread queries are allowed, so a call through getDatabase() may block the thread
        // that makes it until the query ends.
        database = Room.databaseBuilder(context.getApplicationContext(), RadioAppDatabase.class, "favorite_radio.db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized FavoriteRadioDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteRadioDatabase(context);
        }
        return instance;
    }

    public RadioAppDatabase getDatabase() {
        return database;
    }
}

/*
 * Declares a Room database that exposes one LiveTvDao accessor.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.RoomDatabase;

import app.database.LiveTvDao;

public abstract class TVAppDatabase extends RoomDatabase {
    public abstract LiveTvDao getTVDao();
}

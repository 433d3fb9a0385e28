/*
 * Declares the radio database, whose abstract accessor supplies the RadioDao.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.RoomDatabase;

import app.database.RadioDao;

public abstract class RadioAppDatabase extends RoomDatabase {
    public abstract RadioDao getRadioDao();
}

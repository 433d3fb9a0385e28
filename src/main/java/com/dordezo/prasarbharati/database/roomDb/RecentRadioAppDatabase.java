/*
 * Declares the recent-radio database, whose abstract accessor supplies the RecentRadioDao.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.RoomDatabase;

import app.database.RecentRadioDao;

public abstract class RecentRadioAppDatabase extends RoomDatabase {
    public abstract RecentRadioDao getRecentRadioDao();
}

/*
 * Declares the recent-TV database, whose abstract accessor supplies the RecentLiveTvDao.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.RoomDatabase;

import app.database.RecentLiveTvDao;

public abstract class RecentTVAppDatabase extends RoomDatabase {
    public abstract RecentLiveTvDao getRecentTvDao();

}

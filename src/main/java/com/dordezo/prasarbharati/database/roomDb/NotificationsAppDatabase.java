/*
 * Declares the notifications database, whose one abstract accessor supplies the NotificationDao.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.RoomDatabase;

import app.database.NotificationDao;

public abstract class NotificationsAppDatabase extends RoomDatabase {
    public abstract NotificationDao getNotificationsDao();
}

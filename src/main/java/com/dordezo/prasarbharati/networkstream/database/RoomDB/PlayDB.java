package com.dordezo.prasarbharati.networkstream.database.RoomDB;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import database.dao.FavouriteDao;
import database.dao.RecentDao;

public abstract class PlayDB extends RoomDatabase {

	// Singleton instance
	public static PlayDB instance;
	public static Context appContext;

	// Provides access to Recent Table operations
	public abstract RecentDao recentDao();

	// Provides access to Favourite Table operations
	public abstract FavouriteDao favouriteDao();

	// Method to get singleton instance of the database
	public static synchronized PlayDB getInstance(Context context) {
		// appContext is overwritten on every call, even after the instance exists; only the first
		// caller's context builds the database.
		appContext = context;
		// The method is synchronized on the class, so concurrent first calls build only one
		// instance.
		if (instance == null) {
			instance = Room.databaseBuilder(context, PlayDB.class, "vrt_db.db")
					.allowMainThreadQueries()
					// Add custom callback
					.addCallback(roomCallback)
					.fallbackToDestructiveMigration()
					.build();
		}
		return instance;
	}

	// Callback registered with the database builder
	public static RoomDatabase.Callback roomCallback = new RoomDatabase.Callback() {
		@Override
		public void onCreate(SupportSQLiteDatabase db) {
			super.onCreate(db);
		}

		@Override
		public void onOpen(SupportSQLiteDatabase db) {
			super.onOpen(db);
		}
	};
}

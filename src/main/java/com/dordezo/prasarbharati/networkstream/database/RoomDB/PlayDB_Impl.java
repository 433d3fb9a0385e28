/*
 * Concrete Room database for PlayDB. It builds the SQLite open helper that creates, drops and
 * checks the RecentItem and FavouriteItem tables at schema version 2, creates each DAO lazily once
 * per database instance, and empties both tables inside one transaction. Room drives the delegate:
 * for a new file it runs createAllTables and then onCreate. On each open, onOpen stores the
 * database handle and starts the invalidation tracker before the registered callbacks run.
 * validateMigration compares the live table layout with the expected one after a migration.
 */
package com.dordezo.prasarbharati.networkstream.database.RoomDB;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import database.dao.FavouriteDao;
import database.dao.FavouriteDaoImpl;
import database.dao.RecentDao;
import database.dao.RecentDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class PlayDB_Impl extends PlayDB {
	/**
	 * Set at most once under the database lock; volatile so a thread reading it outside the lock
	 * sees a fully built DAO.
	 */
	public volatile RecentDao _recentDao;

	public volatile FavouriteDao _favouriteDao;

	@Override
	public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
		// The 2 is the schema version; the strings after the delegate are identity values
		// RoomOpenHelper checks against the row in room_master_table when it opens the file.
		final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
			@Override
			public void createAllTables(SupportSQLiteDatabase db) {
				// Both tables share one layout: an auto-increment id, nullable link and time text,
				// and a favourite flag stored as a non-null INTEGER.
				db.execSQL("CREATE TABLE IF NOT EXISTS `RecentItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `time` TEXT, `favourite` INTEGER NOT NULL)");
				db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `time` TEXT, `favourite` INTEGER NOT NULL)");
				// Row 42 holds the identity value checked on later opens; INSERT OR REPLACE keeps
				// it a single row when tables are recreated.
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fa3f0a314fad42e4bf900f038adfd75d\")");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase db) {
				// Only the two data tables are dropped; room_master_table stays and is overwritten
				// when createAllTables runs again.
				db.execSQL("DROP TABLE IF EXISTS `RecentItem`");
				db.execSQL("DROP TABLE IF EXISTS `FavouriteItem`");
			}

			@Override
			public void onCreate(SupportSQLiteDatabase db) {
				// Guarded because mCallbacks can be null; entries are visited in list order.
				if (PlayDB_Impl.this.mCallbacks != null) {
					for (int _i = 0, _size = PlayDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
						PlayDB_Impl.this.mCallbacks.get(_i).onCreate(db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase db) {
				// The handle is stored before the tracker is initialised and before callbacks run,
				// since both work on the open database.
				PlayDB_Impl.this.mDatabase = db;
				PlayDB_Impl.this.internalInitInvalidationTracker(db);
				if (PlayDB_Impl.this.mCallbacks != null) {
					for (int _i = 0, _size = PlayDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
						PlayDB_Impl.this.mCallbacks.get(_i).onOpen(db);
					}
				}
			}

			@Override
			public void validateMigration(SupportSQLiteDatabase db) {
				// Each Column gives name, type, NOT NULL flag and primary-key position, so id is 1
				// and every other column 0.
				final HashMap<String, TableInfo.Column> _columnsRecentItem = new HashMap<String, TableInfo.Column>(4);
				_columnsRecentItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_columnsRecentItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
				_columnsRecentItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
				_columnsRecentItem.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0));
				final HashSet<TableInfo.ForeignKey> _foreignKeysRecentItem = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesRecentItem = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoRecentItem = new TableInfo("RecentItem", _columnsRecentItem, _foreignKeysRecentItem, _indicesRecentItem);
				final TableInfo _existingRecentItem = TableInfo.read(db, "RecentItem");
				// Any difference in columns, types, nullability, keys or indices aborts the open,
				// with both expected and found layouts in the message.
				if (!_infoRecentItem.equals(_existingRecentItem)) {
					throw new IllegalStateException("Migration didn't properly handle RecentItem(com.dordezo.prasarbharati.networkstream.database.Model.RecentItem).\n"
							+ " Expected:\n" + _infoRecentItem + "\n"
							+ " Found:\n" + _existingRecentItem);
				}
				final HashMap<String, TableInfo.Column> _columnsFavouriteItem = new HashMap<String, TableInfo.Column>(4);
				_columnsFavouriteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_columnsFavouriteItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
				_columnsFavouriteItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
				_columnsFavouriteItem.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0));
				final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteItem = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _indicesFavouriteItem = new HashSet<TableInfo.Index>(0);
				final TableInfo _infoFavouriteItem = new TableInfo("FavouriteItem", _columnsFavouriteItem, _foreignKeysFavouriteItem, _indicesFavouriteItem);
				final TableInfo _existingFavouriteItem = TableInfo.read(db, "FavouriteItem");
				if (!_infoFavouriteItem.equals(_existingFavouriteItem)) {
					throw new IllegalStateException("Migration didn't properly handle FavouriteItem(com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem).\n"
							+ " Expected:\n" + _infoFavouriteItem + "\n"
							+ " Found:\n" + _existingFavouriteItem);
				}
			}
		}, "fa3f0a314fad42e4bf900f038adfd75d", "110e3c6444382c19c1f31da697484497");
		// The RoomOpenHelper is passed as the SQLite callback, so the helper from the factory
		// calls back into it on create, upgrade and open.
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
		final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	public InvalidationTracker createInvalidationTracker() {
		// Writes to these two tables are what the tracker reports to observers.
		return new InvalidationTracker(this, "RecentItem", "FavouriteItem");
	}

	@Override
	public RecentDao recentDao() {
		// Fast path without locking; the null check is repeated inside synchronized so two threads
		// cannot each build a RecentDaoImpl.
		if (_recentDao != null) {
			return _recentDao;
		} else {
			synchronized(this) {
				if(_recentDao == null) {
					_recentDao = new RecentDaoImpl(this);
				}
				return _recentDao;
			}
		}
	}

	@Override
	public void clearAllTables() {
		final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
		beginTransaction();
		try {
			_db.execSQL("DELETE FROM `RecentItem`");
			_db.execSQL("DELETE FROM `FavouriteItem`");
			// Reached only if both deletes succeed; otherwise endTransaction rolls back and
			// neither table is emptied.
			setTransactionSuccessful();
		} finally {
			endTransaction();
		}
	}

	@Override
	public FavouriteDao favouriteDao() {
		// Same double-checked lazy creation as recentDao, guarded by the same lock.
		if (_favouriteDao != null) {
			return _favouriteDao;
		} else {
			synchronized(this) {
				if(_favouriteDao == null) {
					_favouriteDao = new FavouriteDaoImpl(this);
				}
				return _favouriteDao;
			}
		}
	}
}

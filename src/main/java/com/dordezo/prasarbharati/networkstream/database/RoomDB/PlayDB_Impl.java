package com.dordezo.prasarbharati.networkstream.database.RoomDB;

import a2.f_2;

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
	public volatile RecentDao _recentDao;

	public volatile FavouriteDao _favouriteDao;

	@Override
	public c2.c_2 f(DatabaseConfiguration config) {
		// Schema version 2. The first hash passed after this delegate must equal the one inserted
		// into room_master_table when the tables are created.
		final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
			@Override
			public void a(c2.b_2 db) {
				// IF NOT EXISTS means re-running these statements leaves existing tables and rows
				// untouched.
				db.H("CREATE TABLE IF NOT EXISTS `RecentItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `time` TEXT, `favourite` INTEGER NOT NULL)");
				db.H("CREATE TABLE IF NOT EXISTS `FavouriteItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `time` TEXT, `favourite` INTEGER NOT NULL)");
				db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE keeps a single row with this id when the statement runs again.
				db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"fa3f0a314fad42e4bf900f038adfd75d\")");
			}

			@Override
			public void b(c2.b_2 db) {
				// Drops both tables with all their rows; this method does not recreate them.
				db.H("DROP TABLE IF EXISTS `RecentItem`");
				db.H("DROP TABLE IF EXISTS `FavouriteItem`");
			}

			@Override
			public void c(c2.b_2 db) {
				// Guarded because h can be null; entries are visited in list order.
				if (PlayDB_Impl.this.h != null) {
					for (int _i = 0, _size = PlayDB_Impl.this.h.size(); _i < _size; _i++) {
						PlayDB_Impl.this.h.get(_i).a(db);
					}
				}
			}

			@Override
			public void d(c2.b_2 db) {
				PlayDB_Impl.this.a = db;
				PlayDB_Impl.this.m(db);
				if (PlayDB_Impl.this.h != null) {
					for (int _i = 0, _size = PlayDB_Impl.this.h.size(); _i < _size; _i++) {
						PlayDB_Impl.this.h.get(_i).c(db);
					}
				}
			}

			@Override
			public void h(c2.b_2 db) {
				final HashMap<String, f_2.a_2> _columnsRecentItem = new HashMap<String, f_2.a_2>(4);
				_columnsRecentItem.put("id", new f_2.a_2("id", "INTEGER", true, 1));
				_columnsRecentItem.put("link", new f_2.a_2("link", "TEXT", false, 0));
				_columnsRecentItem.put("time", new f_2.a_2("time", "TEXT", false, 0));
				_columnsRecentItem.put("favourite", new f_2.a_2("favourite", "INTEGER", true, 0));
				final HashSet<f_2.b_2> _foreignKeysRecentItem = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesRecentItem = new HashSet<f_2.d_2>(0);
				final f_2 _infoRecentItem = new f_2("RecentItem", _columnsRecentItem, _foreignKeysRecentItem, _indicesRecentItem);
				final f_2 _existingRecentItem = f_2.a(db, "RecentItem");
				// Any difference between the expected and the actual RecentItem layout throws
				// here; change the entity and this check together.
				if (!_infoRecentItem.equals(_existingRecentItem)) {
					throw new IllegalStateException("Migration didn't properly handle RecentItem(com.dordezo.prasarbharati.networkstream.database.Model.RecentItem).\n"
							+ " Expected:\n" + _infoRecentItem + "\n"
							+ " Found:\n" + _existingRecentItem);
				}
				// Same check for FavouriteItem, whose layout mirrors RecentItem's.
				final HashMap<String, f_2.a_2> _columnsFavouriteItem = new HashMap<String, f_2.a_2>(4);
				_columnsFavouriteItem.put("id", new f_2.a_2("id", "INTEGER", true, 1));
				_columnsFavouriteItem.put("link", new f_2.a_2("link", "TEXT", false, 0));
				_columnsFavouriteItem.put("time", new f_2.a_2("time", "TEXT", false, 0));
				_columnsFavouriteItem.put("favourite", new f_2.a_2("favourite", "INTEGER", true, 0));
				final HashSet<f_2.b_2> _foreignKeysFavouriteItem = new HashSet<f_2.b_2>(0);
				final HashSet<f_2.d_2> _indicesFavouriteItem = new HashSet<f_2.d_2>(0);
				final f_2 _infoFavouriteItem = new f_2("FavouriteItem", _columnsFavouriteItem, _foreignKeysFavouriteItem, _indicesFavouriteItem);
				final f_2 _existingFavouriteItem = f_2.a(db, "FavouriteItem");
				if (!_infoFavouriteItem.equals(_existingFavouriteItem)) {
					throw new IllegalStateException("Migration didn't properly handle FavouriteItem(com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem).\n"
							+ " Expected:\n" + _infoFavouriteItem + "\n"
							+ " Found:\n" + _existingFavouriteItem);
				}
			}
		}, "fa3f0a314fad42e4bf900f038adfd75d", "110e3c6444382c19c1f31da697484497");
		final c2.c_2.b_2 _sqliteConfig = c2.c_2.b_2.a(config.b).c(config.c).b(_openHelper).a();
		final c2.c_2 _helper = config.a.a(_sqliteConfig);
		return _helper;
	}

	@Override
	public InvalidationTracker e() {
		// Lists both table names; a table added to the schema must also be added here to be
		// tracked for changes.
		return new InvalidationTracker(this, "RecentItem", "FavouriteItem");
	}

	@Override
	public RecentDao recentDao() {
		// Double-checked lazy creation: the volatile field lets this unlocked fast path see a
		// fully built DAO, and the second null check under the lock prevents two instances.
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
	public FavouriteDao favouriteDao() {
		// Same double-checked pattern as recentDao.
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

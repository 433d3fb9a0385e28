package com.dordezo.prasarbharati.database.roomDb;

import a2.f_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.RecentRadioDao;
import app.database.RecentRadioDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class RecentRadioAppDatabase_Impl extends RecentRadioAppDatabase {
    public volatile RecentRadioDao _recentRadioDao;

    @Override
    public c2.c_2 f(DatabaseConfiguration config) {
        // Version 1. The first hash passed below must match the value stored in room_master_table.
        // A schema change needs a new hash and a higher version.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void a(c2.b_2 _db) {
                // The columns match the fields of RoomRecentRadioModelItem. `icon-bkp` needs
                // backquotes for its hyphen, and only Autoid is NOT NULL.
                _db.H("CREATE TABLE IF NOT EXISTS `RoomRecentRadioModelItem` (`name` TEXT, `icon` TEXT, `link` TEXT, `icon-bkp` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps exactly one identity row at id 42.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"936b7bbdc91c00f94fb88cefdc5bf93e\")");
            }

            // Drops the table
            @Override
            public void b(c2.b_2 _db) {
                // IF EXISTS lets this run even when the table was never created.
                _db.H("DROP TABLE IF EXISTS `RoomRecentRadioModelItem`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void c(c2.b_2 _db) {
                if (RecentRadioAppDatabase_Impl.this.h != null) {
                    final int _size = RecentRadioAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RecentRadioAppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void d(c2.b_2 _db) {
                // The handle is stored before the callbacks, so anything they reach sees the open
                // database.
                RecentRadioAppDatabase_Impl.this.a = _db;
                RecentRadioAppDatabase_Impl.this.m(_db);
                if (RecentRadioAppDatabase_Impl.this.h != null) {
                    final int _size = RecentRadioAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RecentRadioAppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void h(c2.b_2 _db) {
                // The entries must match the CREATE statement: true where a column is NOT NULL,
                // and 1 on Autoid, the primary key.
                final HashMap<String, f_2.a_2> _columnsRoomRecentRadioModelItem = new HashMap<String, f_2.a_2>(5);
                _columnsRoomRecentRadioModelItem.put("name", new f_2.a_2("name", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("icon", new f_2.a_2("icon", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("link", new f_2.a_2("link", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("icon-bkp", new f_2.a_2("icon-bkp", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("Autoid", new f_2.a_2("Autoid", "INTEGER", true, 1));
                final HashSet<f_2.b_2> _foreignKeysRoomRecentRadioModelItem = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesRoomRecentRadioModelItem = new HashSet<f_2.d_2>(0);
                final f_2 _infoRoomRecentRadioModelItem = new f_2("RoomRecentRadioModelItem", _columnsRoomRecentRadioModelItem, _foreignKeysRoomRecentRadioModelItem, _indicesRoomRecentRadioModelItem);
                final f_2 _existingRoomRecentRadioModelItem = f_2.a(_db, "RoomRecentRadioModelItem");
                // A mismatch throws and names the model class, instead of opening on a differently
                // shaped table.
                if (!_infoRoomRecentRadioModelItem.equals(_existingRoomRecentRadioModelItem)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomRecentRadioModelItem(com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem).\n"
                            + " Expected:\n" + _infoRoomRecentRadioModelItem + "\n"
                            + " Found:\n" + _existingRoomRecentRadioModelItem);
                }
            }
        }, "936b7bbdc91c00f94fb88cefdc5bf93e", "f67f0561cfcf86e2cb9d08e75f32e2ab");
        final c2.c_2.b_2 _sqliteConfig = c2.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        final c2.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker e() {
        // Observers are notified only for writes to RoomRecentRadioModelItem.
        return new InvalidationTracker(this, "RoomRecentRadioModelItem");
    }

    @Override
    public RecentRadioDao getRecentRadioDao() {
        // The volatile read avoids the lock after the first call. Rechecking inside the lock keeps
        // a single RecentRadioDaoImpl even when threads race.
        if (_recentRadioDao != null) {
            return _recentRadioDao;
        } else {
            synchronized (this) {
                if (_recentRadioDao == null) {
                    _recentRadioDao = new RecentRadioDaoImpl(this);
                }
                return _recentRadioDao;
            }
        }
    }
}

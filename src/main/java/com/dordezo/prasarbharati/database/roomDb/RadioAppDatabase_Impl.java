package com.dordezo.prasarbharati.database.roomDb;

import a2.f_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.RadioDao;
import app.database.RadioItemDao;

import java.util.HashMap;
import java.util.HashSet;

public final class RadioAppDatabase_Impl extends RadioAppDatabase {
    public volatile RadioDao _radioDao;

    @Override
    public c2.c_2 f(DatabaseConfiguration config) {
        // Version 1. The first hash passed below must equal the value inserted into
        // room_master_table, or an existing file fails the identity check.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void a(c2.b_2 _db) {
                // `icon-bkp` needs backquotes because of its hyphen. Only Autoid is NOT NULL.
                _db.H("CREATE TABLE IF NOT EXISTS `RoomRadioModelItem` (`name` TEXT, `icon` TEXT, `link` TEXT, `icon-bkp` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps a single row at id 42 however often this runs.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"38a4d6ddb3e9c156982306bdc7db6461\")");
            }

            // Drops the table
            @Override
            public void b(c2.b_2 _db) {
                _db.H("DROP TABLE IF EXISTS `RoomRadioModelItem`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void c(c2.b_2 _db) {
                if (RadioAppDatabase_Impl.this.h != null) {
                    final int _size = RadioAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RadioAppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void d(c2.b_2 _db) {
                // The handle is stored before the callbacks run, so they see the open database.
                RadioAppDatabase_Impl.this.a = _db;
                RadioAppDatabase_Impl.this.m(_db);
                if (RadioAppDatabase_Impl.this.h != null) {
                    final int _size = RadioAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RadioAppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void h(c2.b_2 _db) {
                // This must match the CREATE statement column for column: true on NOT NULL, and 1
                // on the primary key.
                final HashMap<String, f_2.a_2> _columnsRoomRadioModelItem = new HashMap<String, f_2.a_2>(5);
                _columnsRoomRadioModelItem.put("name", new f_2.a_2("name", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("icon", new f_2.a_2("icon", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("link", new f_2.a_2("link", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("icon-bkp", new f_2.a_2("icon-bkp", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("Autoid", new f_2.a_2("Autoid", "INTEGER", true, 1));
                final HashSet<f_2.b_2> _foreignKeysRoomRadioModelItem = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesRoomRadioModelItem = new HashSet<f_2.d_2>(0);
                final f_2 _infoRoomRadioModelItem = new f_2("RoomRadioModelItem", _columnsRoomRadioModelItem, _foreignKeysRoomRadioModelItem, _indicesRoomRadioModelItem);
                final f_2 _existingRoomRadioModelItem = f_2.a(_db, "RoomRadioModelItem");
                // Any difference throws rather than opening the database on a mismatched table.
                if (!_infoRoomRadioModelItem.equals(_existingRoomRadioModelItem)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomRadioModelItem(com.dordezo.prasarbharati.database.model.RoomRadioModelItem).\n"
                            + " Expected:\n" + _infoRoomRadioModelItem + "\n"
                            + " Found:\n" + _existingRoomRadioModelItem);
                }
            }
        }, "38a4d6ddb3e9c156982306bdc7db6461", "6867d8a6dfccc95de4c37156a621d333");
        final c2.c_2.b_2 _sqliteConfig = c2.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        final c2.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker e() {
        // Only RoomRadioModelItem is tracked for change notifications.
        return new InvalidationTracker(this, "RoomRadioModelItem");
    }

    @Override
    public RadioDao getRadioDao() {
        // The volatile field lets later calls skip the lock. The inner check keeps a single
        // RadioItemDao.
        if (_radioDao != null) {
            return _radioDao;
        } else {
            synchronized (this) {
                if (_radioDao == null) {
                    _radioDao = new RadioItemDao(this);
                }
                return _radioDao;
            }
        }
    }
}

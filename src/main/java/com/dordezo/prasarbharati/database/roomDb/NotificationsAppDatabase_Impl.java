package com.dordezo.prasarbharati.database.roomDb;

import a2.f_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.NotificationDao;
import app.database.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationsAppDatabase_Impl
        extends NotificationsAppDatabase {
    public volatile NotificationDao _notificationsDao;

    @Override
    public c2.c_2 f(DatabaseConfiguration config) {
        // Delegate(1) sets schema version 1. The first hash passed at the end must equal the one
        // written into room_master_table below. If they differ, opening an existing file fails
        // Room's identity check.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void a(c2.b_2 _db) {
                // isSelected and count are NOT NULL. Every other column except Autoid accepts
                // null.
                _db.H("CREATE TABLE IF NOT EXISTS `RoomNotificationsModel` (`title` TEXT, `isSelected` INTEGER NOT NULL, `message` TEXT, `image` TEXT, `topic` TEXT, `time` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL)");
                _db.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the only identity entry. OR REPLACE overwrites it instead of adding
                // a second row.
                _db.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"277a67cf57a4ea1547c41a798ad4da40\")");
            }

            // Drops the table
            @Override
            public void b(c2.b_2 _db) {
                _db.H("DROP TABLE IF EXISTS `RoomNotificationsModel`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void c(c2.b_2 _db) {
                if (NotificationsAppDatabase_Impl.this.h != null) {
                    final int _size = NotificationsAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationsAppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void d(c2.b_2 _db) {
                // The handle is stored before any callback runs, so code reached from the
                // callbacks can already use it.
                NotificationsAppDatabase_Impl.this.a = _db;
                NotificationsAppDatabase_Impl.this.m(_db);
                if (NotificationsAppDatabase_Impl.this.h != null) {
                    final int _size = NotificationsAppDatabase_Impl.this.h.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationsAppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void h(c2.b_2 _db) {
                // Each entry mirrors a column of the CREATE statement: true where the column is
                // NOT NULL, and 1 on the primary key. Change both together.
                final HashMap<String, f_2.a_2> _columnsRoomNotificationsModel = new HashMap<String, f_2.a_2>(8);
                _columnsRoomNotificationsModel.put("title", new f_2.a_2("title", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("isSelected", new f_2.a_2("isSelected", "INTEGER", true, 0));
                _columnsRoomNotificationsModel.put("message", new f_2.a_2("message", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("image", new f_2.a_2("image", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("topic", new f_2.a_2("topic", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("time", new f_2.a_2("time", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("Autoid", new f_2.a_2("Autoid", "INTEGER", true, 1));
                _columnsRoomNotificationsModel.put("count", new f_2.a_2("count", "INTEGER", true, 0));
                // These sets are empty because the table declares no foreign keys and no indices.
                final HashSet<f_2.b_2> _foreignKeysRoomNotificationsModel = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesRoomNotificationsModel = new HashSet<f_2.d_2>(0);
                final f_2 _infoRoomNotificationsModel = new f_2("RoomNotificationsModel", _columnsRoomNotificationsModel, _foreignKeysRoomNotificationsModel, _indicesRoomNotificationsModel);
                final f_2 _existingRoomNotificationsModel = f_2.a(_db, "RoomNotificationsModel");
                // A mismatch throws, so the database never opens on a table shaped differently
                // from the one created above.
                if (!_infoRoomNotificationsModel.equals(_existingRoomNotificationsModel)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomNotificationsModel(com.dordezo.prasarbharati.database.model.RoomNotificationsModel).\n"
                            + " Expected:\n" + _infoRoomNotificationsModel + "\n"
                            + " Found:\n" + _existingRoomNotificationsModel);
                }
            }
        }, "277a67cf57a4ea1547c41a798ad4da40", "dbbca007631ccd58bebe71d78b578e21");
        final c2.c_2.b_2 _sqliteConfig = c2.c_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
        final c2.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker e() {
        // Only this table is tracked, so observers hear about writes to it alone.
        return new InvalidationTracker(this, "RoomNotificationsModel");
    }

    @Override
    public NotificationDao getNotificationsDao() {
        // The volatile read skips the lock once the DAO exists. The second check under the lock
        // stops two threads from each building one.
        if (_notificationsDao != null) {
            return _notificationsDao;
        } else {
            synchronized (this) {
                if (_notificationsDao == null) {
                    _notificationsDao = new NotificationDaoImpl(this);
                }
                return _notificationsDao;
            }
        }
    }
}

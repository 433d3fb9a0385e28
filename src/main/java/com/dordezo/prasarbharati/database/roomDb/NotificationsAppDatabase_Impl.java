/*
 * Builds the concrete notifications database on a single RoomNotificationsModel table at schema
 * version 1. createOpenHelper wraps a delegate in a RoomOpenHelper and passes it to the configured
 * SQLite helper factory. That delegate creates or drops the table and checks an existing table
 * against the expected column layout. On open it stores the database handle and starts
 * invalidation tracking before running the registered callbacks. The DAO is built lazily once and
 * shared, and clearAllTables empties the table inside a transaction.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.NotificationDao;
import app.database.NotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class NotificationsAppDatabase_Impl
        extends NotificationsAppDatabase {
    /**
     * Volatile, so a DAO published by one thread under the lock is seen fully built by threads
     * that read it on the unlocked fast path in getNotificationsDao.
     */
    public volatile NotificationDao _notificationsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 given to the delegate is the schema version. The first string after the delegate
        // is the same identity hash that createAllTables writes into room_master_table. The open
        // helper compares that string with the stored value, so the two must change together or
        // opening an existing database fails.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Autoid is the sole key and autoincrements; isSelected and count are NOT NULL,
                // while the four text columns may hold null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomNotificationsModel` (`title` TEXT, `isSelected` INTEGER NOT NULL, `message` TEXT, `image` TEXT, `topic` TEXT, `time` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one hash row, overwriting any
                // earlier one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"277a67cf57a4ea1547c41a798ad4da40\")");
            }

            // Drops the table
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RoomNotificationsModel`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The null check covers a database with no callbacks. The size is read once, and
                // each callback runs in list order.
                if (NotificationsAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = NotificationsAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationsAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker initialised before any
                // callback runs, so callbacks that query through this database find it open and
                // tracked.
                NotificationsAppDatabase_Impl.this.mDatabase = _db;
                NotificationsAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (NotificationsAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = NotificationsAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        NotificationsAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 8 matches the eight columns. Each Column takes a name, a type, a
                // not-null flag and a primary-key position, where 0 means not in the key and
                // Autoid at 1 is the only key column. These entries must mirror the CREATE
                // statement above, or every existing database fails the comparison below.
                final HashMap<String, TableInfo.Column> _columnsRoomNotificationsModel = new HashMap<String, TableInfo.Column>(8);
                _columnsRoomNotificationsModel.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
                _columnsRoomNotificationsModel.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("image", new TableInfo.Column("image", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("time", new TableInfo.Column("time", "TEXT", false, 0));
                _columnsRoomNotificationsModel.put("Autoid", new TableInfo.Column("Autoid", "INTEGER", true, 1));
                _columnsRoomNotificationsModel.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomNotificationsModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomNotificationsModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomNotificationsModel = new TableInfo("RoomNotificationsModel", _columnsRoomNotificationsModel, _foreignKeysRoomNotificationsModel, _indicesRoomNotificationsModel);
                // TableInfo.read describes the table actually on disk. Any difference in columns,
                // foreign keys or indices throws, which stops the open instead of running against
                // a mismatched layout.
                final TableInfo _existingRoomNotificationsModel = TableInfo.read(_db, "RoomNotificationsModel");
                if (!_infoRoomNotificationsModel.equals(_existingRoomNotificationsModel)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomNotificationsModel(com.dordezo.prasarbharati.database.model.RoomNotificationsModel).\n"
                            + " Expected:\n" + _infoRoomNotificationsModel + "\n"
                            + " Found:\n" + _existingRoomNotificationsModel);
                }
            }
        }, "277a67cf57a4ea1547c41a798ad4da40", "dbbca007631ccd58bebe71d78b578e21");
        // The helper receives the app context, the configured database name and the Room callback,
        // so create, upgrade and open events all pass through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only RoomNotificationsModel is registered, so change notifications from this tracker
        // concern that one table.
        return new InvalidationTracker(this, "RoomNotificationsModel");
    }

    @Override
    public void clearAllTables() {
        // getWritableDatabase opens the database if it is not yet open. DELETE removes every row
        // but keeps the table and its schema.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `RoomNotificationsModel`");
            setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws; without the earlier setTransactionSuccessful the
            // delete is rolled back and the rows remain.
            endTransaction();
        }
    }

    @Override
    public NotificationDao getNotificationsDao() {
        // Double-checked locking: the unlocked read serves every call after the first. The second
        // check inside the lock stops two first callers from each building a NotificationDaoImpl,
        // so all callers get one instance.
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

/*
 * Builds the concrete recent-radio database on a single RoomRecentRadioModelItem table at schema
 * version 1. Its columns have the same layout as the radio table, under a different table name and
 * hash. createOpenHelper hands a delegate to the configured SQLite factory through a
 * RoomOpenHelper. The delegate creates, drops, validates and opens the table, and on open records
 * the handle and starts invalidation tracking before callbacks run. One RecentRadioDaoImpl is
 * created on demand and shared, and clearAllTables empties the table transactionally.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.RecentRadioDao;
import app.database.RecentRadioDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class RecentRadioAppDatabase_Impl extends RecentRadioAppDatabase {
    /**
     * Volatile so a DAO assigned under the lock is visible fully built to the unlocked read in
     * getRecentRadioDao.
     */
    public volatile RecentRadioDao _recentRadioDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries version 1. The first string after it is the identity hash that
        // createAllTables also stores, and the open helper checks the stored copy against it.
        // Change one and not the other and an existing database will not open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The hyphenated icon-bkp column name needs backticks to parse. Autoid is the only
                // NOT NULL column and autoincrements, so inserts may omit it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomRecentRadioModelItem` (`name` TEXT, `icon` TEXT, `link` TEXT, `icon-bkp` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writing to a fixed id with INSERT OR REPLACE keeps one hash row, replacing older
                // content.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"936b7bbdc91c00f94fb88cefdc5bf93e\")");
            }

            // Drops the table
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RoomRecentRadioModelItem`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Skips the loop when no callbacks are registered; otherwise each runs onCreate in
                // list order.
                if (RecentRadioAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = RecentRadioAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RecentRadioAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle and invalidation tracker are set up before callbacks, so a callback
                // that queries sees a ready database.
                RecentRadioAppDatabase_Impl.this.mDatabase = _db;
                RecentRadioAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RecentRadioAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = RecentRadioAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RecentRadioAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Five entries for five columns. Each Column lists name, type, not-null flag and
                // primary-key position, where 0 means outside the key. Any edit to the CREATE
                // statement above needs a matching edit here, or validation fails on existing
                // databases.
                final HashMap<String, TableInfo.Column> _columnsRoomRecentRadioModelItem = new HashMap<String, TableInfo.Column>(5);
                _columnsRoomRecentRadioModelItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("icon-bkp", new TableInfo.Column("icon-bkp", "TEXT", false, 0));
                _columnsRoomRecentRadioModelItem.put("Autoid", new TableInfo.Column("Autoid", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomRecentRadioModelItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomRecentRadioModelItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomRecentRadioModelItem = new TableInfo("RoomRecentRadioModelItem", _columnsRoomRecentRadioModelItem, _foreignKeysRoomRecentRadioModelItem, _indicesRoomRecentRadioModelItem);
                // Reads what is really on disk. An unequal description, whether in columns,
                // foreign keys or indices, throws IllegalStateException and stops the open.
                final TableInfo _existingRoomRecentRadioModelItem = TableInfo.read(_db, "RoomRecentRadioModelItem");
                if (!_infoRoomRecentRadioModelItem.equals(_existingRoomRecentRadioModelItem)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomRecentRadioModelItem(com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem).\n"
                            + " Expected:\n" + _infoRoomRecentRadioModelItem + "\n"
                            + " Found:\n" + _existingRoomRecentRadioModelItem);
                }
            }
        }, "936b7bbdc91c00f94fb88cefdc5bf93e", "f67f0561cfcf86e2cb9d08e75f32e2ab");
        // The helper receives the app context, the configured database name and the Room callback,
        // so every create, upgrade and open event passes through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only this one table is registered, so invalidation events concern
        // RoomRecentRadioModelItem rows.
        return new InvalidationTracker(this, "RoomRecentRadioModelItem");
    }

    @Override
    public void clearAllTables() {
        // The writable database is opened on demand. All rows are deleted while the table itself
        // stays.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `RoomRecentRadioModelItem`");
            setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction on every path; a throwing delete never
            // reaches setTransactionSuccessful and is rolled back.
            endTransaction();
        }
    }

    @Override
    public RecentRadioDao getRecentRadioDao() {
        // Returns the cached DAO without locking once it exists. The re-check inside the lock
        // keeps two first callers from building separate RecentRadioDaoImpl objects.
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

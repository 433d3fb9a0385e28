/*
 * Builds the concrete radio database on one RoomRadioModelItem table at schema version 1. The open
 * helper made in createOpenHelper routes creation, dropping, schema checks and opening through an
 * inner delegate. On open that delegate records the database handle and starts invalidation
 * tracking before notifying callbacks. A single RadioItemDao is built on first request and reused,
 * and clearAllTables deletes all rows in one transaction.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.RadioDao;
import app.database.RadioItemDao;

import java.util.HashMap;
import java.util.HashSet;

public final class RadioAppDatabase_Impl extends RadioAppDatabase {
    /**
     * Volatile so the unlocked check in getRadioDao sees only a fully constructed DAO that another
     * thread assigned under the lock.
     */
    public volatile RadioDao _radioDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1 goes to the delegate. The first string after it must equal the hash inserted
        // into room_master_table below, because the open helper compares the two when an existing
        // database is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            // Creates the table and stores the schema identity hash
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Backticks are required because icon-bkp contains a hyphen, which SQL would
                // otherwise parse as subtraction. Only Autoid is NOT NULL, and it autoincrements
                // as the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomRadioModelItem` (`name` TEXT, `icon` TEXT, `link` TEXT, `icon-bkp` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Replacing on the fixed id leaves a single row holding the current hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"38a4d6ddb3e9c156982306bdc7db6461\")");
            }

            // Drops the table
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RoomRadioModelItem`");
            }

            // Runs the registered callbacks after creation
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // A database with no callbacks skips the loop; otherwise each callback sees
                // onCreate in list order.
                if (RadioAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = RadioAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RadioAppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Keeps the opened database and runs the registered callbacks
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the handle and starting the tracker first means callbacks already see an
                // open, tracked database.
                RadioAppDatabase_Impl.this.mDatabase = _db;
                RadioAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (RadioAppDatabase_Impl.this.mCallbacks != null) {
                    final int _size = RadioAppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        RadioAppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Checks the table found on disk against the expected schema
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 5 equals the column count. Column arguments are name, type, not-null
                // flag and key position, with Autoid the only column at position 1. This map must
                // match the CREATE statement exactly, hyphenated name included.
                final HashMap<String, TableInfo.Column> _columnsRoomRadioModelItem = new HashMap<String, TableInfo.Column>(5);
                _columnsRoomRadioModelItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("icon-bkp", new TableInfo.Column("icon-bkp", "TEXT", false, 0));
                _columnsRoomRadioModelItem.put("Autoid", new TableInfo.Column("Autoid", "INTEGER", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRoomRadioModelItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRoomRadioModelItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRoomRadioModelItem = new TableInfo("RoomRadioModelItem", _columnsRoomRadioModelItem, _foreignKeysRoomRadioModelItem, _indicesRoomRadioModelItem);
                // Reads the layout actually on disk; a mismatch in columns, foreign keys or
                // indices throws and aborts the open.
                final TableInfo _existingRoomRadioModelItem = TableInfo.read(_db, "RoomRadioModelItem");
                if (!_infoRoomRadioModelItem.equals(_existingRoomRadioModelItem)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomRadioModelItem(com.dordezo.prasarbharati.database.model.RoomRadioModelItem).\n"
                            + " Expected:\n" + _infoRoomRadioModelItem + "\n"
                            + " Found:\n" + _existingRoomRadioModelItem);
                }
            }
        }, "38a4d6ddb3e9c156982306bdc7db6461", "6867d8a6dfccc95de4c37156a621d333");
        // The helper gets the context, the configured name and the Room callback, tying every
        // lifecycle event to the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks only RoomRadioModelItem, so its change notifications concern that table alone.
        return new InvalidationTracker(this, "RoomRadioModelItem");
    }

    @Override
    public void clearAllTables() {
        // Opens the database if needed. The rows are deleted but the table is kept.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `RoomRadioModelItem`");
            setTransactionSuccessful();
        } finally {
            // Always ends the transaction; if the delete threw before setTransactionSuccessful,
            // the delete is rolled back.
            endTransaction();
        }
    }

    @Override
    public RadioDao getRadioDao() {
        // Fast path without the lock once the DAO exists. The repeated null check under the lock
        // keeps concurrent first calls from making two RadioItemDao objects.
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

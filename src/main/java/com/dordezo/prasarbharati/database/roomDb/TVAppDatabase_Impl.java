/*
 * Stores rows of RoomLiveTVModelItem in a single SQLite table managed by Room. createOpenHelper
 * gives Room a delegate that creates the table and the identity-hash row on a new database and,
 * after a migration, compares the on-disk table with the expected column layout. On open, the
 * delegate saves the database handle, starts the invalidation tracker and then runs registered
 * callbacks. Invalidation tracking covers only this table. clearAllTables deletes every row in a
 * transaction, and getTVDao lazily builds one LiveTvDaoImpl shared by all callers.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.LiveTvDao;
import app.database.LiveTvDaoImpl;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class TVAppDatabase_Impl extends TVAppDatabase {
    /**
     * Declared volatile so the unlocked null check in getTVDao sees a fully constructed DAO.
     */
    public volatile LiveTvDao liveTvDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Watching just RoomLiveTVModelItem means only writes to that table trigger observer
        // updates.
        return new InvalidationTracker(this, "RoomLiveTVModelItem");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 is the schema version; a higher version needs a migration that passes
        // validateMigration.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // This DDL and the Column list in validateMigration must describe the same layout,
                // including Autoid as the only autoincrement primary key and the NOT NULL integer
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomLiveTVModelItem` (`us_ag` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visibility` TEXT, `cook` TEXT, `channelCategoryId` INTEGER NOT NULL, `refe` TEXT, `icon` TEXT, `link` TEXT, `source` TEXT, `drm_license_url` TEXT, `isFav` INTEGER NOT NULL, `orig` TEXT, `name` TEXT, `channelLanguageId` INTEGER NOT NULL, `lang` TEXT, `category` TEXT, `channel_id` INTEGER NOT NULL, `drm_scheme` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The inserted hash matches the first hash given to RoomOpenHelper below; Room
                // checks this pair on open, so both literals must change together.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3364bc80157e52f0b9582ffd44e86b09\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // room_master_table is not dropped here; the next createAllTables replaces its
                // single row.
                db.execSQL("DROP TABLE IF EXISTS `RoomLiveTVModelItem`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // A null mCallbacks means nothing was registered, and the loop is skipped.
                if (TVAppDatabase_Impl.this.mCallbacks != null) {
                    int size = TVAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TVAppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker starts and the callbacks run, so both see
                // the open database.
                TVAppDatabase_Impl.this.mDatabase = db;
                TVAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TVAppDatabase_Impl.this.mCallbacks != null) {
                    int size = TVAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        TVAppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase db) {
                // Arguments are column name, SQL type, NOT NULL flag and primary-key position;
                // Autoid alone uses position 1, while channel_id, isFav and the two id columns are
                // NOT NULL.
                HashMap columns = new HashMap(18);
                columns.put("us_ag", new TableInfo.Column("us_ag", "TEXT", false, 0));
                columns.put("Autoid", new TableInfo.Column("Autoid", "INTEGER", true, 1));
                columns.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0));
                columns.put("cook", new TableInfo.Column("cook", "TEXT", false, 0));
                columns.put("channelCategoryId", new TableInfo.Column("channelCategoryId", "INTEGER", true, 0));
                columns.put("refe", new TableInfo.Column("refe", "TEXT", false, 0));
                columns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
                columns.put("link", new TableInfo.Column("link", "TEXT", false, 0));
                columns.put("source", new TableInfo.Column("source", "TEXT", false, 0));
                columns.put("drm_license_url", new TableInfo.Column("drm_license_url", "TEXT", false, 0));
                columns.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0));
                columns.put("orig", new TableInfo.Column("orig", "TEXT", false, 0));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                columns.put("channelLanguageId", new TableInfo.Column("channelLanguageId", "INTEGER", true, 0));
                columns.put("lang", new TableInfo.Column("lang", "TEXT", false, 0));
                columns.put("category", new TableInfo.Column("category", "TEXT", false, 0));
                columns.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0));
                columns.put("drm_scheme", new TableInfo.Column("drm_scheme", "TEXT", false, 0));
                // The two empty sets expect no foreign keys and no indices, so a migration that
                // adds either fails this check.
                TableInfo tableInfo = new TableInfo("RoomLiveTVModelItem", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "RoomLiveTVModelItem");
                // Any difference stops the database from opening, and both layouts appear in the
                // exception text.
                if (!tableInfo.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomLiveTVModelItem(com.dordezo.prasarbharati.database.model.RoomLiveTVModelItem).\n" + " Expected:\n" + tableInfo + "\n" + " Found:\n" + existing);
                }
            }
        }, "3364bc80157e52f0b9582ffd44e86b09", "4a3fd573b6aa503759a70c8371f685ca");
        // Registering roomOpenHelper as the callback routes creation, upgrade and open events to
        // the delegate.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // getWritableDatabase opens the database on first use, which may run table creation or
        // validation before the delete.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // endTransaction in finally commits only when setTransactionSuccessful ran; an exception
        // from the delete rolls it back.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `RoomLiveTVModelItem`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // com.dordezo.prasarbharati.database.roomDb.TVAppDatabase
    public LiveTvDao getTVDao() {
        // Lazily creates the DAO once, using double-checked locking.
        if (this.liveTvDao != null) {
            return this.liveTvDao;
        }
        // Synchronizing on this database stops two first callers from each creating a
        // LiveTvDaoImpl.
        synchronized (this) {
            if (this.liveTvDao == null) {
                this.liveTvDao = new LiveTvDaoImpl(this);
            }
            return this.liveTvDao;
        }
    }
}

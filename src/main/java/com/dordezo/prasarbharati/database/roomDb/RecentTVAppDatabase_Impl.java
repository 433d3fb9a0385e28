/*
 * Stores rows of RoomRecentLiveTVModelItem in a single SQLite table managed by Room. Room calls
 * createOpenHelper, whose delegate builds the table and the identity-hash row on a new database
 * and checks the table's real shape against the expected columns after a migration. On open, the
 * delegate keeps the database handle, starts invalidation tracking and runs any registered
 * callbacks. The invalidation tracker watches only this one table. clearAllTables empties it
 * inside a transaction, and getRecentTvDao hands out one shared RecentLiveTvDaoImpl bound to this
 * database.
 */
package com.dordezo.prasarbharati.database.roomDb;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.database.RecentLiveTvDao;
import app.database.RecentLiveTvDaoImpl;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class RecentTVAppDatabase_Impl extends RecentTVAppDatabase {
    /**
     * volatile lets the unlocked check in getRecentTvDao see a fully built DAO.
     */
    public volatile RecentLiveTvDao recentLiveTvDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only this table name is tracked, so observers are notified only when
        // RoomRecentLiveTVModelItem changes.
        return new InvalidationTracker(this, "RoomRecentLiveTVModelItem");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to the delegate is the schema version; raising it needs a matching
        // migration, which validateMigration then checks.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL flags here must agree with the TableInfo built
                // in validateMigration, or a migrated database fails that check; Autoid is the
                // sole autoincrement primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RoomRecentLiveTVModelItem` (`us_ag` TEXT, `Autoid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visibility` TEXT, `cook` TEXT, `channelCategoryId` INTEGER NOT NULL, `refe` TEXT, `icon` TEXT, `link` TEXT, `source` TEXT, `drm_license_url` TEXT, `isFav` INTEGER NOT NULL, `orig` TEXT, `name` TEXT, `channelLanguageId` INTEGER NOT NULL, `lang` TEXT, `category` TEXT, `channel_id` INTEGER NOT NULL, `drm_scheme` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash must equal the first hash passed to RoomOpenHelper below,
                // because Room compares the two when opening; row id 42 plus INSERT OR REPLACE
                // keeps a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4b7a647feba134037bd316a3b384c25c\")");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the entity table is dropped; room_master_table stays, and createAllTables
                // overwrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `RoomRecentLiveTVModelItem`");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // rather than failing.
                if (RecentTVAppDatabase_Impl.this.mCallbacks != null) {
                    int size = RecentTVAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RecentTVAppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the tracker and the callbacks run, so they work
                // against this open database.
                RecentTVAppDatabase_Impl.this.mDatabase = db;
                RecentTVAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (RecentTVAppDatabase_Impl.this.mCallbacks != null) {
                    int size = RecentTVAppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RecentTVAppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void validateMigration(SupportSQLiteDatabase db) {
                // Each Column gives name, type, whether it is NOT NULL, and its primary-key
                // position; only Autoid has position 1, and the four INTEGER data columns are
                // marked NOT NULL, as in the DDL.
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
                // Empty foreign-key and index sets mean any index or foreign key left by a
                // migration makes the comparison fail.
                TableInfo tableInfo = new TableInfo("RoomRecentLiveTVModelItem", columns, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "RoomRecentLiveTVModelItem");
                // A mismatch aborts opening, and the message prints both the expected and the
                // found layouts for comparison.
                if (!tableInfo.equals(existing)) {
                    throw new IllegalStateException("Migration didn't properly handle RoomRecentLiveTVModelItem(com.dordezo.prasarbharati.database.model.recentModel.RoomRecentLiveTVModelItem).\n" + " Expected:\n" + tableInfo + "\n" + " Found:\n" + existing);
                }
            }
        }, "4b7a647feba134037bd316a3b384c25c", "18a76d78cb3f93b6192d6e19fe2d2d96");
        // roomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
        // reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Fetching the writable database first opens it, running creation or validation, if it is
        // not open yet.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction; endTransaction in finally commits only when
        // setTransactionSuccessful was reached and rolls back otherwise.
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `RoomRecentLiveTVModelItem`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override // com.dordezo.prasarbharati.database.roomDb.RecentTVAppDatabase
    public RecentLiveTvDao getRecentTvDao() {
        // Lazily creates the DAO once, using double-checked locking.
        if (this.recentLiveTvDao != null) {
            return this.recentLiveTvDao;
        }
        // Locking on this database makes concurrent first callers share one DAO instead of each
        // building its own.
        synchronized (this) {
            if (this.recentLiveTvDao == null) {
                this.recentLiveTvDao = new RecentLiveTvDaoImpl(this);
            }
            return this.recentLiveTvDao;
        }
    }
}

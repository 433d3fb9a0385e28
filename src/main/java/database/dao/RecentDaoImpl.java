/*
 * Persists RecentItem objects in the RecentItem table of a Room database, using the same four
 * columns as the favourites table. The constructor builds four entity adapters on the given
 * database. insert goes through the insert-or-replace adapter and delete through the id-based
 * delete adapter, each inside its own transaction. getAll reads at most 1000 rows ordered by id,
 * maps each cursor row to a RecentItem, and always closes the cursor and releases the pooled
 * query.
 */
package database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordezo.prasarbharati.networkstream.database.Model.RecentItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

/**
 * Same column mapping as FavouriteDaoImpl, applied to the RecentItem table; each write runs
 * between database.beginTransaction() and database.endTransaction(), and database.setTransactionSuccessful() is reached only when the write did not
 * throw.
 */
public final class RecentDaoImpl implements RecentDao {
    /**
     * Room database that every query, adapter and transaction in this class runs against.
     */
    public final RoomDatabase database;

    /**
     * Used by insert(); a row with a conflicting key is replaced instead of raising an error.
     */
    public final EntityInsertionAdapter<RecentItem> insertOrReplaceAdapter;

    /**
     * Same binding as insertOrReplaceAdapter, but a constraint conflict aborts the statement
     * instead of replacing the row.
     */
    public final EntityInsertionAdapter<RecentItem> insertAdapter;

    /**
     * Used by delete(); only the entity's id decides which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<RecentItem> deleteAdapter;

    /**
     * Rewrites all four columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<RecentItem> updateAdapter;

    public RecentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<RecentItem>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL through nullif, so the key column assigns a new
                // value, while any other id replaces the row already holding it.
                return "INSERT OR REPLACE INTO `RecentItem`(`id`,`link`,`time`,`favourite`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getLink() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLink());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
                // Stored as 1 or 0; getAll reads any non-zero value back as true.
                statement.bindLong(4, entity.isFavourite() ? 1L : 0L);
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<RecentItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `RecentItem`(`id`,`link`,`time`,`favourite`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getLink() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLink());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
                statement.bindLong(4, entity.isFavourite() ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RecentItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `RecentItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentItem entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RecentItem>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `RecentItem` SET `id` = ?,`link` = ?,`time` = ?,`favourite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentItem entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getLink() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getLink());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
                statement.bindLong(4, entity.isFavourite() ? 1L : 0L);
                // The WHERE id repeats the first binding, so the row keeps the id it already had.
                statement.bindLong(5, entity.getId());
            }
        };
    }

    @Override
    public List<RecentItem> getAll() {
        // Ascending id with a limit of 1000: for example, with 1500 rows the 1000 lowest ids come
        // back and the 500 rows with the highest ids are left out.
        final String sql = "SELECT * FROM RecentItem order by id asc limit 1000";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are resolved once by name; getColumnIndexOrThrow throws if any of
            // the four is absent.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            // Sized from the cursor's row count, which the LIMIT caps at 1000; an empty table
            // gives an empty list.
            final List<RecentItem> _result = new ArrayList<RecentItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecentItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                // For example, 1 maps to true and 0 to false.
                _tmpFavourite = _tmp != 0;
                _item = new RecentItem(_tmpId,_tmpLink,_tmpTime,_tmpFavourite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both success and failure, closing the cursor before returning the query to
            // Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(RecentItem recentItem) {
        database.beginTransaction();
        try {
            // An item whose id already exists overwrites that row, while an id of 0 creates a new
            // row.
            insertOrReplaceAdapter.insert(recentItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(RecentItem recentItem) {
        database.beginTransaction();
        try {
            // Matches on the id alone, so the link, time and favourite of the passed item are
            // ignored; an id with no row deletes nothing and does not raise an error.
            deleteAdapter.handle(recentItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}

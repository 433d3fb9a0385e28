/*
 * Maps FavouriteItem objects to and from the FavouriteItem table of a Room database through
 * prepared SQL. The constructor builds four entity adapters and one reusable delete statement, all
 * tied to the same database. Reads acquire a pooled RoomSQLiteQuery, look up column positions by
 * name, turn each cursor row into a FavouriteItem, and close the cursor and release the query in a
 * finally block. Writes go through an adapter or compiled statement inside a transaction. insert
 * uses the insert-or-replace adapter, deleteByIds builds its SQL per call, and delete(String)
 * borrows the shared link statement.
 */
package database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordezo.prasarbharati.networkstream.database.Model.FavouriteItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.StringUtil;

/**
 * Each write runs between database.beginTransaction() and database.endTransaction(); database.setTransactionSuccessful() is reached only when the
 * write did not throw, and endTransaction() runs in every case.
 */
public final class FavouriteDaoImpl implements FavouriteDao {
    /**
     * Room database that every query, compiled statement and transaction in this class runs
     * against.
     */
    public final RoomDatabase database;

    /**
     * Used by insert(); a row whose key conflicts with the new one is replaced instead of raising
     * an error.
     */
    public final EntityInsertionAdapter<FavouriteItem> insertOrReplaceAdapter;

    /**
     * Binds exactly like insertOrReplaceAdapter, but INSERT OR ABORT makes a constraint conflict
     * fail the statement rather than overwrite the row.
     */
    public final EntityInsertionAdapter<FavouriteItem> insertAdapter;

    /**
     * Deletes by the entity's id alone; link, time and favourite play no part in which row is
     * removed.
     */
    public final EntityDeletionOrUpdateAdapter<FavouriteItem> deleteAdapter;

    /**
     * Rewrites all four columns of the row whose id equals the entity's id.
     */
    public final EntityDeletionOrUpdateAdapter<FavouriteItem> updateAdapter;

    /**
     * One DELETE-by-link statement shared across calls to delete(String), borrowed with acquire()
     * and handed back with release().
     */
    public final SharedSQLiteStatement deleteByLinkStatement;

    public FavouriteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertOrReplaceAdapter = new EntityInsertionAdapter<FavouriteItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an id of 0 as NULL, so an integer primary key column assigns
                // a fresh value, while an item with id 7 replaces any existing row 7.
                return "INSERT OR REPLACE INTO `FavouriteItem`(`id`,`link`,`time`,`favourite`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavouriteItem entity) {
                // Placeholders are 1-based and follow the column list order: id, link, time,
                // favourite.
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
                // The boolean is stored as 1 or 0; getAll and findByLink turn any non-zero value
                // back into true.
                statement.bindLong(4, entity.isFavourite() ? 1L : 0L);
            }
        };
        this.insertAdapter = new EntityInsertionAdapter<FavouriteItem>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `FavouriteItem`(`id`,`link`,`time`,`favourite`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavouriteItem entity) {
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
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FavouriteItem>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `FavouriteItem` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavouriteItem entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavouriteItem>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `FavouriteItem` SET `id` = ?,`link` = ?,`time` = ?,`favourite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavouriteItem entity) {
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
                // The fifth placeholder repeats the id for the WHERE clause, so the id column is
                // set to the value it already has and cannot be changed through this adapter.
                statement.bindLong(5, entity.getId());
            }
        };
        this.deleteByLinkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM FavouriteItem WHERE link = ?";
                return query;
            }
        };
    }

    @Override
    public List<FavouriteItem> getAll() {
        // There is no ORDER BY, so rows come back in whatever order SQLite produces.
        final String sql = "SELECT * FROM FavouriteItem";
        // Takes zero bind arguments; the query object comes from Room's pool and is released in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Positions are resolved once, before the loop; getColumnIndexOrThrow throws if any of
            // the four columns is missing from the result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            // Sized to the row count so the list never grows during the loop; an empty table
            // yields an empty list, not null.
            final List<FavouriteItem> _result = new ArrayList<FavouriteItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final FavouriteItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                // For example, a stored 1 becomes true, and 0 becomes false.
                _tmpFavourite = _tmp != 0;
                _item = new FavouriteItem(_tmpId,_tmpLink,_tmpTime,_tmpFavourite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, both on a normal return
            // and when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FavouriteItem findByLink(String link) {
        // Plain equality on link. A null argument binds NULL, and because NULL = NULL is not true
        // in SQL, findByLink(null) finds nothing even when rows with a null link exist.
        final String sql = "SELECT * FROM FavouriteItem WHERE link = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        if (link == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, link);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfFavourite = _cursor.getColumnIndexOrThrow("favourite");
            final FavouriteItem _result;
            // Only the first row is read. If several rows share the link, the query does not fix
            // which one that is. With no match the method returns null.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpLink;
                _tmpLink = _cursor.getString(_cursorIndexOfLink);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                final boolean _tmpFavourite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp != 0;
                _result = new FavouriteItem(_tmpId,_tmpLink,_tmpTime,_tmpFavourite);
            } else {
                _result = null;
            }
            return _result;
        } finally {

            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(FavouriteItem favouriteItem) {
        // Because of the insert-or-replace adapter, an item whose id already exists overwrites
        // that row, while an id of 0 adds a new row.
        database.beginTransaction();
        try {
            insertOrReplaceAdapter.insert(favouriteItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteByIds(int... ids) {
        // Builds one placeholder per id. For ids {3, 8, 9} the SQL becomes "delete from
        // FavouriteItem  WHERE id IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from  FavouriteItem  WHERE id IN (");
        // A null array throws here before anything is compiled. With no ids the SQL ends in IN (),
        // which SQLite accepts as matching nothing, so zero rows are deleted.
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before database.beginTransaction(), so a failure here skips
        // database.beginTransaction(), setTransactionSuccessful() and endTransaction().
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound from position 1 in array order, one per placeholder; a duplicate id
        // matches the same row again and adds nothing to the count.
        for (int _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        database.beginTransaction();
        try {
            // The deleted-row count is captured before database.setTransactionSuccessful() and returned only if that call
            // also succeeds.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            // Ids without a matching row add nothing to the count, so {3, 8, 9} with only row 3
            // present returns 1.
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(String link) {
        // Taken before database.beginTransaction() and handed back in the finally after database.endTransaction(), so it
        // returns to the adapter even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByLinkStatement.acquire();
        database.beginTransaction();
        try {
            // Binding happens inside the try, so a binding failure still ends the transaction and
            // returns the statement.
            int _argIndex = 1;
            if (link == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, link);
            }
            // Removes every row with this link, not just one, and the affected-row count is
            // discarded; a null link matches no rows, for the same reason as in findByLink.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByLinkStatement.release(_stmt);
        }
    }
}

/*
 * Implements RecentRadioDao with Room's low-level classes. Inserts use an EntityInsertionAdapter,
 * deletes by name use a shared prepared statement, and reads use RoomSQLiteQuery with a Cursor.
 * Writes run inside a transaction on the given RoomDatabase. Every acquired query or statement is
 * released in a finally block so it can be reused. read turns rows into RoomRecentRadioModelItem
 * objects, looking columns up by name.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordezo.prasarbharati.database.model.recentModel.RoomRecentRadioModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the RoomRecentRadioModelItem table, laid out like RadioItemDao.
 */
public final class RecentRadioDaoImpl implements RecentRadioDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RoomRecentRadioModelItem> __insertionAdapterOfRoomRecentRadioModelItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public RecentRadioDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRecentRadioModelItem = new EntityInsertionAdapter<RoomRecentRadioModelItem>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the old row.
        // nullif binds NULL in place of an Autoid of 0, so an item still holding 0 does not insert
        // the literal id 0.
        return "INSERT OR REPLACE INTO `RoomRecentRadioModelItem`(`name`,`icon`,`link`,`icon-bkp`,`Autoid`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomRecentRadioModelItem value) {
        bindText(stmt, 1, value.getName());
        bindText(stmt, 2, value.getIcon());
        bindText(stmt, 3, value.getLink());
        bindText(stmt, 4, value.getIconBkp());
        // The parameter numbers follow the column order of the query above, and bindLong fills the
        // nullif placeholder.
        stmt.bindLong(5, value.getAutoid());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement is compiled once and shared. delete's acquire and release hand it out and
        // return it.
        return "DELETE FROM RoomRecentRadioModelItem WHERE name = ?";
      }
    };
  }

  /**
   * The text is bound as SQL NULL when it is null. A condition name = NULL is never true, so
   * getByName(null) returns null and delete(null) removes nothing.
   */
  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public List<RoomRecentRadioModelItem> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomRecentRadioModelItem", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is sized from the cursor's row count, and an empty table yields an empty list,
      // never null.
      final List<RoomRecentRadioModelItem> _result = new ArrayList<RoomRecentRadioModelItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(read(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomRecentRadioModelItem getByName(String name) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RoomRecentRadioModelItem WHERE name = ?", 1);
    bindText(_statement, 1, name);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only the first row the cursor gives is returned, so other rows with a duplicate name are
      // ignored. No match gives null.
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name, so SELECT * works in any column order. getColumnIndexOrThrow throws
   * IllegalArgumentException if a column is missing.
   */
  private static RoomRecentRadioModelItem read(Cursor _cursor) {
    final RoomRecentRadioModelItem _item = new RoomRecentRadioModelItem(
        _cursor.getString(_cursor.getColumnIndexOrThrow("name")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("icon")),
        _cursor.getString(_cursor.getColumnIndexOrThrow("link")));
    _item.setIconBkp(_cursor.getString(_cursor.getColumnIndexOrThrow("icon-bkp")));
    _item.setAutoid(_cursor.getInt(_cursor.getColumnIndexOrThrow("Autoid")));
    return _item;
  }

  @Override
  public void insert(RoomRecentRadioModelItem radioItem) {
    // The transaction makes the insert all-or-nothing. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomRecentRadioModelItem.insert(radioItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    // Every row with that name is deleted, not just one. The statement is acquired before the
    // transaction and released after it ends, so it goes back to the shared statement even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      bindText(_stmt, 1, name);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }
}

/*
 * Implements RadioDao with Room over the RoomRadioModelItem table, turning rows into
 * RoomRadioModelItem objects and items back into rows. The constructor compiles the prepared
 * statements once and keeps them in fields tied to the same RoomDatabase. insert and delete reuse
 * those statements inside a transaction, while getAll and findByName build a pooled query per call
 * and map each cursor row by column name. Every read and write path hands back its cursor, pooled
 * query or shared statement in a finally block, so an exception does not leak them.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class RadioItemDao implements RadioDao {
  /**
   * Database that every statement and query in this class is compiled against and run on.
   */
  public final RoomDatabase __db;

  /**
   * Compiled insert statement reused by every insert call; its bind positions must stay in step
   * with the column list in its createQuery.
   */
  public final EntityInsertionAdapter<RoomRadioModelItem> __insertionAdapterOfRoomRadioModelItem;

  public final EntityDeletionOrUpdateAdapter<RoomRadioModelItem> __deletionAdapterOfRoomRadioModelItem;

  public final EntityDeletionOrUpdateAdapter<RoomRadioModelItem> __updateAdapterOfRoomRadioModelItem;

  /**
   * Shared delete-by-name statement: one compiled statement is handed out through acquire and must
   * come back through release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public RadioItemDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRadioModelItem = new EntityInsertionAdapter<RoomRadioModelItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an Autoid of 0 into NULL, so an item whose Autoid is 0 is written
        // with a NULL key, while an Autoid of 7 is written as 7. OR REPLACE means that when the
        // new row breaks a unique or primary-key constraint, the clashing row is deleted and this
        // one stored in its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `RoomRadioModelItem`(`name`,`icon`,`link`,`icon-bkp`,`Autoid`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomRadioModelItem value) {
        // Positions 1 to 4 follow the column order name, icon, link, icon-bkp; each null check
        // sends an absent string to bindNull instead of bindString.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getIconBkp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconBkp());
        }
        // Autoid is a primitive int, so it is always bound as a number; position 5 is the slot
        // wrapped in nullif.
        stmt.bindLong(5, value.getAutoid());
      }
    };
    this.__deletionAdapterOfRoomRadioModelItem = new EntityDeletionOrUpdateAdapter<RoomRadioModelItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoomRadioModelItem` WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomRadioModelItem value) {
        stmt.bindLong(1, value.getAutoid());
      }
    };
    this.__updateAdapterOfRoomRadioModelItem = new EntityDeletionOrUpdateAdapter<RoomRadioModelItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RoomRadioModelItem` SET `name` = ?,`icon` = ?,`link` = ?,`icon-bkp` = ?,`Autoid` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomRadioModelItem value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getIconBkp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconBkp());
        }
        stmt.bindLong(5, value.getAutoid());
        // id for the WHERE clause
        stmt.bindLong(6, value.getAutoid());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on name equality, so every row sharing the given name is removed, not just one.
        final String _query = "DELETE FROM RoomRadioModelItem WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public List<RoomRadioModelItem> getAll() {
    final String _sql = "SELECT * FROM RoomRadioModelItem";
    final int _argCount = 0;
    // The pooled query must be handed back through release once reading ends, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop rather than per row; if the
      // table lacks one of these columns, getColumnIndexOrThrow throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIconBkp = _cursor.getColumnIndexOrThrow("icon-bkp");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      // Presized to the row count so the list does not grow while filling; an empty table yields
      // an empty list, never null.
      final List<RoomRadioModelItem> _result = new ArrayList<RoomRadioModelItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomRadioModelItem _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        // The constructor takes only name, icon and link, so icon-bkp and Autoid are filled in
        // through setters afterwards.
        _item = new RoomRadioModelItem(_tmpName,_tmpIcon,_tmpLink);
        final String _tmpIconBkp;
        _tmpIconBkp = _cursor.getString(_cursorIndexOfIconBkp);
        _item.setIconBkp(_tmpIconBkp);
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _item.setAutoid(_tmpAutoid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finished or threw, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomRadioModelItem findByName(String name) {
    final String _sql = "SELECT * FROM RoomRadioModelItem WHERE name = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and because name = NULL is never true in SQL,
    // findByName(null) returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIconBkp = _cursor.getColumnIndexOrThrow("icon-bkp");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final RoomRadioModelItem _result;
      // Only the first matching row is mapped; with several rows sharing a name and no ORDER BY,
      // which one comes first is not fixed. No match gives null.
      if (_cursor.moveToFirst()) {
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result = new RoomRadioModelItem(_tmpName,_tmpIcon,_tmpLink);
        final String _tmpIconBkp;
        _tmpIconBkp = _cursor.getString(_cursorIndexOfIconBkp);
        _result.setIconBkp(_tmpIconBkp);
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _result.setAutoid(_tmpAutoid);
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
  public void insert(RoomRadioModelItem radioItem) {
    // setTransactionSuccessful() is reached only if the adapter call returned normally, and endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      // Goes through the INSERT OR REPLACE statement, so a constraint clash replaces the existing
      // row rather than throwing.
      __insertionAdapterOfRoomRadioModelItem.insert(radioItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    // The statement is taken before the try and handed back through release() in the finally, after endTransaction().
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      // The returned count of deleted rows is ignored, so deleting a name that is not stored, or a
      // null name, completes without any signal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }
}

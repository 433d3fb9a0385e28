package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c2.f_2;

import com.dordezo.prasarbharati.database.model.RoomRadioModelItem;

import java.util.ArrayList;
import java.util.List;

import y1.a_2;
import y1.b_2;
import y1.e_2;
import y1.h_2;

/**
 * Data access for the RoomRadioModelItem table. Reads look up columns by name, so column order in
 * the table does not matter. Every name listed must exist, or the lookup throws before any row is
 * read.
 */
public final class RadioItemDao implements RadioDao {
  public final RoomDatabase __db;

  public final b_2<RoomRadioModelItem> __insertionAdapterOfRoomRadioModelItem;

  public final a_2<RoomRadioModelItem> __deletionAdapterOfRoomRadioModelItem;

  public final a_2<RoomRadioModelItem> __updateAdapterOfRoomRadioModelItem;

  public final h_2 __preparedStmtOfDeleteByName;

  public RadioItemDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomRadioModelItem = new b_2<RoomRadioModelItem>(__db) {
      @Override
      public String d() {
        // INSERT OR REPLACE overwrites a row that clashes on a unique key instead of failing.
        // nullif turns an Autoid of 0 into NULL: Autoid 7 binds 7, and Autoid 0 binds NULL.
        return "INSERT OR REPLACE INTO `RoomRadioModelItem`(`name`,`icon`,`link`,`icon-bkp`,`Autoid`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(f_2 stmt, RoomRadioModelItem value) {
        if (value.getName() == null) {
          stmt.s0(1);
        } else {
          stmt.c(1, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.s0(2);
        } else {
          stmt.c(2, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.s0(3);
        } else {
          stmt.c(3, value.getLink());
        }
        if (value.getIconBkp() == null) {
          stmt.s0(4);
        } else {
          stmt.c(4, value.getIconBkp());
        }
        stmt.s(5, value.getAutoid());
      }
    };
    this.__deletionAdapterOfRoomRadioModelItem = new a_2<RoomRadioModelItem>(__db) {
      @Override
      public String d() {
        // The row is chosen by Autoid alone, and the item's other fields play no part.
        return "DELETE FROM `RoomRadioModelItem` WHERE `Autoid` = ?";
      }

      @Override
      public void g(f_2 stmt, RoomRadioModelItem value) {
        stmt.s(1, value.getAutoid());
      }
    };
    this.__updateAdapterOfRoomRadioModelItem = new a_2<RoomRadioModelItem>(__db) {
      @Override
      public String d() {
        // OR ABORT makes a constraint clash fail this statement rather than replace a row.
        return "UPDATE OR ABORT `RoomRadioModelItem` SET `name` = ?,`icon` = ?,`link` = ?,`icon-bkp` = ?,`Autoid` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void g(f_2 stmt, RoomRadioModelItem value) {
        if (value.getName() == null) {
          stmt.s0(1);
        } else {
          stmt.c(1, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.s0(2);
        } else {
          stmt.c(2, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.s0(3);
        } else {
          stmt.c(3, value.getLink());
        }
        if (value.getIconBkp() == null) {
          stmt.s0(4);
        } else {
          stmt.c(4, value.getIconBkp());
        }
        // Autoid is bound both as the new value and as the key, so an update never moves a row to
        // another id.
        stmt.s(5, value.getAutoid());
        // id for the WHERE clause
        stmt.s(6, value.getAutoid());
      }
    };
    this.__preparedStmtOfDeleteByName = new h_2(__db) {
      @Override
      public String d() {
        // This removes every row with that name, not just one.
        final String _query = "DELETE FROM RoomRadioModelItem WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public List<RoomRadioModelItem> getAll() {
    final String _sql = "SELECT * FROM RoomRadioModelItem";
    final int _argCount = 0;
    final e_2 _statement = e_2.e(_sql, _argCount);
    final Cursor _cursor = __db.p(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIconBkp = _cursor.getColumnIndexOrThrow("icon-bkp");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final List<RoomRadioModelItem> _result = new ArrayList<RoomRadioModelItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomRadioModelItem _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        // The constructor takes only name, icon and link, so icon-bkp and Autoid are set
        // afterwards.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomRadioModelItem findByName(String name) {
    final String _sql = "SELECT * FROM RoomRadioModelItem WHERE name = ?";
    final int _argCount = 1;
    final e_2 _statement = e_2.e(_sql, _argCount);
    int _argIndex = 1;
    // A null name binds NULL, and `name = NULL` never matches, so the result is null.
    if (name == null) {
      _statement.s0(_argIndex);
    } else {
      _statement.c(_argIndex, name);
    }
    final Cursor _cursor = __db.p(_statement);
    try {
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfIconBkp = _cursor.getColumnIndexOrThrow("icon-bkp");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final RoomRadioModelItem _result;
      // Only the first matching row is read, and further rows with the same name are ignored.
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
    // r() is reached only if the adapter call returned normally, and g() runs on every path.
    __db.c();
    try {
      __insertionAdapterOfRoomRadioModelItem.h(radioItem);
      __db.r();
    } finally {
      __db.g();
    }
  }

  @Override
  public void delete(String name) {
    // The statement is taken before the try and handed back through f() in the finally, after g().
    final f_2 _stmt = __preparedStmtOfDeleteByName.a();
    __db.c();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.s0(_argIndex);
      } else {
        _stmt.c(_argIndex, name);
      }
      _stmt.K();
      __db.r();
    } finally {
      __db.g();
      __preparedStmtOfDeleteByName.f(_stmt);
    }
  }
}

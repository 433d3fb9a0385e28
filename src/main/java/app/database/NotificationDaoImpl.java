/*
 * Persists RoomNotificationsModel objects in a table of the same name through a Room database. On
 * write, eight fields map to columns by bind position; on read, they map by column name. The
 * constructor prepares insert, delete and update helpers keyed on Autoid. getByTopic reads all
 * rows for one topic, and each write method wraps one helper call in its own transaction on the
 * shared db handle.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase db;

  public final EntityInsertionAdapter<RoomNotificationsModel> __insertionAdapterOfRoomNotificationsModel;

  public final EntityDeletionOrUpdateAdapter<RoomNotificationsModel> __deletionAdapterOfRoomNotificationsModel;

  public final EntityDeletionOrUpdateAdapter<RoomNotificationsModel> __updateAdapterOfRoomNotificationsModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdateByTopic;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRoomNotificationsModel = new EntityInsertionAdapter<RoomNotificationsModel>(__db) {
      @Override
      public String createQuery() {
        // The eight columns are listed in the order bind() fills them. nullif(?, 0) at position 7
        // turns an Autoid of 0 into NULL: a notification with Autoid 0 is inserted with NULL
        // there, while Autoid 5 is written as 5 and, under OR REPLACE, overwrites a clashing row.
        return "INSERT OR REPLACE INTO `RoomNotificationsModel`(`title`,`isSelected`,`message`,`image`,`topic`,`time`,`Autoid`,`count`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomNotificationsModel value) {
        if (value.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTitle());
        }
        final int _tmp;
        // isSelected is stored as 1 or 0; getByTopic turns any non-zero value back into true.
        _tmp = value.getSelected() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        if (value.getTopic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTopic());
        }
        if (value.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTime());
        }
        statement.bindLong(7, value.getAutoid());
        // count comes from the public NotificationCount field, not a getter, and is bound as a
        // number, so it is never NULL.
        statement.bindLong(8, value.NotificationCount);
      }
    };
    this.__deletionAdapterOfRoomNotificationsModel = new EntityDeletionOrUpdateAdapter<RoomNotificationsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RoomNotificationsModel` WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomNotificationsModel value) {
        // Only Autoid is bound, so every other field of the passed object is ignored; an object
        // with an outdated title but the right Autoid still removes the row.
        statement.bindLong(1, value.getAutoid());
      }
    };
    this.__updateAdapterOfRoomNotificationsModel = new EntityDeletionOrUpdateAdapter<RoomNotificationsModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with another row on a unique or primary
        // key, that other row is deleted so this update can go ahead. Autoid is both set at
        // position 7 and matched at position 9 from the same getter, so the updated row keeps its
        // id.
        return "UPDATE OR REPLACE `RoomNotificationsModel` SET `title` = ?,`isSelected` = ?,`message` = ?,`image` = ?,`topic` = ?,`time` = ?,`Autoid` = ?,`count` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, RoomNotificationsModel value) {
        if (value.getTitle() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTitle());
        }
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        if (value.getTopic() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTopic());
        }
        if (value.getTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTime());
        }
        statement.bindLong(7, value.getAutoid());
        statement.bindLong(8, value.NotificationCount);
        statement.bindLong(9, value.getAutoid());
      }
    };
    this.__preparedStmtOfUpdateByTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE RoomNotificationsModel  SET Autoid = Autoid WHERE topic = ?  AND Autoid  = ? ";
        return _query;
      }
    };
  }

  @Override
  public List<RoomNotificationsModel> getByTopic(String topicname) {
    final String _sql = "SELECT * FROM RoomNotificationsModel WHERE topic = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (topicname == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, topicname);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the loop; the finally block closes the
      // cursor and releases the pooled query even if one of these lookups throws.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfNotificationCount = _cursor.getColumnIndexOrThrow("count");
      final List<RoomNotificationsModel> _result = new ArrayList<RoomNotificationsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomNotificationsModel _item;
        _item = new RoomNotificationsModel();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _item.setAutoid(_tmpAutoid);
        final int _tmpNotificationCount;
        _tmpNotificationCount = _cursor.getInt(_cursorIndexOfNotificationCount);
        // count is written straight into the public NotificationCount field, the same field the
        // insert and update adapters read.
        _item.NotificationCount = _tmpNotificationCount;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll(List<RoomNotificationsModel> roomNotificationsModelList) {
    db.beginTransaction();
    try {
      __deletionAdapterOfRoomNotificationsModel.handleMultiple(roomNotificationsModelList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(RoomNotificationsModel notificationsModel) {
    db.beginTransaction();
    try {
      __updateAdapterOfRoomNotificationsModel.handle(notificationsModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(RoomNotificationsModel notificationsModel) {
    db.beginTransaction();
    try {
      __insertionAdapterOfRoomNotificationsModel.insert(notificationsModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}

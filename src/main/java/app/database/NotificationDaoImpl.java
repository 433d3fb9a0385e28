package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import c2.f_2;

import com.dordezo.prasarbharati.database.model.RoomNotificationsModel;

import java.util.ArrayList;
import java.util.List;

import y1.a_2;
import y1.b_2;
import y1.e_2;
import y1.h_2;

/**
 * Maps RoomNotificationsModel to its table; the count column is read and written through the
 * public NotificationCount field rather than a getter or setter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase db;

  public final b_2<RoomNotificationsModel> __insertionAdapterOfRoomNotificationsModel;

  public final a_2<RoomNotificationsModel> __deletionAdapterOfRoomNotificationsModel;

  public final a_2<RoomNotificationsModel> __updateAdapterOfRoomNotificationsModel;

  public final h_2 __updateAdapterOfRoomNotificationsModel_1;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRoomNotificationsModel = new b_2<RoomNotificationsModel>(__db) {
      @Override
      public String d() {
        // As in the live TV insert, nullif makes an Autoid of 0 become NULL, and OR REPLACE
        // overwrites a row that clashes on a unique or primary key.
        return "INSERT OR REPLACE INTO `RoomNotificationsModel`(`title`,`isSelected`,`message`,`image`,`topic`,`time`,`Autoid`,`count`) VALUES (?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void g(f_2 statement, RoomNotificationsModel value) {
        if (value.getTitle() == null) {
          statement.s0(1);
        } else {
          statement.c(1, value.getTitle());
        }
        final int _tmp;
        // Stored as an integer: true as 1, false as 0.
        _tmp = value.getSelected() ? 1 : 0;
        statement.s(2, _tmp);
        if (value.getMessage() == null) {
          statement.s0(3);
        } else {
          statement.c(3, value.getMessage());
        }
        if (value.getImage() == null) {
          statement.s0(4);
        } else {
          statement.c(4, value.getImage());
        }
        if (value.getTopic() == null) {
          statement.s0(5);
        } else {
          statement.c(5, value.getTopic());
        }
        if (value.getTime() == null) {
          statement.s0(6);
        } else {
          statement.c(6, value.getTime());
        }
        statement.s(7, value.getAutoid());
        statement.s(8, value.NotificationCount);
      }
    };
    this.__deletionAdapterOfRoomNotificationsModel = new a_2<RoomNotificationsModel>(__db) {
      @Override
      public String d() {
        // Rows are matched only by Autoid; the other fields of the passed model play no part.
        return "DELETE FROM `RoomNotificationsModel` WHERE `Autoid` = ?";
      }

      @Override
      public void g(f_2 statement, RoomNotificationsModel value) {
        statement.s(1, value.getAutoid());
      }
    };
    this.__updateAdapterOfRoomNotificationsModel = new a_2<RoomNotificationsModel>(__db) {
      @Override
      public String d() {
        // OR REPLACE lets a unique-key clash delete the other row so this update goes through,
        // unlike OR ABORT in the live TV update.
        return "UPDATE OR REPLACE `RoomNotificationsModel` SET `title` = ?,`isSelected` = ?,`message` = ?,`image` = ?,`topic` = ?,`time` = ?,`Autoid` = ?,`count` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void g(f_2 statement, RoomNotificationsModel value) {
        if (value.getTitle() == null) {
          statement.s0(1);
        } else {
          statement.c(1, value.getTitle());
        }
        final int _tmp;
        _tmp = value.getSelected() ? 1 : 0;
        statement.s(2, _tmp);
        if (value.getMessage() == null) {
          statement.s0(3);
        } else {
          statement.c(3, value.getMessage());
        }
        if (value.getImage() == null) {
          statement.s0(4);
        } else {
          statement.c(4, value.getImage());
        }
        if (value.getTopic() == null) {
          statement.s0(5);
        } else {
          statement.c(5, value.getTopic());
        }
        if (value.getTime() == null) {
          statement.s0(6);
        } else {
          statement.c(6, value.getTime());
        }
        statement.s(7, value.getAutoid());
        statement.s(8, value.NotificationCount);
        // Repeats the Autoid from position 7 for the WHERE clause, so the row keeps its key.
        statement.s(9, value.getAutoid());
      }
    };
    this.__updateAdapterOfRoomNotificationsModel_1 = new h_2(__db) {
      @Override
      public String d() {
        final String _query = "UPDATE RoomNotificationsModel  SET Autoid = Autoid WHERE topic = ?  AND Autoid  = ? ";
        return _query;
      }
    };
  }

  @Override
  public List<RoomNotificationsModel> getByTopic(String topicname) {
    // Returns every row with this topic as a new list, empty rather than null when none match.
    final String _sql = "SELECT * FROM RoomNotificationsModel WHERE topic = ?";
    final e_2 _statement = e_2.e(_sql, 1);
    int _argIndex = 1;
    if (topicname == null) {
      _statement.s0(_argIndex);
    } else {
      _statement.c(_argIndex, topicname);
    }
    final Cursor _cursor = db.p(_statement);
    try {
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
        // Any nonzero stored value reads as true; only 0 gives false.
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
    db.c();
    try {
      __deletionAdapterOfRoomNotificationsModel.i(roomNotificationsModelList);
      db.r();
    } finally {
      db.g();
    }
  }

  @Override
  public void update(RoomNotificationsModel notificationsModel) {
    db.c();
    try {
      __updateAdapterOfRoomNotificationsModel.h(notificationsModel);
      db.r();
    } finally {
      db.g();
    }
  }

  @Override
  public void insert(RoomNotificationsModel notificationsModel) {
    db.c();
    try {
      __insertionAdapterOfRoomNotificationsModel.h(notificationsModel);
      db.r();
    } finally {
      db.g();
    }
  }
}

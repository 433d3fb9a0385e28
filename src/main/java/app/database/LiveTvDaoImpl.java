/*
 * Stores FavoriteTv objects as rows of the RoomLiveTVModelItem table through a Room database. Each
 * of eighteen fields maps to a column by bind position when writing and by column name when
 * reading. The constructor builds the statement helpers once. getAll copies every row, and
 * findByName the first matching row, into new FavoriteTv objects, while insert and delete each
 * wrap a single write in their own transaction. All methods share only the db handle and the
 * helper objects held in final fields, so no state is kept from one call to the next.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import model.FavoriteTv;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveTvDaoImpl implements LiveTvDao {
  // Database handle used for every query and transaction in this class; each helper object below
  // is also bound to it in the constructor.
  public final RoomDatabase db;

  // Writes one FavoriteTv per call using the INSERT OR REPLACE statement set up in the
  // constructor; insert() below goes through it.
  public final EntityInsertionAdapter<FavoriteTv> __insertionAdapterOfRoomLiveTVModelItem;

  public final EntityDeletionOrUpdateAdapter<FavoriteTv> __updateAdapterOfRoomLiveTVModelItem;

  // One compiled DELETE keyed on name, which delete() borrows with acquire() and hands back with
  // release().
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  // No SQL executes here; each helper only keeps db and supplies its SQL through createQuery().
  public LiveTvDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfRoomLiveTVModelItem = new EntityInsertionAdapter<FavoriteTv>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind() below: position n there must
        // fill the nth column here, so reordering one without the other writes values into the
        // wrong columns. nullif(?, 0) stores NULL instead of an Autoid of 0, e.g. a FavoriteTv
        // with Autoid 0 inserts NULL and one with Autoid 12 inserts 12. OR REPLACE makes a row
        // that clashes with a stored one on a unique or primary key replace it instead of failing.
        return "INSERT OR REPLACE INTO `RoomLiveTVModelItem`(`us_ag`,`Autoid`,`visibility`,`cook`,`channelCategoryId`,`refe`,`icon`,`link`,`source`,`drm_license_url`,`isFav`,`orig`,`name`,`channelLanguageId`,`lang`,`category`,`channel_id`,`drm_scheme`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteTv value) {
        if (value.getUsAg() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUsAg());
        }
        // Autoid is bound as a plain number; turning 0 into NULL is done by nullif in the SQL, not
        // here.
        statement.bindLong(2, value.getAutoid());
        if (value.getVisibility() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVisibility());
        }
        if (value.getCook() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCook());
        }
        statement.bindLong(5, value.getChannelCategoryId());
        if (value.getRefe() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRefe());
        }
        if (value.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIcon());
        }
        if (value.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLink());
        }
        if (value.getSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSource());
        }
        if (value.getDrmLicenseUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDrmLicenseUrl());
        }
        final int _tmp;
        // SQLite has no separate boolean storage, so isFav is written as 1 for true and 0 for
        // false; the readers below treat any non-zero value as true.
        _tmp = value.isFav() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getOrig() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOrig());
        }
        if (value.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getName());
        }
        statement.bindLong(14, value.getChannelLanguageId());
        if (value.getLang() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLang());
        }
        if (value.getCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCategory());
        }
        statement.bindLong(17, value.getChannelId());
        if (value.getDrmScheme() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDrmScheme());
        }
      }
    };
    // Uses the same eighteen SET columns and bind order as the insert adapter, plus a nineteenth
    // placeholder for the WHERE clause. OR ABORT stops the statement on a constraint clash and
    // undoes that statement's changes, rather than replacing rows.
    this.__updateAdapterOfRoomLiveTVModelItem = new EntityDeletionOrUpdateAdapter<FavoriteTv>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RoomLiveTVModelItem` SET `us_ag` = ?,`Autoid` = ?,`visibility` = ?,`cook` = ?,`channelCategoryId` = ?,`refe` = ?,`icon` = ?,`link` = ?,`source` = ?,`drm_license_url` = ?,`isFav` = ?,`orig` = ?,`name` = ?,`channelLanguageId` = ?,`lang` = ?,`category` = ?,`channel_id` = ?,`drm_scheme` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteTv value) {
        if (value.getUsAg() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUsAg());
        }
        statement.bindLong(2, value.getAutoid());
        if (value.getVisibility() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getVisibility());
        }
        if (value.getCook() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCook());
        }
        statement.bindLong(5, value.getChannelCategoryId());
        if (value.getRefe() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getRefe());
        }
        if (value.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIcon());
        }
        if (value.getLink() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLink());
        }
        if (value.getSource() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSource());
        }
        if (value.getDrmLicenseUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDrmLicenseUrl());
        }
        final int _tmp;
        _tmp = value.isFav() ? 1 : 0;
        statement.bindLong(11, _tmp);
        if (value.getOrig() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOrig());
        }
        if (value.getName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getName());
        }
        statement.bindLong(14, value.getChannelLanguageId());
        if (value.getLang() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getLang());
        }
        if (value.getCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCategory());
        }
        statement.bindLong(17, value.getChannelId());
        if (value.getDrmScheme() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getDrmScheme());
        }
        // Position 19 repeats Autoid for WHERE `Autoid` = ?, so the row is found by its id and the
        // SET at position 2 writes back the same value; if no stored row has that id, nothing
        // changes.
        statement.bindLong(19, value.getAutoid());
      }
    };
    // Unlike the adapters, this statement takes one parameter and no entity; delete() binds the
    // name to it. Rows match by exact name, so every row with that name is removed, not just one.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RoomLiveTVModelItem WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public List<FavoriteTv> getAll() {
    final String _sql = "SELECT * FROM RoomLiveTVModelItem ";
    // acquire takes a query object from Room's shared pool with zero bind arguments; it goes back
    // through release() in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so reading does not depend on
      // how SELECT * orders the columns; getColumnIndexOrThrow throws if a column is absent, e.g.
      // a table without drm_scheme fails here before any row is read.
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("us_ag");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfCook = _cursor.getColumnIndexOrThrow("cook");
      final int _cursorIndexOfChannelCategoryId = _cursor.getColumnIndexOrThrow("channelCategoryId");
      final int _cursorIndexOfRefe = _cursor.getColumnIndexOrThrow("refe");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfDrmLicenseUrl = _cursor.getColumnIndexOrThrow("drm_license_url");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("isFav");
      final int _cursorIndexOfOrig = _cursor.getColumnIndexOrThrow("orig");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChannelLanguageId = _cursor.getColumnIndexOrThrow("channelLanguageId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfDrmScheme = _cursor.getColumnIndexOrThrow("drm_scheme");
      // getCount() sizes the list up front so adding each row does not have to grow the backing
      // array.
      final List<FavoriteTv> _result = new ArrayList<FavoriteTv>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteTv _item;
        _item = new FavoriteTv();
        final String _tmpUserAgent;
        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUsAg(_tmpUserAgent);
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _item.setAutoid(_tmpAutoid);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpCook;
        _tmpCook = _cursor.getString(_cursorIndexOfCook);
        _item.setCook(_tmpCook);
        final int _tmpChannelCategoryId;
        _tmpChannelCategoryId = _cursor.getInt(_cursorIndexOfChannelCategoryId);
        _item.setChannelCategoryId(_tmpChannelCategoryId);
        final String _tmpRefe;
        _tmpRefe = _cursor.getString(_cursorIndexOfRefe);
        _item.setRefe(_tmpRefe);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDrmLicenceUrl;
        _tmpDrmLicenceUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.setDrmLicenseUrl(_tmpDrmLicenceUrl);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Reverses the 1/0 encoding used when writing: 0 maps to false and any other value, e.g. 1
        // or 2, maps to true.
        _tmpFavorite = _tmp != 0;
        _item.setFav(_tmpFavorite);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrig);
        _item.setOrig(_tmpOrigin);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpChannelLanguageId;
        _tmpChannelLanguageId = _cursor.getInt(_cursorIndexOfChannelLanguageId);
        _item.setChannelLanguageId(_tmpChannelLanguageId);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLang);
        _item.setLang(_tmpLanguage);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategoryName);
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpDrmScheme;
        _tmpDrmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _item.setDrmScheme(_tmpDrmScheme);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteTv findByName(String name) {
    final String _sql = "SELECT * FROM RoomLiveTVModelItem WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and name = NULL is never true in SQL, so findByName(null)
    // returns null even when rows with a NULL name exist.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("us_ag");
      final int _cursorIndexOfAutoid = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfCook = _cursor.getColumnIndexOrThrow("cook");
      final int _cursorIndexOfChannelCategoryId = _cursor.getColumnIndexOrThrow("channelCategoryId");
      final int _cursorIndexOfRefe = _cursor.getColumnIndexOrThrow("refe");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfDrmLicenseUrl = _cursor.getColumnIndexOrThrow("drm_license_url");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("isFav");
      final int _cursorIndexOfOrig = _cursor.getColumnIndexOrThrow("orig");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChannelLanguageId = _cursor.getColumnIndexOrThrow("channelLanguageId");
      final int _cursorIndexOfLang = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfDrmScheme = _cursor.getColumnIndexOrThrow("drm_scheme");
      final FavoriteTv _result;
      // moveToFirst() is false on an empty result, which sends control to the null branch; any
      // rows after the first are never read.
      if (_cursor.moveToFirst()) {
        _result = new FavoriteTv();
        final String _tmpUserAgent;
        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        _result.setUsAg(_tmpUserAgent);
        final int _tmpAutoid;
        _tmpAutoid = _cursor.getInt(_cursorIndexOfAutoid);
        _result.setAutoid(_tmpAutoid);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _result.setVisibility(_tmpVisibility);
        final String _tmpCook;
        _tmpCook = _cursor.getString(_cursorIndexOfCook);
        _result.setCook(_tmpCook);
        final int _tmpChannelCategoryId;
        _tmpChannelCategoryId = _cursor.getInt(_cursorIndexOfChannelCategoryId);
        _result.setChannelCategoryId(_tmpChannelCategoryId);
        final String _tmpRefe;
        _tmpRefe = _cursor.getString(_cursorIndexOfRefe);
        _result.setRefe(_tmpRefe);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpDrmLicenceUrl;
        _tmpDrmLicenceUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _result.setDrmLicenseUrl(_tmpDrmLicenceUrl);
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFav(_tmpFavorite);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrig);
        _result.setOrig(_tmpOrigin);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpChannelLanguageId;
        _tmpChannelLanguageId = _cursor.getInt(_cursorIndexOfChannelLanguageId);
        _result.setChannelLanguageId(_tmpChannelLanguageId);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLang);
        _result.setLang(_tmpLanguage);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategoryName);
        final int _tmpChannelId;
        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpDrmScheme;
        _tmpDrmScheme = _cursor.getString(_cursorIndexOfDrmScheme);
        _result.setDrmScheme(_tmpDrmScheme);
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
  public void insert(FavoriteTv favoriteTv) {
    // The write sits between db.beginTransaction() and db.endTransaction(); db.setTransactionSuccessful() is reached only if the adapter call returns
    // without throwing, and db.endTransaction() runs either way from finally.
    db.beginTransaction();
    try {
      // Because the statement uses OR REPLACE, a FavoriteTv that clashes with a stored row on a
      // unique or primary key overwrites it instead of throwing, and the caller cannot tell which
      // happened since nothing is returned.
      __insertionAdapterOfRoomLiveTVModelItem.insert(favoriteTv);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    // The statement object is obtained before the try and passed to release() in finally, after db.endTransaction(),
    // so that call happens even when binding or execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    db.beginTransaction();
    try {
      // A null name binds SQL NULL, which matches no row under name = ?, so delete(null) removes
      // nothing.
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      // The row count returned by executeUpdateDelete is discarded, so deleting a name that is not
      // stored completes without any signal.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}

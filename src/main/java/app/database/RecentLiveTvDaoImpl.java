/*
 * Implements RecentLiveTvDao with Room over the RoomRecentLiveTVModelItem table, mapping each row
 * to a RecentLiveTvItem filled through setters and writing items back through a prepared insert.
 * The constructor compiles the insert statement and the shared delete-by-name statement once.
 * getAll and getByName build a pooled query per call, resolve column positions by name and copy
 * every column into a new item. Writes run inside a transaction that is marked successful only
 * when the statement returns normally, and every path hands back its cursor, query or shared
 * statement in a finally block. Several column names differ from the getter names, such as us_ag
 * for the user agent and refe for the referer.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.livetv.RecentLiveTvItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class RecentLiveTvDaoImpl implements RecentLiveTvDao {
  /**
   * Database that every statement here is compiled against and run on.
   */
  public final RoomDatabase __db;

  /**
   * Reused insert statement whose 18 bind positions must match the column list in its createQuery
   * one for one.
   */
  public final EntityInsertionAdapter<RecentLiveTvItem> __insertionAdapterOfRecentLiveTvItem;

  public final EntityDeletionOrUpdateAdapter<RecentLiveTvItem> __updateAdapterOfRecentLiveTvItem;

  /**
   * Shared delete-by-name statement, handed out through acquire and returned through release in
   * delete.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public RecentLiveTvDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentLiveTvItem = new EntityInsertionAdapter<RecentLiveTvItem>(__db) {
      @Override
      public String createQuery() {
        // The item's id is written to the Autoid column through nullif(?, 0), so an id of 0 goes
        // in as NULL and an id of 12 goes in as 12. OR REPLACE means that when the new row breaks
        // a unique or primary-key constraint, the clashing row is deleted and this one stored
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `RoomRecentLiveTVModelItem`(`us_ag`,`Autoid`,`visibility`,`cook`,`channelCategoryId`,`refe`,`icon`,`link`,`source`,`drm_license_url`,`isFav`,`orig`,`name`,`channelLanguageId`,`lang`,`category`,`channel_id`,`drm_scheme`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentLiveTvItem value) {
        // Position 1 is the us_ag column, taken from getUserAgent; every nullable string below is
        // checked first so an absent value goes to bindNull instead of bindString.
        if (value.getUserAgent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserAgent());
        }
        // The id goes to position 2, the slot wrapped in nullif in the query.
        stmt.bindLong(2, value.getId());
        if (value.getVisibility() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisibility());
        }
        if (value.getCook() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCook());
        }
        // The category, language and channel ids are primitive ints, so they are always bound with
        // bindLong and never as NULL.
        stmt.bindLong(5, value.getChannelCategoryId());
        // The refe column holds the value of getReferer.
        if (value.getReferer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferer());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        if (value.getDrmLicenseUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDrmLicenseUrl());
        }
        final int _tmp;
        // The favourite flag is stored as 1 for true and 0 for false; both readers turn it back
        // with a non-zero test.
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // The orig column holds getOrigin, and further down lang at position 15 holds getLanguage.
        if (value.getOrigin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrigin());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        stmt.bindLong(14, value.getChannelLanguageId());
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategory());
        }
        // channel_id at position 17 and drm_scheme at 18 close the list; a new column has to be
        // added both to the query and here at the same index.
        stmt.bindLong(17, value.getChannelId());
        if (value.getDrmScheme() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDrmScheme());
        }
      }
    };
    this.__updateAdapterOfRecentLiveTvItem = new EntityDeletionOrUpdateAdapter<RecentLiveTvItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `RoomRecentLiveTVModelItem` SET `us_ag` = ?,`Autoid` = ?,`visibility` = ?,`cook` = ?,`channelCategoryId` = ?,`refe` = ?,`icon` = ?,`link` = ?,`source` = ?,`drm_license_url` = ?,`isFav` = ?,`orig` = ?,`name` = ?,`channelLanguageId` = ?,`lang` = ?,`category` = ?,`channel_id` = ?,`drm_scheme` = ? WHERE `Autoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentLiveTvItem value) {
        if (value.getUserAgent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserAgent());
        }
        stmt.bindLong(2, value.getId());
        if (value.getVisibility() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVisibility());
        }
        if (value.getCook() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCook());
        }
        stmt.bindLong(5, value.getChannelCategoryId());
        if (value.getReferer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReferer());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLink());
        }
        if (value.getSource() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSource());
        }
        if (value.getDrmLicenseUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDrmLicenseUrl());
        }
        final int _tmp;
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getOrigin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrigin());
        }
        if (value.getName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getName());
        }
        stmt.bindLong(14, value.getChannelLanguageId());
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategory());
        }
        stmt.bindLong(17, value.getChannelId());
        if (value.getDrmScheme() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDrmScheme());
        }
        // id for the WHERE clause
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on name equality, so every row with that name is removed, however many share it.
        final String _query = "DELETE FROM RoomRecentLiveTVModelItem WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public List<RecentLiveTvItem> getAll() {
    // No WHERE or ORDER BY, so all rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM RoomRecentLiveTVModelItem ";
    final int _argCount = 0;
    // Pooled query, given back through release in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 18 column positions are resolved once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("us_ag");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfCook = _cursor.getColumnIndexOrThrow("cook");
      final int _cursorIndexOfChannelCategoryId = _cursor.getColumnIndexOrThrow("channelCategoryId");
      final int _cursorIndexOfReferer = _cursor.getColumnIndexOrThrow("refe");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfDrmLicenseUrl = _cursor.getColumnIndexOrThrow("drm_license_url");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFav");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("orig");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChannelLanguageId = _cursor.getColumnIndexOrThrow("channelLanguageId");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfDrmScheme = _cursor.getColumnIndexOrThrow("drm_scheme");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<RecentLiveTvItem> _result = new ArrayList<RecentLiveTvItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentLiveTvItem _item;
        // Built with the no-argument constructor and filled through setters whose names follow the
        // column names (setUs_ag, setRefe, setOrig, setLang) rather than the getters that insert
        // reads.
        _item = new RecentLiveTvItem();
        final String _tmpUserAgent;
        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        _item.setUs_ag(_tmpUserAgent);
        final int _tmpId;
        // The Autoid column is read into the item's id, the same value insert binds through
        // nullif.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _item.setVisibility(_tmpVisibility);
        final String _tmpCook;
        _tmpCook = _cursor.getString(_cursorIndexOfCook);
        _item.setCook(_tmpCook);
        final int _tmpChannelCategoryId;
        _tmpChannelCategoryId = _cursor.getInt(_cursorIndexOfChannelCategoryId);
        _item.setChannelCategoryId(_tmpChannelCategoryId);
        final String _tmpReferer;
        _tmpReferer = _cursor.getString(_cursorIndexOfReferer);
        _item.setRefe(_tmpReferer);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final String _tmpDrmLicenseUrl;
        _tmpDrmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _item.setDrmLicenseUrl(_tmpDrmLicenseUrl);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Any non-zero stored value counts as favourite, so 1 reads back as true and 0 as false.
        _tmpIsFavorite = _tmp != 0;
        _item.setIsFav(_tmpIsFavorite);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        _item.setOrig(_tmpOrigin);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpChannelLanguageId;
        _tmpChannelLanguageId = _cursor.getInt(_cursorIndexOfChannelLanguageId);
        _item.setChannelLanguageId(_tmpChannelLanguageId);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLang(_tmpLanguage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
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
      // Runs on every exit, including a throw from a setter, so neither the cursor nor the pooled
      // query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RecentLiveTvItem getByName(String name) {
    final String _sql = "SELECT * FROM RoomRecentLiveTVModelItem WHERE name = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null name binds SQL NULL, and because name = NULL matches no row in SQL, getByName(null)
    // returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUserAgent = _cursor.getColumnIndexOrThrow("us_ag");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Autoid");
      final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
      final int _cursorIndexOfCook = _cursor.getColumnIndexOrThrow("cook");
      final int _cursorIndexOfChannelCategoryId = _cursor.getColumnIndexOrThrow("channelCategoryId");
      final int _cursorIndexOfReferer = _cursor.getColumnIndexOrThrow("refe");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
      final int _cursorIndexOfDrmLicenseUrl = _cursor.getColumnIndexOrThrow("drm_license_url");
      final int _cursorIndexOfIsFavorite = _cursor.getColumnIndexOrThrow("isFav");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndexOrThrow("orig");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfChannelLanguageId = _cursor.getColumnIndexOrThrow("channelLanguageId");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("lang");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channel_id");
      final int _cursorIndexOfDrmScheme = _cursor.getColumnIndexOrThrow("drm_scheme");
      final RecentLiveTvItem _result;
      // Only the first row is mapped; if several share the name, which comes first is not fixed
      // because there is no ORDER BY. No matching row gives null.
      if (_cursor.moveToFirst()) {
        _result = new RecentLiveTvItem();
        final String _tmpUserAgent;
        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
        _result.setUs_ag(_tmpUserAgent);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpVisibility;
        _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
        _result.setVisibility(_tmpVisibility);
        final String _tmpCook;
        _tmpCook = _cursor.getString(_cursorIndexOfCook);
        _result.setCook(_tmpCook);
        final int _tmpChannelCategoryId;
        _tmpChannelCategoryId = _cursor.getInt(_cursorIndexOfChannelCategoryId);
        _result.setChannelCategoryId(_tmpChannelCategoryId);
        final String _tmpReferer;
        _tmpReferer = _cursor.getString(_cursorIndexOfReferer);
        _result.setRefe(_tmpReferer);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _result.setIcon(_tmpIcon);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final String _tmpDrmLicenseUrl;
        _tmpDrmLicenseUrl = _cursor.getString(_cursorIndexOfDrmLicenseUrl);
        _result.setDrmLicenseUrl(_tmpDrmLicenseUrl);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        // Same non-zero test as getAll, so both readers agree on the favourite flag.
        _tmpIsFavorite = _tmp != 0;
        _result.setIsFav(_tmpIsFavorite);
        final String _tmpOrigin;
        _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
        _result.setOrig(_tmpOrigin);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpChannelLanguageId;
        _tmpChannelLanguageId = _cursor.getInt(_cursorIndexOfChannelLanguageId);
        _result.setChannelLanguageId(_tmpChannelLanguageId);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLang(_tmpLanguage);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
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
  public void insert(RecentLiveTvItem liveTvItem) {
    // setTransactionSuccessful() is reached only if the adapter call returned normally, and endTransaction() runs on every path.
    __db.beginTransaction();
    try {
      // Uses the INSERT OR REPLACE statement, so a constraint clash replaces the existing row
      // rather than throwing.
      __insertionAdapterOfRecentLiveTvItem.insert(liveTvItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name) {
    // The statement comes out before the try and goes back through release() in the finally, after endTransaction().
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      // The count of removed rows is discarded; deleting an unknown or null name commits a
      // transaction that changed nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }
}

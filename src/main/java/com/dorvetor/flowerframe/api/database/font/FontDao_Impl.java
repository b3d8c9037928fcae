/*
 * Stores font rows through Room, with the same split as the background DAO. Blocking inserts,
 * deleteAll and findByIdWithDownloadFlag run on the caller's thread in their own transactions.
 * Suspending update, delete, count and findFontById run through CoroutinesRoom, and observeAll and
 * observeFonts share one private observe helper. Every read builds a Font from the ten stored
 * columns and passes fixed values for its remaining constructor arguments, so those fields never
 * come from the database. isEmpty and deleteAndInsert run the FontDao interface's default bodies,
 * and deleteAndInsert runs inside one suspending transaction.
 */
package com.dorvetor.flowerframe.api.database.font;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorvetor.flowerframe.api.model.font.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the font table, keyed by id. Inserts skip ids already stored; every write runs in a
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FontDao_Impl implements FontDao {
  private final RoomDatabase __db;

  // With OR IGNORE, a font whose id is already stored keeps its old row, including its
  // isDownloaded flag and fontPath.
  private final EntityInsertionAdapter<Font> __insertionAdapterOfFont;
  // Matches on id alone.
  private final EntityDeletionOrUpdateAdapter<Font> __deletionAdapterOfFont;
  // Rewrites all ten columns of the row that has the entity's id; parameter 11 rebinds that id for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Font> __updateAdapterOfFont;
  // The shared statement for deleteAll is built once and acquired again on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FontDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFont = new EntityInsertionAdapter<Font>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `font` (`id`,`name`,`fontUrl`,`imageUrl`,`fontPath`,`thumb`,`isRepresent`,`isDownloaded`,`levelVip`,`isUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Font entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getFontUrl());
        statement.bindString(4, entity.getImageUrl());
        // Each string column is bound with bindString, which throws on null, so every one of these
        // fields needs a value before saving.
        statement.bindString(5, entity.getFontPath());
        statement.bindString(6, entity.getThumb());
        // Booleans are stored as 1 or 0.
        final int _tmp_7 = entity.isRepresent() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
        final int _tmp_8 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(8, _tmp_8);
        statement.bindLong(9, entity.getLevelVip());
        final int _tmp_10 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(10, _tmp_10);
      }
    };
    this.__deletionAdapterOfFont = new EntityDeletionOrUpdateAdapter<Font>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `font` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Font entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfFont = new EntityDeletionOrUpdateAdapter<Font>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `font` SET `id` = ?,`name` = ?,`fontUrl` = ?,`imageUrl` = ?,`fontPath` = ?,`thumb` = ?,`isRepresent` = ?,`isDownloaded` = ?,`levelVip` = ?,`isUpdate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Font entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getFontUrl());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getFontPath());
        statement.bindString(6, entity.getThumb());
        final int _tmp_7 = entity.isRepresent() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
        final int _tmp_8 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(8, _tmp_8);
        statement.bindLong(9, entity.getLevelVip());
        final int _tmp_10 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(10, _tmp_10);
        statement.bindString(11, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM font";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Font obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the id was already stored and the row was skipped.
      final long _result = __insertionAdapterOfFont.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends Font> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one result per font in input order. With ids "a", "b", "a" the third conflicts with
      // the first and reports -1. All inserts share this one transaction.
      final List<Long> _result = __insertionAdapterOfFont.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final Font obj, final Continuation<? super Integer> $completion) {
    // The true flag sends the work to Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns 1 when a row with this id exists and 0 otherwise; a constraint failure under
          // OR ABORT throws, and the transaction rolls back.
          _total += __updateAdapterOfFont.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Font obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A font whose id is not stored deletes nothing.
          __deletionAdapterOfFont.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM font";
    // This statement serves one count and is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs without a transaction, and the cancellation signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row, so the 0 fallback only covers a cursor with none.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Font>> observeAll() {
    // Lists only rows stored with isDownloaded = 1.
    return observe("SELECT * FROM font WHERE isDownloaded = 1");
  }

  @Override
  public LiveData<List<Font>> observeFonts() {
    // Lists every font, whether downloaded or not.
    return observe("SELECT * FROM font");
  }

  // Each call acquires its own statement with no arguments bound, so the SQL passed in must
  // contain no placeholders.
  private LiveData<List<Font>> observe(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watch is on the whole table: any write to font reruns the query and emits a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"font"}, false, new Callable<List<Font>>() {
      @Override
      @Nullable
      public List<Font> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fontUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          // Sized from the row count; an empty result gives an empty list.
          final List<Font> _result = new ArrayList<Font>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Font _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFontUrl;
            _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFontPath;
            _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final boolean _tmpIsRepresent;
            final int _tmpIsRepresentInt;
            _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
            // Any non-zero stored value reads as true.
            _tmpIsRepresent = _tmpIsRepresentInt != 0;
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            // Only the ten stored columns come from the cursor. The seventh argument and the last
            // four are fixed values, so a font saved and read back always carries these values in
            // those fields.
            _item = new Font(_tmpId, _tmpName, _tmpFontUrl, _tmpImageUrl, _tmpFontPath, _tmpThumb, "", _tmpIsRepresent, _tmpIsDownloaded, _tmpLevelVip, _tmpIsUpdate, false, 0, false, false);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every rerun and released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object findFontById(final String id, final Continuation<? super Font> $completion) {
    final String _sql = "SELECT * FROM font WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // Lets cancelling the coroutine interrupt this lookup.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Font>() {
      @Override
      @Nullable
      public Font call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fontUrl");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final Font _result;
          // id is the key, so at most one row matches, and no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFontUrl;
            _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFontPath;
            _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final boolean _tmpIsRepresent;
            final int _tmpIsRepresentInt;
            _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
            _tmpIsRepresent = _tmpIsRepresentInt != 0;
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            // The same fixed values fill the arguments that have no column.
            _result = new Font(_tmpId, _tmpName, _tmpFontUrl, _tmpImageUrl, _tmpFontPath, _tmpThumb, "", _tmpIsRepresent, _tmpIsDownloaded, _tmpLevelVip, _tmpIsUpdate, false, 0, false, false);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves one lookup, so it is released as soon as the cursor closes.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Font findByIdWithDownloadFlag(final String id, final boolean isDownloaded) {
    // Both conditions must hold. A font stored with isDownloaded 0 gives null when the flag asked
    // for is true, and so does an unknown id.
    final String _sql = "SELECT * FROM font WHERE isDownloaded = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, matching how the booleans are written.
    final int _tmpArgIsDownloaded = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArgIsDownloaded);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    // This read blocks the caller and must not run inside a suspending transaction from another
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fontUrl");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final Font _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFontUrl;
        _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFontPath;
        _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final boolean _tmpIsRepresent;
        final int _tmpIsRepresentInt;
        _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
        _tmpIsRepresent = _tmpIsRepresentInt != 0;
        final boolean _tmpIsDownloaded;
        final int _tmpIsDownloadedInt;
        _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
        final int _tmpLevelVip;
        _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
        final boolean _tmpIsUpdate;
        final int _tmpIsUpdateInt;
        _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
        _tmpIsUpdate = _tmpIsUpdateInt != 0;
        _result = new Font(_tmpId, _tmpName, _tmpFontUrl, _tmpImageUrl, _tmpFontPath, _tmpThumb, "", _tmpIsRepresent, _tmpIsDownloaded, _tmpLevelVip, _tmpIsUpdate, false, 0, false, false);
      } else {
        // Null when no row has this id with the requested flag.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every font row; observers of the table rerun their queries after the commit.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the shared statement is free for the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object isEmpty(final Continuation<? super Boolean> $completion) {
    // Runs the interface's default body directly, with no transaction around it.
    return FontDao.DefaultImpls.isEmpty(FontDao_Impl.this, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<Font> jsonObjects, final Continuation<? super Unit> $completion) {
    // Wraps the default body in one suspending transaction, so the blocking writes it makes
    // through this DAO join that transaction and commit or roll back as one.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FontDao.DefaultImpls.deleteAndInsert(FontDao_Impl.this, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converter instances.
    return Collections.emptyList();
  }
}

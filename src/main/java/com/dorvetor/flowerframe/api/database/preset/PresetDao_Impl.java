/*
 * Implements PresetDao on a RoomDatabase. The constructor builds four reusable statement helpers,
 * kept in final fields: insert, delete by id, update by id, and delete by category. The methods
 * bind values to these or to pooled RoomSQLiteQuery objects, run them, and map cursor rows back to
 * TextPreset. Blocking methods open their own transaction, and suspend methods run through
 * CoroutinesRoom. observeByCategoryId re-queries when the preset table changes. isEmpty and
 * deleteAndInsert run the interface's own Kotlin bodies, the latter inside one suspending
 * transaction.
 */
package com.dorvetor.flowerframe.api.database.preset;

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
import com.dorvetor.flowerframe.api.database.Converters;
import com.dorvetor.flowerframe.api.model.preset.TextPreset;
import com.dorvetor.flowerframe.api.model.preset.TextPresetData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the preset table, keyed by id; textPresetData is stored as JSON through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PresetDao_Impl implements PresetDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll; its SQL skips a conflicting row instead of failing.
  private final EntityInsertionAdapter<TextPreset> __insertionAdapterOfTextPreset;
  private final EntityDeletionOrUpdateAdapter<TextPreset> __deletionAdapterOfTextPreset;
  // Used only by update; it matches the row by id.
  private final EntityDeletionOrUpdateAdapter<TextPreset> __updateAdapterOfTextPreset;
  // One compiled statement reused across calls; each caller must acquire, bind and release it, as
  // deleteByCategoryId does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

  // Only builds the helpers; each compiles its SQL when first acquired.
  public PresetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTextPreset = new EntityInsertionAdapter<TextPreset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a conflicting row leaves the stored row untouched, and that insert
        // reports -1 in place of a row id.
        return "INSERT OR IGNORE INTO `preset` (`id`,`url`,`thumbUrl`,`zipFileUrl`,`textPresetData`,`categoryId`,`name`,`thumb`,`fontPath`,`imageUrl`,`fontUrl`,`isDownloaded`,`isUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextPreset entity) {
        // Placeholders are bound in column order, 1 to 13. bindString rejects null, so every
        // string column except textPresetData needs a non-null value.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getThumbUrl());
        statement.bindString(4, entity.getZipFileUrl());
        // textPresetData becomes a string through Converters; a null result is stored as SQL NULL.
        final String _tmp_5 = Converters.INSTANCE.fromTextPresetData(entity.getTextPresetData());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindString(6, entity.getCategoryId());
        statement.bindString(7, entity.getName());
        statement.bindString(8, entity.getThumb());
        statement.bindString(9, entity.getFontPath());
        statement.bindString(10, entity.getImageUrl());
        statement.bindString(11, entity.getFontUrl());
        // SQLite has no boolean type, so both flags are stored as 1 or 0 and read back as non-zero
        // checks.
        final int _tmp_12 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_12);
        final int _tmp_13 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(13, _tmp_13);
      }
    };
    this.__deletionAdapterOfTextPreset = new EntityDeletionOrUpdateAdapter<TextPreset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id picks the row, so the other fields of the passed TextPreset play no part.
        return "DELETE FROM `preset` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextPreset entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfTextPreset = new EntityDeletionOrUpdateAdapter<TextPreset>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites every column of the row whose id matches. OR ABORT makes a constraint failure
        // throw and undo this statement.
        return "UPDATE OR ABORT `preset` SET `id` = ?,`url` = ?,`thumbUrl` = ?,`zipFileUrl` = ?,`textPresetData` = ?,`categoryId` = ?,`name` = ?,`thumb` = ?,`fontPath` = ?,`imageUrl` = ?,`fontUrl` = ?,`isDownloaded` = ?,`isUpdate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final TextPreset entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getUrl());
        statement.bindString(3, entity.getThumbUrl());
        statement.bindString(4, entity.getZipFileUrl());
        final String _tmp_5 = Converters.INSTANCE.fromTextPresetData(entity.getTextPresetData());
        if (_tmp_5 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_5);
        }
        statement.bindString(6, entity.getCategoryId());
        statement.bindString(7, entity.getName());
        statement.bindString(8, entity.getThumb());
        statement.bindString(9, entity.getFontPath());
        statement.bindString(10, entity.getImageUrl());
        statement.bindString(11, entity.getFontUrl());
        final int _tmp_12 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(12, _tmp_12);
        final int _tmp_13 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(13, _tmp_13);
        // Placeholder 14 is the WHERE id; because placeholder 1 also binds the id, the key itself
        // is never changed.
        statement.bindString(14, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bound per call with the category in deleteByCategoryId.
        final String _query = "DELETE FROM preset WHERE categoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TextPreset obj) {
    // Throws if this blocking call runs on a coroutine context inherited from a suspending
    // transaction but outside that transaction.
    __db.assertNotSuspendingTransaction();
    // When already inside an outer transaction, such as deleteAndInsert's, this one nests and
    // commits only with the outer.
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the row was ignored.
      final long _result = __insertionAdapterOfTextPreset.insertAndReturnId(obj);
      // An exception skips this line, so endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends TextPreset> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in list order, with -1 for each ignored element; all inserts
      // commit or roll back together, and an empty list gives an empty result.
      final List<Long> _result = __insertionAdapterOfTextPreset.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final TextPreset obj, final Continuation<? super Integer> $completion) {
    // true selects Room's transaction dispatcher, so the callable runs off the caller's thread
    // unless a transaction is already open.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, 0 when no row has this id.
          _total += __updateAdapterOfTextPreset.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final TextPreset obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting an id that is not stored changes no rows and does not throw.
          __deletionAdapterOfTextPreset.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByCategoryId(final String categoryId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM preset WHERE categoryId = ?";
    // Takes a query object from Room's shared pool sized for one argument; it goes back only
    // through release below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // Lets a cancelled coroutine cancel the running SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed, so this read goes to Room's query dispatcher when none
    // is open.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row even for an unknown category, with value 0, so the else branch
          // only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // Closing and releasing in finally returns the pooled query even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<TextPreset>> observeByCategoryId(final String categoryId) {
    final String _sql = "SELECT * FROM preset WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    // The LiveData runs the callable again each time the preset table is invalidated while it has
    // active observers; false runs it without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"preset"}, false, new Callable<List<TextPreset>>() {
      @Override
      @Nullable
      public List<TextPreset> call() throws Exception {
        // There is no ORDER BY, so rows come in whatever order SQLite returns them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name on each run; a missing column throws rather than
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfTextPresetData = CursorUtil.getColumnIndexOrThrow(_cursor, "textPresetData");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fontUrl");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          // Pre-sized to the row count; no matching rows give an empty list, not null.
          final List<TextPreset> _result = new ArrayList<TextPreset>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TextPreset _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpThumbUrl;
            _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            final String _tmpZipFileUrl;
            _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            final String _tmpTextPresetDataJson;
            // A NULL column reaches the converter as null, so Converters decides what a missing
            // textPresetData becomes.
            if (_cursor.isNull(_cursorIndexOfTextPresetData)) {
              _tmpTextPresetDataJson = null;
            } else {
              _tmpTextPresetDataJson = _cursor.getString(_cursorIndexOfTextPresetData);
            }
            final TextPresetData _tmpTextPresetData = Converters.INSTANCE.toTextPresetData(_tmpTextPresetDataJson);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpFontPath;
            _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpFontUrl;
            _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            // The last three arguments match no column, so every row is built with false, false
            // and 0 for them, whatever they held when saved.
            _item = new TextPreset(_tmpId, _tmpUrl, _tmpThumbUrl, _tmpZipFileUrl, _tmpTextPresetData, _tmpCategoryId, _tmpName, _tmpThumb, _tmpFontPath, _tmpImageUrl, _tmpFontUrl, _tmpIsDownloaded, _tmpIsUpdate, false, false, 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement must outlive each run because the LiveData may query again, so it returns
        // to the pool only when this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public TextPreset findByIdWithDownloadFlag(final String id, final boolean isDownloaded) {
    // Blocking lookup without a transaction of its own; deleteAndInsert calls it inside its
    // transaction.
    final String _sql = "SELECT * FROM preset WHERE isDownloaded = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows the SQL, not the parameter order: findByIdWithDownloadFlag("a", true) binds
    // 1 to the first placeholder and "a" to the second.
    final int _tmpArgIsDownloaded = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArgIsDownloaded);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
      final int _cursorIndexOfTextPresetData = CursorUtil.getColumnIndexOrThrow(_cursor, "textPresetData");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfFontUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fontUrl");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final TextPreset _result;
      // Only the first row is read; no match gives null, and so does a row with this id whose flag
      // differs.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpThumbUrl;
        _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
        final String _tmpZipFileUrl;
        _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
        final String _tmpTextPresetDataJson;
        if (_cursor.isNull(_cursorIndexOfTextPresetData)) {
          _tmpTextPresetDataJson = null;
        } else {
          _tmpTextPresetDataJson = _cursor.getString(_cursorIndexOfTextPresetData);
        }
        final TextPresetData _tmpTextPresetData = Converters.INSTANCE.toTextPresetData(_tmpTextPresetDataJson);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpFontPath;
        _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpFontUrl;
        _tmpFontUrl = _cursor.getString(_cursorIndexOfFontUrl);
        final boolean _tmpIsDownloaded;
        final int _tmpIsDownloadedInt;
        _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
        final boolean _tmpIsUpdate;
        final int _tmpIsUpdateInt;
        _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
        _tmpIsUpdate = _tmpIsUpdateInt != 0;
        // Built like each row in observeByCategoryId, with the same three fixed trailing values.
        _result = new TextPreset(_tmpId, _tmpUrl, _tmpThumbUrl, _tmpZipFileUrl, _tmpTextPresetData, _tmpCategoryId, _tmpName, _tmpThumb, _tmpFontPath, _tmpImageUrl, _tmpFontUrl, _tmpIsDownloaded, _tmpIsUpdate, false, false, 0);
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
  public void deleteByCategoryId(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached statement, or a fresh one when it is in use, so the binding
    // below belongs to this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, categoryId);
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the category; an unknown category removes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the statement to the cache even when the delete or the
      // transaction throws.
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  @Override
  public Object isEmpty(final String categoryId, final Continuation<? super Boolean> $completion) {
    // Runs the interface's own body, countByCategoryId(categoryId) == 0; no rows give true, 3 rows
    // give false.
    return PresetDao.DefaultImpls.isEmpty(PresetDao_Impl.this, categoryId, $completion);
  }

  @Override
  public Object deleteAndInsert(final String categoryId, final List<TextPreset> jsonObjects, final Continuation<? super Unit> $completion) {
    // withTransaction opens one suspending transaction around the interface body. The lookups run
    // inside it, and the transactions opened by deleteByCategoryId and insertAll nest in it, so
    // all steps commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PresetDao.DefaultImpls.deleteAndInsert(PresetDao_Impl.this, categoryId, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters is reached through its static INSTANCE, so no converter instance has to be
    // supplied to the database builder.
    return Collections.emptyList();
  }
}

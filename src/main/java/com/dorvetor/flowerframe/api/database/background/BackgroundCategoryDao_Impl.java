/*
 * Stores and reads BackgroundCategory rows in the background_category table through Android Room.
 * The constructor builds three entity adapters and two shared statements once, and every write
 * method reuses them. Each read method acquires its own RoomSQLiteQuery, binds its arguments, and
 * reads the cursor one column at a time to rebuild a BackgroundCategory. insert, insertAll,
 * deleteAll and findByIdWithDownloadFlag block on the calling thread. The Continuation-taking
 * methods suspend through CoroutinesRoom.execute, and observeAll returns LiveData that is queried
 * again whenever the table changes. isEmpty and deleteAndInsert hand off to the interface's
 * default bodies, and deleteAndInsert is wrapped in a single transaction.
 */
package com.dorvetor.flowerframe.api.database.background;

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
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the background_category table, keyed by backgroundCategoryId. Every write runs in a
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackgroundCategoryDao_Impl implements BackgroundCategoryDao {
  // The database that every adapter, shared statement, query and transaction in this class goes
  // through; all fields below are bound to it.
  private final RoomDatabase __db;

  // Inserts with INSERT OR IGNORE, so a row whose key already exists is skipped instead of
  // replaced or thrown on, and Room reports -1 as its id.
  private final EntityInsertionAdapter<BackgroundCategory> __insertionAdapterOfBackgroundCategory;
  // Deletes a single row matched only by its key column; no other field of the passed object is
  // looked at.
  private final EntityDeletionOrUpdateAdapter<BackgroundCategory> __deletionAdapterOfBackgroundCategory;
  // Overwrites all nineteen persisted columns of the row whose key matches. OR ABORT makes a
  // constraint violation abort the statement and throw.
  private final EntityDeletionOrUpdateAdapter<BackgroundCategory> __updateAdapterOfBackgroundCategory;
  // Holds the SQL for clearing the table. SharedSQLiteStatement reuses one compiled statement, so
  // every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  // Partial update touching only the four download-related columns, for callers that must not
  // rewrite the rest of the row.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Only supplies SQL text and binding logic here; Room compiles each statement when it is first
  // acquired, so building the DAO does not touch the database.
  public BackgroundCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackgroundCategory = new EntityInsertionAdapter<BackgroundCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nineteen columns listed here must stay in the same order as the indices used in bind
        // below; a mismatch would silently store values in the wrong columns.
        return "INSERT OR IGNORE INTO `background_category` (`backgroundCategoryId`,`name`,`priority`,`type`,`thumb`,`logoUrl`,`logoThumbnailUrl`,`homeUrl`,`homeThumbnailUrl`,`isRepresent`,`backgroundColor`,`totalItems`,`zipFileUrl`,`zipFileAutoUrl`,`levelVip`,`levelVipShow`,`isDownloaded`,`isUpdate`,`timeDownload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BackgroundCategory entity) {
        // id, name, thumb, logoUrl and logoThumbnailUrl are bound with bindString and no null
        // check, so callers must supply non-null values; Android's bindString throws on null.
        statement.bindString(1, entity.getBackgroundCategoryId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPriority());
        statement.bindLong(4, entity.getType());
        statement.bindString(5, entity.getThumb());
        statement.bindString(6, entity.getLogoUrl());
        statement.bindString(7, entity.getLogoThumbnailUrl());
        // Nullable text columns bind SQL NULL when the getter returns null, and the read paths map
        // NULL back to null, so null round-trips unchanged.
        if (entity.getHomeUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getHomeUrl());
        }
        if (entity.getHomeThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHomeThumbnailUrl());
        }
        // Booleans are stored as integers 1 or 0; the readers treat any non-zero value as true.
        final int _tmp_10 = entity.isRepresent() ? 1 : 0;
        statement.bindLong(10, _tmp_10);
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBackgroundColor());
        }
        statement.bindLong(12, entity.getTotalItems());
        if (entity.getZipFileUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getZipFileUrl());
        }
        if (entity.getZipFileAutoUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getZipFileAutoUrl());
        }
        statement.bindLong(15, entity.getLevelVip());
        statement.bindLong(16, entity.getLevelVipShow());
        final int _tmp_17 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(17, _tmp_17);
        final int _tmp_18 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(18, _tmp_18);
        // Last of the nineteen placeholders. Fields of BackgroundCategory outside these columns
        // are never written, which is why the readers fill them with constants.
        statement.bindLong(19, entity.getTimeDownload());
      }
    };
    this.__deletionAdapterOfBackgroundCategory = new EntityDeletionOrUpdateAdapter<BackgroundCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key is bound. handle returns the number of rows removed, 0 when no row has that
        // key.
        return "DELETE FROM `background_category` WHERE `backgroundCategoryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BackgroundCategory entity) {
        statement.bindString(1, entity.getBackgroundCategoryId());
      }
    };
    this.__updateAdapterOfBackgroundCategory = new EntityDeletionOrUpdateAdapter<BackgroundCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key is written twice, in SET at index 1 and in WHERE at index 20. Both come from the
        // same getter, so this path can never change an existing row's key.
        return "UPDATE OR ABORT `background_category` SET `backgroundCategoryId` = ?,`name` = ?,`priority` = ?,`type` = ?,`thumb` = ?,`logoUrl` = ?,`logoThumbnailUrl` = ?,`homeUrl` = ?,`homeThumbnailUrl` = ?,`isRepresent` = ?,`backgroundColor` = ?,`totalItems` = ?,`zipFileUrl` = ?,`zipFileAutoUrl` = ?,`levelVip` = ?,`levelVipShow` = ?,`isDownloaded` = ?,`isUpdate` = ?,`timeDownload` = ? WHERE `backgroundCategoryId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final BackgroundCategory entity) {
        statement.bindString(1, entity.getBackgroundCategoryId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPriority());
        statement.bindLong(4, entity.getType());
        statement.bindString(5, entity.getThumb());
        statement.bindString(6, entity.getLogoUrl());
        statement.bindString(7, entity.getLogoThumbnailUrl());
        if (entity.getHomeUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getHomeUrl());
        }
        if (entity.getHomeThumbnailUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getHomeThumbnailUrl());
        }
        final int _tmp_10 = entity.isRepresent() ? 1 : 0;
        statement.bindLong(10, _tmp_10);
        if (entity.getBackgroundColor() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getBackgroundColor());
        }
        statement.bindLong(12, entity.getTotalItems());
        if (entity.getZipFileUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getZipFileUrl());
        }
        if (entity.getZipFileAutoUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getZipFileAutoUrl());
        }
        statement.bindLong(15, entity.getLevelVip());
        statement.bindLong(16, entity.getLevelVipShow());
        final int _tmp_17 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(17, _tmp_17);
        final int _tmp_18 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(18, _tmp_18);
        statement.bindLong(19, entity.getTimeDownload());
        // Index 20 fills the WHERE clause and selects the row; it is the same value already bound
        // to index 1.
        statement.bindString(20, entity.getBackgroundCategoryId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM background_category";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Leaves name, priority, URLs and every other column untouched. Placeholders in order are
        // thumb, isDownloaded, isUpdate, timeDownload, then the key.
        final String _query = "UPDATE background_category SET thumb = ?, isDownloaded = ?, isUpdate = ?, timeDownload = ? WHERE backgroundCategoryId = ?";
        return _query;
      }
    };
  }

  // Blocking insert of one row. It returns the new rowid, or -1 when INSERT OR IGNORE skipped it
  // because the key already existed.
  @Override
  public long insert(final BackgroundCategory obj) {
    // Fails fast if the calling thread is inside a coroutine transaction opened with
    // withTransaction, where a blocking call on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBackgroundCategory.insertAndReturnId(obj);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction and returns one id per element in list order, with
  // -1 for each element skipped as a duplicate. For example, with [A, B] where A's key already
  // exists, the result is [-1, rowidOfB]. An exception rolls back every insert in the batch.
  @Override
  public List<Long> insertAll(final List<? extends BackgroundCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfBackgroundCategory.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending full-row update. The true flag makes CoroutinesRoom.execute run the callable on
  // Room's transaction executor, and the Object return value carries the coroutine result.
  @Override
  public Object update(final BackgroundCategory obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the rows changed, 1 when the key matched and 0 when it did not, so the
          // caller can tell whether the row existed.
          _total += __updateAdapterOfBackgroundCategory.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete by key. It completes with Unit whether or not a row was removed, because the
  // count from handle is dropped.
  @Override
  public Object delete(final BackgroundCategory obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBackgroundCategory.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending row count. The false flag means no transaction is opened, since this is a single
  // read.
  @Override
  public Object count(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM background_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row. The 0 fallback only covers a cursor that unexpectedly
          // has none.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned in finally, so a failing read still
          // frees both.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live list of every row ordered by priority, lowest first. Rows with equal priority come in no
  // guaranteed order.
  @Override
  public LiveData<List<BackgroundCategory>> observeAll() {
    final String _sql = "SELECT * FROM background_category ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker runs this callable again after any write to background_category
    // while the LiveData has active observers. The false flag runs each query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"background_category"}, false, new Callable<List<BackgroundCategory>>() {
      @Override
      @Nullable
      public List<BackgroundCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the column order of SELECT *
          // does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfBackgroundCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfLogoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoThumbnailUrl");
          final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeUrl");
          final int _cursorIndexOfHomeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeThumbnailUrl");
          final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfZipFileAutoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileAutoUrl");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfTimeDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDownload");
          // Sized to the row count up front so the list does not grow while filling.
          final List<BackgroundCategory> _result = new ArrayList<BackgroundCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BackgroundCategory _item;
            final String _tmpBackgroundCategoryId;
            _tmpBackgroundCategoryId = _cursor.getString(_cursorIndexOfBackgroundCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final String _tmpLogoThumbnailUrl;
            _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
            final String _tmpHomeUrl;
            // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null.
            if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
              _tmpHomeUrl = null;
            } else {
              _tmpHomeUrl = _cursor.getString(_cursorIndexOfHomeUrl);
            }
            final String _tmpHomeThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfHomeThumbnailUrl)) {
              _tmpHomeThumbnailUrl = null;
            } else {
              _tmpHomeThumbnailUrl = _cursor.getString(_cursorIndexOfHomeThumbnailUrl);
            }
            final boolean _tmpIsRepresent;
            final int _tmpIsRepresentInt;
            _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
            // Any non-zero stored value counts as true. A row holding 2 reads as true, for
            // example.
            _tmpIsRepresent = _tmpIsRepresentInt != 0;
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final String _tmpZipFileUrl;
            if (_cursor.isNull(_cursorIndexOfZipFileUrl)) {
              _tmpZipFileUrl = null;
            } else {
              _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            }
            final String _tmpZipFileAutoUrl;
            if (_cursor.isNull(_cursorIndexOfZipFileAutoUrl)) {
              _tmpZipFileAutoUrl = null;
            } else {
              _tmpZipFileAutoUrl = _cursor.getString(_cursorIndexOfZipFileAutoUrl);
            }
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final int _tmpLevelVipShow;
            _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            final long _tmpTimeDownload;
            _tmpTimeDownload = _cursor.getLong(_cursorIndexOfTimeDownload);
            // The constructor takes 21 arguments. The 18th and 19th are always false and 0 because
            // they have no column here, so every object read back carries these constants whatever
            // they held when it was saved.
            _item = new BackgroundCategory(_tmpBackgroundCategoryId, _tmpName, _tmpPriority, _tmpType, _tmpThumb, _tmpLogoUrl, _tmpLogoThumbnailUrl, _tmpHomeUrl, _tmpHomeThumbnailUrl, _tmpIsRepresent, _tmpBackgroundColor, _tmpTotalItems, _tmpZipFileUrl, _tmpZipFileAutoUrl, _tmpLevelVip, _tmpLevelVipShow, _tmpIsDownloaded, false, 0, _tmpIsUpdate, _tmpTimeDownload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query must outlive each single run, because the LiveData runs it again on every
      // invalidation. It is returned to the pool only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending lookup by key. It completes with the matching object, or null when no row has that
  // key.
  @Override
  public Object findById(final String backgroundCategoryId, final Continuation<? super BackgroundCategory> $completion) {
    final String _sql = "SELECT * FROM background_category WHERE backgroundCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound here, on the caller's thread, before the callable runs on Room's
    // executor.
    _statement.bindString(_argIndex, backgroundCategoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BackgroundCategory>() {
      @Override
      @Nullable
      public BackgroundCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBackgroundCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfLogoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoThumbnailUrl");
          final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeUrl");
          final int _cursorIndexOfHomeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeThumbnailUrl");
          final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfZipFileAutoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileAutoUrl");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final int _cursorIndexOfTimeDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDownload");
          final BackgroundCategory _result;
          // Only the first row is read. Deletes and updates in this class also match on this key
          // column, so one row per key is expected.
          if (_cursor.moveToFirst()) {
            final String _tmpBackgroundCategoryId;
            _tmpBackgroundCategoryId = _cursor.getString(_cursorIndexOfBackgroundCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final String _tmpLogoThumbnailUrl;
            _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
            final String _tmpHomeUrl;
            if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
              _tmpHomeUrl = null;
            } else {
              _tmpHomeUrl = _cursor.getString(_cursorIndexOfHomeUrl);
            }
            final String _tmpHomeThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfHomeThumbnailUrl)) {
              _tmpHomeThumbnailUrl = null;
            } else {
              _tmpHomeThumbnailUrl = _cursor.getString(_cursorIndexOfHomeThumbnailUrl);
            }
            final boolean _tmpIsRepresent;
            final int _tmpIsRepresentInt;
            _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
            _tmpIsRepresent = _tmpIsRepresentInt != 0;
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final String _tmpZipFileUrl;
            if (_cursor.isNull(_cursorIndexOfZipFileUrl)) {
              _tmpZipFileUrl = null;
            } else {
              _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            }
            final String _tmpZipFileAutoUrl;
            if (_cursor.isNull(_cursorIndexOfZipFileAutoUrl)) {
              _tmpZipFileAutoUrl = null;
            } else {
              _tmpZipFileAutoUrl = _cursor.getString(_cursorIndexOfZipFileAutoUrl);
            }
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final int _tmpLevelVipShow;
            _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            final long _tmpTimeDownload;
            _tmpTimeDownload = _cursor.getLong(_cursorIndexOfTimeDownload);
            _result = new BackgroundCategory(_tmpBackgroundCategoryId, _tmpName, _tmpPriority, _tmpType, _tmpThumb, _tmpLogoUrl, _tmpLogoThumbnailUrl, _tmpHomeUrl, _tmpHomeThumbnailUrl, _tmpIsRepresent, _tmpBackgroundColor, _tmpTotalItems, _tmpZipFileUrl, _tmpZipFileAutoUrl, _tmpLevelVip, _tmpLevelVipShow, _tmpIsDownloaded, false, 0, _tmpIsUpdate, _tmpTimeDownload);
          } else {
            // No row matched, so the coroutine completes with null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup that matches only when both the key and the stored download flag agree, and
  // returns null otherwise.
  @Override
  public BackgroundCategory findByIdWithDownloadFlag(final String backgroundCategoryId, final boolean isDownloaded) {
    final String _sql = "SELECT * FROM background_category WHERE isDownloaded = ? AND backgroundCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how insert stores booleans. A row saved with
    // isDownloaded true holds 1, so calling with true binds 1 and returns it, while calling with
    // false binds 0 and returns null.
    final int _tmpArgIsDownloaded = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArgIsDownloaded);
    _argIndex = 2;
    _statement.bindString(_argIndex, backgroundCategoryId);
    // Checked only after binding but before any database access. It throws if the thread is inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBackgroundCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
      final int _cursorIndexOfLogoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoThumbnailUrl");
      final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeUrl");
      final int _cursorIndexOfHomeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeThumbnailUrl");
      final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
      final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
      final int _cursorIndexOfZipFileAutoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileAutoUrl");
      final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
      final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final int _cursorIndexOfTimeDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "timeDownload");
      final BackgroundCategory _result;
      // Only the first matching row is turned into an object; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpBackgroundCategoryId;
        _tmpBackgroundCategoryId = _cursor.getString(_cursorIndexOfBackgroundCategoryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpLogoUrl;
        _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        final String _tmpLogoThumbnailUrl;
        _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
        final String _tmpHomeUrl;
        if (_cursor.isNull(_cursorIndexOfHomeUrl)) {
          _tmpHomeUrl = null;
        } else {
          _tmpHomeUrl = _cursor.getString(_cursorIndexOfHomeUrl);
        }
        final String _tmpHomeThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfHomeThumbnailUrl)) {
          _tmpHomeThumbnailUrl = null;
        } else {
          _tmpHomeThumbnailUrl = _cursor.getString(_cursorIndexOfHomeThumbnailUrl);
        }
        final boolean _tmpIsRepresent;
        final int _tmpIsRepresentInt;
        _tmpIsRepresentInt = _cursor.getInt(_cursorIndexOfIsRepresent);
        _tmpIsRepresent = _tmpIsRepresentInt != 0;
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final int _tmpTotalItems;
        _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
        final String _tmpZipFileUrl;
        if (_cursor.isNull(_cursorIndexOfZipFileUrl)) {
          _tmpZipFileUrl = null;
        } else {
          _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
        }
        final String _tmpZipFileAutoUrl;
        if (_cursor.isNull(_cursorIndexOfZipFileAutoUrl)) {
          _tmpZipFileAutoUrl = null;
        } else {
          _tmpZipFileAutoUrl = _cursor.getString(_cursorIndexOfZipFileAutoUrl);
        }
        final int _tmpLevelVip;
        _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
        final int _tmpLevelVipShow;
        _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
        final boolean _tmpIsDownloaded;
        final int _tmpIsDownloadedInt;
        _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
        final boolean _tmpIsUpdate;
        final int _tmpIsUpdateInt;
        _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
        _tmpIsUpdate = _tmpIsUpdateInt != 0;
        final long _tmpTimeDownload;
        _tmpTimeDownload = _cursor.getLong(_cursorIndexOfTimeDownload);
        _result = new BackgroundCategory(_tmpBackgroundCategoryId, _tmpName, _tmpPriority, _tmpType, _tmpThumb, _tmpLogoUrl, _tmpLogoThumbnailUrl, _tmpHomeUrl, _tmpHomeThumbnailUrl, _tmpIsRepresent, _tmpBackgroundColor, _tmpTotalItems, _tmpZipFileUrl, _tmpZipFileAutoUrl, _tmpLevelVip, _tmpLevelVipShow, _tmpIsDownloaded, false, 0, _tmpIsUpdate, _tmpTimeDownload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs in finally, so the pooled query is returned even if a column lookup or read throws.
      _statement.release();
    }
  }

  // Blocking removal of every row inside one transaction. Active observeAll LiveData instances
  // then emit an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the shared slot even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded; clearing an already empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Suspending partial update of the download fields. It completes with the number of rows
  // changed, which is 0 when no row has the given key.
  @Override
  public Object update(final String backgroundCategoryId, final String thumb, final boolean isDownloaded, final boolean isUpdate, final long timeDownload, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired inside the callable so binding and execution happen on Room's executor thread,
        // and released in the outer finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // thumb goes through bindString with no null check, so it must be non-null.
        _stmt.bindString(_argIndex, thumb);
        _argIndex = 2;
        final int _tmpArgIsDownloaded = isDownloaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpArgIsDownloaded);
        _argIndex = 3;
        final int _tmpArgIsUpdate = isUpdate ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmpArgIsUpdate);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, timeDownload);
        _argIndex = 5;
        _stmt.bindString(_argIndex, backgroundCategoryId);
        try {
          __db.beginTransaction();
          try {
            // For example, calling with a key that no row has leaves the table unchanged and
            // returns 0. A matching key returns 1.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation, passing this instance as the DAO it operates on.
  @Override
  public Object isEmpty(final Continuation<? super Boolean> $completion) {
    return BackgroundCategoryDao.DefaultImpls.isEmpty(BackgroundCategoryDao_Impl.this, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<BackgroundCategory> jsonObjects, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default deleteAndInsert inside one suspending
    // transaction, so all of its database work commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BackgroundCategoryDao.DefaultImpls.deleteAndInsert(BackgroundCategoryDao_Impl.this, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

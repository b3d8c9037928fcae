/*
 * Implements FrameCollageCategoryDao against a RoomDatabase. The constructor builds one insert,
 * one update and one delete adapter plus a shared DELETE statement, and each method binds its
 * arguments, runs the SQL and maps cursor rows back into FrameCollageCategory objects. insert,
 * insertAll and deleteAll block on the caller's thread. update, delete, count and findById suspend
 * and are dispatched through CoroutinesRoom.execute. observeAll hands its query to Room's
 * invalidation tracker, and deleteAndInsert wraps the interface's default body in withTransaction
 * so that its work commits as one unit.
 */
package com.dorvetor.flowerframe.api.database.framecollage;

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
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the frame_collage_category table, keyed by id. Every write runs in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameCollageCategoryDao_Impl implements FrameCollageCategoryDao {
  // The database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Its INSERT statement is compiled once and then reused for each entity passed to insert or
  // insertAll.
  private final EntityInsertionAdapter<FrameCollageCategory> __insertionAdapterOfFrameCollageCategory;
  // Matches on id alone, so the other fields of the passed entity have no effect on which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<FrameCollageCategory> __deletionAdapterOfFrameCollageCategory;
  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<FrameCollageCategory> __updateAdapterOfFrameCollageCategory;
  // A pooled DELETE-all statement that deleteAll acquires before each use and releases afterwards
  // so it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FrameCollageCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrameCollageCategory = new EntityInsertionAdapter<FrameCollageCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row whose id is already present is skipped without error, so insert
        // never overwrites an existing row and insertAndReturnId yields -1 for the skipped entity.
        return "INSERT OR IGNORE INTO `frame_collage_category` (`id`,`name`,`position`,`imageUrl`,`imagePath`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FrameCollageCategory entity) {
        // Placeholder indices start at 1 and follow the column order in the INSERT above;
        // reordering one without the other would store values in the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPosition());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getImagePath());
      }
    };
    this.__deletionAdapterOfFrameCollageCategory = new EntityDeletionOrUpdateAdapter<FrameCollageCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `frame_collage_category` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FrameCollageCategory entity) {
        // Only the id is bound, so a stale copy of an entity still deletes the current row that
        // has its id.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfFrameCollageCategory = new EntityDeletionOrUpdateAdapter<FrameCollageCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint failure aborts the statement and throws, instead of being
        // skipped silently as the insert does.
        return "UPDATE OR ABORT `frame_collage_category` SET `id` = ?,`name` = ?,`position` = ?,`imageUrl` = ?,`imagePath` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final FrameCollageCategory entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPosition());
        statement.bindString(4, entity.getImageUrl());
        statement.bindString(5, entity.getImagePath());
        // The sixth placeholder is the WHERE id and repeats the entity's own id, so the SET clause
        // rewrites the key with the same value and the row keeps its id.
        statement.bindString(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frame_collage_category";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FrameCollageCategory obj) {
    // Room throws IllegalStateException here when a suspending transaction is open but this thread
    // is not inside it, because this blocking write would otherwise fall outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row, not its string id, or -1 when OR IGNORE skipped
      // the row because the id already exists.
      final long _result = __insertionAdapterOfFrameCollageCategory.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; an exception from the
      // insert skips that call, so the transaction rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FrameCollageCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one value per input element, in list order. For example, inserting [a, b] where
      // b's id is already stored yields [rowid of a, -1].
      final List<Long> _result = __insertionAdapterOfFrameCollageCategory.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final FrameCollageCategory obj, final Continuation<? super Integer> $completion) {
    // The true flag sends the callable to Room's transaction executor instead of the query
    // executor; the caller suspends until the callable returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows matched by id, so the result is 0 when no stored row
          // has that id.
          _total += __updateAdapterOfFrameCollageCategory.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final FrameCollageCategory obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count from handle is dropped, so deleting an id that is not stored
          // completes without any signal.
          __deletionAdapterOfFrameCollageCategory.handle(obj);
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
    final String _sql = "SELECT COUNT(*) FROM frame_collage_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False marks a plain read on the query executor; the cancellation signal lets a cancelled
    // coroutine interrupt the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the 0 fallback only guards against an empty
          // cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released in finally because this read runs
          // only once, even when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<FrameCollageCategory>> observeAll() {
    // Highest position comes first. For example, rows with positions 1, 5 and 3 are returned as 5,
    // 3, 1.
    final String _sql = "SELECT * FROM frame_collage_category ORDER BY position DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable whenever a write invalidates frame_collage_category while
    // it has active observers; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"frame_collage_category"}, false, new Callable<List<FrameCollageCategory>>() {
      @Override
      @Nullable
      public List<FrameCollageCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, so the column order of SELECT * does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // Sized from the cursor's row count so that the list does not grow while rows are added;
          // an empty table gives an empty list, not null.
          final List<FrameCollageCategory> _result = new ArrayList<FrameCollageCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrameCollageCategory _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item = new FrameCollageCategory(_tmpId, _tmpName, _tmpPosition, _tmpImageUrl, _tmpImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement backs every re-run of the query, so it is released only when the callable
        // is garbage-collected, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public Object findById(final String frameCollageCategoryId, final Continuation<? super FrameCollageCategory> $completion) {
    final String _sql = "SELECT * FROM frame_collage_category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder at index 1.
    _statement.bindString(_argIndex, frameCollageCategoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FrameCollageCategory>() {
      @Override
      @Nullable
      public FrameCollageCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final FrameCollageCategory _result;
          // Only the first row is read; because the table is keyed by id, at most one row can
          // match.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImagePath;
            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            _result = new FrameCollageCategory(_tmpId, _tmpName, _tmpPosition, _tmpImageUrl, _tmpImagePath);
          } else {
            // An id with no row yields null rather than an exception.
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

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared pool and returned in the outer finally even when the delete or the
    // transaction throws, so the pooled statement is never lost.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement, and the affected-row count is ignored.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object isEmpty(final Continuation<? super Boolean> $completion) {
    // Runs the interface's default body with this instance as its receiver.
    return FrameCollageCategoryDao.DefaultImpls.isEmpty(FrameCollageCategoryDao_Impl.this, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<FrameCollageCategory> jsonObjects, final Continuation<? super Unit> $completion) {
    // withTransaction opens one suspending transaction around the default body, so any DAO calls
    // it makes join that transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FrameCollageCategoryDao.DefaultImpls.deleteAndInsert(FrameCollageCategoryDao_Impl.this, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to a String or an int, so no type converter has to
    // be supplied.
    return Collections.emptyList();
  }
}

/*
 * Runs the background table's SQL through Room. Blocking inserts and statement-based writes open
 * their own transactions on the caller's thread. Suspending update, delete and count go through
 * CoroutinesRoom, and observeAll returns LiveData that reruns its query after changes to the
 * table. The suspending category methods call the interface's default bodies; update and
 * deleteAndInsert are wrapped in one suspending transaction so that their nested writes commit or
 * roll back together. The prepared statements for deleteByCategoryId and updatePath are shared,
 * acquired before each use and released after it.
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
import com.dorvetor.flowerframe.api.model.background.Background;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the background table, keyed by backgroundId. Every write runs in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BackgroundDao_Impl implements BackgroundDao {
  private final RoomDatabase __db;

  // Uses OR IGNORE, so when a backgroundId is already stored the existing row stays and the new
  // one is dropped.
  private final EntityInsertionAdapter<Background> __insertionAdapterOfBackground;
  // Matches on backgroundId alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<Background> __deletionAdapterOfBackground;
  // Rewrites every column of the row that matches the entity's backgroundId; the sixth parameter
  // rebinds that id for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Background> __updateAdapterOfBackground;
  // Each shared statement is compiled once and reused, so every acquire must be paired with a
  // release before the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;
  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  public BackgroundDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackground = new EntityInsertionAdapter<Background>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `background` (`backgroundId`,`backgroundCategoryId`,`image`,`thumb`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Background entity) {
        statement.bindString(1, entity.getBackgroundId());
        statement.bindString(2, entity.getBackgroundCategoryId());
        statement.bindString(3, entity.getImage());
        statement.bindString(4, entity.getThumb());
        // bindString throws on null, so each string getter above must return a value before a
        // background is saved.
        statement.bindLong(5, entity.getOrder());
      }
    };
    this.__deletionAdapterOfBackground = new EntityDeletionOrUpdateAdapter<Background>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `background` WHERE `backgroundId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Background entity) {
        statement.bindString(1, entity.getBackgroundId());
      }
    };
    this.__updateAdapterOfBackground = new EntityDeletionOrUpdateAdapter<Background>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT a constraint failure throws, and the transaction ends without being marked
        // successful, so it rolls back.
        return "UPDATE OR ABORT `background` SET `backgroundId` = ?,`backgroundCategoryId` = ?,`image` = ?,`thumb` = ?,`order` = ? WHERE `backgroundId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Background entity) {
        statement.bindString(1, entity.getBackgroundId());
        statement.bindString(2, entity.getBackgroundCategoryId());
        statement.bindString(3, entity.getImage());
        statement.bindString(4, entity.getThumb());
        statement.bindLong(5, entity.getOrder());
        statement.bindString(6, entity.getBackgroundId());
      }
    };
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE background SET image = ?, thumb = ? WHERE backgroundCategoryId = ? AND backgroundId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM background WHERE backgroundCategoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Background obj) {
    // Guards this blocking call against running inside a suspending transaction from a thread
    // other than the transaction's own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row because its backgroundId is
      // already stored.
      final long _result = __insertionAdapterOfBackground.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends Background> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per input element in input order, with -1 for each skipped duplicate; all
      // rows go in under this single transaction, so a failure leaves none of them.
      final List<Long> _result = __insertionAdapterOfBackground.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final Background obj, final Continuation<? super Integer> $completion) {
    // The true flag runs the callable on Room's transaction executor, off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed: 1 when the backgroundId is stored, 0 when
          // it is not.
          _total += __updateAdapterOfBackground.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Background obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A backgroundId that is not stored deletes nothing and raises no error.
          __deletionAdapterOfBackground.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByCategoryId(final String backgroundCategoryId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM background WHERE backgroundCategoryId = ?";
    // The pooled query object serves one read and is released in the finally below, once the
    // single result has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, backgroundCategoryId);
    // Lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row; the 0 branch covers a cursor that yields none.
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
  public LiveData<List<Background>> observeAll() {
    final String _sql = "SELECT * FROM background";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the background table: while the LiveData has observers, the callable reruns after
    // each change to the table and builds a fresh list. The false argument means the query itself
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"background"}, false, new Callable<List<Background>>() {
      @Override
      @Nullable
      public List<Background> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws rather
          // than reading the wrong one.
          final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
          final int _cursorIndexOfBackgroundCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryId");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          // An empty table gives an empty list, not null.
          final List<Background> _result = new ArrayList<Background>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Background _item;
            final String _tmpBackgroundId;
            _tmpBackgroundId = _cursor.getString(_cursorIndexOfBackgroundId);
            final String _tmpBackgroundCategoryId;
            _tmpBackgroundCategoryId = _cursor.getString(_cursorIndexOfBackgroundCategoryId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new Background(_tmpBackgroundId, _tmpBackgroundCategoryId, _tmpImage, _tmpThumb, _tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every rerun, so it is released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByCategoryId(final String backgroundCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, backgroundCategoryId);
    try {
      __db.beginTransaction();
      try {
        // Removes every row of the category; an unknown category id removes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when the delete throws, so the shared statement is free for the next call.
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  @Override
  public void updatePath(final String backgroundCategoryId, final String backgroundId, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    int _argIndex = 1;
    // The same path is bound to both the image and thumb placeholders, so the two columns always
    // end up equal.
    _stmt.bindString(_argIndex, path);
    _argIndex = 2;
    _stmt.bindString(_argIndex, path);
    _argIndex = 3;
    // Category and id must both match; a row with this id under another category stays unchanged.
    _stmt.bindString(_argIndex, backgroundCategoryId);
    _argIndex = 4;
    _stmt.bindString(_argIndex, backgroundId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePath.release(_stmt);
    }
  }

  @Override
  public Object update(final String backgroundCategoryId, final List<String> paths, final Continuation<? super Unit> $completion) {
    // The default body calls updatePath once per path. withTransaction makes their nested
    // transactions join this one, so either every path is written or, if one write fails, none
    // are.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BackgroundDao.DefaultImpls.update(BackgroundDao_Impl.this, backgroundCategoryId, paths, __cont), $completion);
  }

  @Override
  public Object isEmpty(final String backgroundCategoryId, final Continuation<? super Boolean> $completion) {
    // Not wrapped in a transaction, because the single count query needs none.
    return BackgroundDao.DefaultImpls.isEmpty(BackgroundDao_Impl.this, backgroundCategoryId, $completion);
  }

  @Override
  public Object deleteAndInsert(final String backgroundCategoryId, final List<Background> jsonObjects, final Continuation<? super Unit> $completion) {
    // withTransaction joins deleteByCategoryId and insertAll into one transaction, so other
    // readers never see the category empty between the two steps, and a failed insert restores the
    // deleted rows.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BackgroundDao.DefaultImpls.deleteAndInsert(BackgroundDao_Impl.this, backgroundCategoryId, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converter instances.
    return Collections.emptyList();
  }
}

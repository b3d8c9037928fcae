package com.dorvetor.flowerframe.api.database.frame;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.frame.FrameCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * DAO for the frame_category table, keyed by frameCategoryId. Writes commit only when
 * setTransactionSuccessful is reached.
 */
public final class FrameCategoryDao_Impl implements FrameCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FrameCategory> __insertionAdapterOfFrameCategory;

  private final EntityDeletionOrUpdateAdapter<FrameCategory> __deletionAdapterOfFrameCategory;

  private final EntityDeletionOrUpdateAdapter<FrameCategory> __updateAdapterOfFrameCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FrameCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrameCategory = new EntityInsertionAdapter<FrameCategory>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row when frameCategoryId is already present and reports -1
        // for it.
        return "INSERT OR IGNORE INTO `frame_category` (`frameCategoryId`,`name`,`priority`,`homeUrl`,`homeThumbnailUrl`,`isRepresent`,`totalPhoto`,`language`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FrameCategory entity) {
        statement.bindString(1, entity.getFrameCategoryId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPriority());
        // homeUrl and homeThumbnailUrl are nullable and are bound as SQL NULL. The other strings
        // have no null branch.
        if (entity.getHomeUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeUrl());
        }
        if (entity.getHomeThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHomeThumbnailUrl());
        }
        final int _tmp = entity.isRepresent() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getTotalPhoto());
        statement.bindString(8, entity.getLanguage());
      }
    };
    this.__deletionAdapterOfFrameCategory = new EntityDeletionOrUpdateAdapter<FrameCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `frame_category` WHERE `frameCategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FrameCategory entity) {
        statement.bindString(1, entity.getFrameCategoryId());
      }
    };
    this.__updateAdapterOfFrameCategory = new EntityDeletionOrUpdateAdapter<FrameCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `frame_category` SET `frameCategoryId` = ?,`name` = ?,`priority` = ?,`homeUrl` = ?,`homeThumbnailUrl` = ?,`isRepresent` = ?,`totalPhoto` = ?,`language` = ? WHERE `frameCategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FrameCategory entity) {
        statement.bindString(1, entity.getFrameCategoryId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getPriority());
        if (entity.getHomeUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHomeUrl());
        }
        if (entity.getHomeThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHomeThumbnailUrl());
        }
        final int _tmp = entity.isRepresent() ? 1 : 0;
        statement.bindLong(6, _tmp);
        statement.bindLong(7, entity.getTotalPhoto());
        statement.bindString(8, entity.getLanguage());
        // Parameter 9 is the WHERE key, taken from the same id as parameter 1, so the key itself
        // never changes.
        statement.bindString(9, entity.getFrameCategoryId());
      }
    };
    // One compiled DELETE is shared across calls, so each acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frame_category";
        return _query;
      }
    };
  }

  // Used by FrameCategoryDao_Impl$5, which runs the delete transaction.
  public static RoomDatabase getDb(FrameCategoryDao_Impl impl) {
    return impl.__db;
  }

  /**
   * Lets FrameCategoryDao_Impl$5 reach the private deletion adapter.
   */
  public static EntityDeletionOrUpdateAdapter<FrameCategory> getDeletionAdapter(FrameCategoryDao_Impl impl) {
    return impl.__deletionAdapterOfFrameCategory;
  }

  @Override
  public long insert(final FrameCategory frameCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFrameCategory.insertAndReturnId(frameCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FrameCategory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfFrameCategory.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final FrameCategory frameCategory, final Continuation<? super Unit> continuation) {
    // The delete body is in FrameCategoryDao_Impl$5. true runs it as a transaction.
    return CoroutinesRoom.execute(__db, true, new FrameCategoryDao_Impl$5(this, frameCategory), continuation);
  }

  @Override
  public Object update(final FrameCategory frameCategory, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfFrameCategory.handle(frameCategory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared pool even if begin or execute throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public LiveData<List<FrameCategory>> observeAll() {
    // Ascending priority. Rows with equal priority come back in no defined order.
    final String _sql = "SELECT * FROM frame_category ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"frame_category"}, false, new Callable<List<FrameCategory>>() {
      @Override
      public List<FrameCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFrameCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeUrl");
          final int _cursorIndexOfHomeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "homeThumbnailUrl");
          final int _cursorIndexOfIsRepresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepresent");
          final int _cursorIndexOfTotalPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPhoto");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<FrameCategory> _result = new ArrayList<FrameCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrameCategory _item;
            final String _tmpFrameCategoryId;
            _tmpFrameCategoryId = _cursor.getString(_cursorIndexOfFrameCategoryId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpHomeUrl;
            // The isNull check keeps a stored NULL as null instead of reading it through
            // getString.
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRepresent);
            _tmpIsRepresent = _tmp != 0;
            final int _tmpTotalPhoto;
            _tmpTotalPhoto = _cursor.getInt(_cursorIndexOfTotalPhoto);
            final String _tmpLanguage;
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            _item = new FrameCategory(_tmpFrameCategoryId,_tmpName,_tmpPriority,_tmpHomeUrl,_tmpHomeThumbnailUrl,_tmpIsRepresent,_tmpTotalPhoto,_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAndInsert(final List<FrameCategory> list, final Continuation<? super Unit> continuation) {
    // withTransaction wraps the interface's default deleteAndInsert, so all of its statements
    // commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (transactionContinuation) -> FrameCategoryDao.DefaultImpls.deleteAndInsert(FrameCategoryDao_Impl.this, list, transactionContinuation), continuation);
  }

  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM frame_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: this read does not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row. The 0 branch covers only an empty cursor.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Each count() call acquires its own statement, so releasing it after the single run is
          // correct.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object isEmpty(final Continuation<? super Boolean> continuation) {
    // Delegates straight to the interface's default body without adding a transaction here.
    return FrameCategoryDao.DefaultImpls.isEmpty(this, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

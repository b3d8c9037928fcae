/*
 * Room implementation of StickerDao over one RoomDatabase. The constructor builds reusable
 * adapters for insert, delete-by-entity and update-by-entity, plus two shared prepared statements.
 * The blocking writes wrap their statement in a transaction of their own, while the suspend writes
 * and the count go through CoroutinesRoom.execute. observeAll hands a re-runnable query to the
 * invalidation tracker, so its LiveData reloads after changes to the sticker table.
 * update(category, paths), isEmpty and deleteAndInsert call the bodies written in the Kotlin
 * interface, and the two transactional ones are wrapped in withTransaction so their inner writes
 * commit together.
 */
package com.dorvetor.flowerframe.api.database.sticker;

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
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the sticker table, keyed by stickerId. Every write runs in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerDao_Impl implements StickerDao {
  // Every query and transaction below goes through this database, and the adapters and shared
  // statements are bound to it at construction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ItemSticker> __insertionAdapterOfItemSticker;
  private final EntityDeletionOrUpdateAdapter<ItemSticker> __deletionAdapterOfItemSticker;
  private final EntityDeletionOrUpdateAdapter<ItemSticker> __updateAdapterOfItemSticker;
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;
  private final SharedSQLiteStatement __preparedStmtOfUpdatePath;

  public StickerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemSticker = new EntityInsertionAdapter<ItemSticker>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is skipped instead of
        // raising an error.
        return "INSERT OR IGNORE INTO `sticker` (`stickerId`,`stickerCategoryId`,`temp`,`thumb`,`imageUrl`,`imageThumbnailUrl`,`isAsset`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ItemSticker entity) {
        // Placeholders are bound in column order, 1 to 7, matching the column list in createQuery.
        statement.bindString(1, entity.getStickerId());
        statement.bindString(2, entity.getStickerCategoryId());
        statement.bindString(3, entity.getTemp());
        statement.bindString(4, entity.getThumb());
        statement.bindString(5, entity.getImageUrl());
        statement.bindString(6, entity.getImageThumbnailUrl());
        // SQLite has no boolean type, so isAsset is stored as 1 or 0, and observeAll reads it back
        // as nonzero.
        final int _tmp_7 = entity.isAsset() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
      }
    };
    this.__deletionAdapterOfItemSticker = new EntityDeletionOrUpdateAdapter<ItemSticker>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The match is on stickerId alone, so the entity's other fields need not agree with the
        // stored row.
        return "DELETE FROM `sticker` WHERE `stickerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ItemSticker entity) {
        statement.bindString(1, entity.getStickerId());
      }
    };
    this.__updateAdapterOfItemSticker = new EntityDeletionOrUpdateAdapter<ItemSticker>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint conflict undoes this statement and surfaces as an exception.
        // Every column is rewritten, the key included.
        return "UPDATE OR ABORT `sticker` SET `stickerId` = ?,`stickerCategoryId` = ?,`temp` = ?,`thumb` = ?,`imageUrl` = ?,`imageThumbnailUrl` = ?,`isAsset` = ? WHERE `stickerId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ItemSticker entity) {
        statement.bindString(1, entity.getStickerId());
        statement.bindString(2, entity.getStickerCategoryId());
        statement.bindString(3, entity.getTemp());
        statement.bindString(4, entity.getThumb());
        statement.bindString(5, entity.getImageUrl());
        statement.bindString(6, entity.getImageThumbnailUrl());
        final int _tmp_7 = entity.isAsset() ? 1 : 0;
        statement.bindLong(7, _tmp_7);
        // Placeholder 8 is the WHERE key, taken from the same entity, so the row rewritten is the
        // one whose stickerId matches.
        statement.bindString(8, entity.getStickerId());
      }
    };
    // A shared statement is compiled once and reused. acquire hands out the cached copy while it
    // is free, and release must follow, or later callers each compile a fresh one.
    this.__preparedStmtOfUpdatePath = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // temp and thumb take the same value, so updatePath binds the path twice, at positions 1
        // and 2.
        final String _query = "UPDATE sticker SET temp = ?, thumb = ? WHERE stickerCategoryId = ? AND stickerId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sticker WHERE stickerCategoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ItemSticker obj) {
    // Throws when this thread carries a suspending transaction that the connection is not part of,
    // instead of writing outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives the new rowid. The finally block ends the transaction either way,
      // and it commits only if setTransactionSuccessful was reached.
      final long _result = __insertionAdapterOfItemSticker.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends ItemSticker> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so the rows commit together. The returned ids
      // follow the list's order.
      final List<Long> _result = __insertionAdapterOfItemSticker.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final ItemSticker obj, final Continuation<? super Integer> $completion) {
    // Passing true selects Room's transaction dispatcher, and a call made while already in a
    // transaction runs inline.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed: 1 when a row has this stickerId and 0 when
          // none does.
          _total += __updateAdapterOfItemSticker.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ItemSticker obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected count is dropped, so deleting a stickerId that is not stored completes
          // normally.
          __deletionAdapterOfItemSticker.handle(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object countByCategoryId(final String stickerCategoryId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM sticker WHERE stickerCategoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, stickerCategoryId);
    // The signal lets Room abort the cursor query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a read, so it runs on the query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields one row, so the 0 branch only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here because it was acquired for this one call only.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ItemSticker>> observeAll() {
    final String _sql = "SELECT * FROM sticker";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns on every invalidation of "sticker", so one statement serves all runs.
    // The false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"sticker"}, false, new Callable<List<ItemSticker>>() {
      @Override
      @Nullable
      public List<ItemSticker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so the SELECT's column order doesn't
          // matter, and a missing column throws.
          final int _cursorIndexOfStickerId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerId");
          final int _cursorIndexOfStickerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryId");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnailUrl");
          final int _cursorIndexOfIsAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "isAsset");
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<ItemSticker> _result = new ArrayList<ItemSticker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ItemSticker _item;
            final String _tmpStickerId;
            _tmpStickerId = _cursor.getString(_cursorIndexOfStickerId);
            final String _tmpStickerCategoryId;
            _tmpStickerCategoryId = _cursor.getString(_cursorIndexOfStickerCategoryId);
            final String _tmpTemp;
            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImageThumbnailUrl;
            _tmpImageThumbnailUrl = _cursor.getString(_cursorIndexOfImageThumbnailUrl);
            final boolean _tmpIsAsset;
            final int _tmpIsAssetInt;
            _tmpIsAssetInt = _cursor.getInt(_cursorIndexOfIsAsset);
            // Any nonzero value reads as true: 1 gives true and 0 gives false.
            _tmpIsAsset = _tmpIsAssetInt != 0;
            _item = new ItemSticker(_tmpStickerId, _tmpStickerCategoryId, _tmpTemp, _tmpThumb, _tmpImageUrl, _tmpImageThumbnailUrl, _tmpIsAsset);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement outlives each individual run, so it is released only when this callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByCategoryId(final String stickerCategoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, stickerCategoryId);
    try {
      __db.beginTransaction();
      try {
        // The deleted row count is dropped, and an unknown category simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByCategoryId.release(_stmt);
    }
  }

  @Override
  public void updatePath(final String stickerCategoryId, final String stickerId, final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePath.acquire();
    // Binding follows the SQL: the path for temp and thumb, then the category and stickerId of the
    // WHERE clause.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, path);
    _argIndex = 2;
    _stmt.bindString(_argIndex, path);
    _argIndex = 3;
    _stmt.bindString(_argIndex, stickerCategoryId);
    _argIndex = 4;
    _stmt.bindString(_argIndex, stickerId);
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
  public Object update(final String stickerCategoryId, final List<String> paths, final Continuation<? super Unit> $completion) {
    // withTransaction wraps the interface body, and each updatePath's own begin and end nest
    // inside it, so all paths commit together or none do.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StickerDao.DefaultImpls.update(StickerDao_Impl.this, stickerCategoryId, paths, __cont), $completion);
  }

  @Override
  public Object isEmpty(final String stickerCategoryId, final Continuation<? super Boolean> $completion) {
    // No transaction is opened, and the count alone decides: 0 gives true and 3 gives false.
    return StickerDao.DefaultImpls.isEmpty(StickerDao_Impl.this, stickerCategoryId, $completion);
  }

  @Override
  public Object deleteAndInsert(final String stickerCategoryId, final List<ItemSticker> jsonObjects, final Continuation<? super Unit> $completion) {
    // The delete and the insert share one transaction, so if either throws, the category keeps its
    // old stickers.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StickerDao.DefaultImpls.deleteAndInsert(StickerDao_Impl.this, stickerCategoryId, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, since every column is a String or a boolean stored as an integer.
    return Collections.emptyList();
  }
}

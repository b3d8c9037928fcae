package com.dorvetor.flowerframe.api.database.framecollage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.database.Converters;
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

/**
 * Room-style DAO for the frame_collage table. Every write binds the columns in one fixed order,
 * and every reader maps each column back to a FrameCollage by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameCollageDao_Impl implements FrameCollageDao {
  // All reads and writes go through this one instance. The constructor builds every adapter and
  // prepared statement on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FrameCollage> __insertionAdapterOfFrameCollage;

  private final EntityDeletionOrUpdateAdapter<FrameCollage> __deletionAdapterOfFrameCollage;

  private final EntityDeletionOrUpdateAdapter<FrameCollage> __updateAdapterOfFrameCollage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCategoryId;

  public FrameCollageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrameCollage = new EntityInsertionAdapter<FrameCollage>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE means a row whose id already exists keeps its stored values. The new
        // ones are dropped without raising a constraint error.
        return "INSERT OR IGNORE INTO `frame_collage` (`id`,`name`,`parentWidth`,`parentHeight`,`imageThumbUrl`,`thumb`,`zipFileUrl`,`frameCollageCategoryId`,`isDownloaded`,`listPartImage`,`isUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FrameCollage entity) {
        // Bind positions are 1-based and must follow the column list in createQuery(). Adding a column
        // shifts every later index here and in the update adapter.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getParentWidth());
        statement.bindLong(4, entity.getParentHeight());
        statement.bindString(5, entity.getImageThumbUrl());
        statement.bindString(6, entity.getThumb());
        statement.bindString(7, entity.getZipFileUrl());
        statement.bindString(8, entity.getFrameCollageCategoryId());
        // Booleans are stored as 1 or 0.
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // listPartImage is stored as one string and read back with toPartImageList, so the two
        // conversions must stay inverse to each other.
        final String _tmp_1 = Converters.INSTANCE.fromPartImageList(entity.getListPartImage());
        statement.bindString(10, _tmp_1);
        final int _tmp_2 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfFrameCollage = new EntityDeletionOrUpdateAdapter<FrameCollage>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. Only the entity's id matters, even if its other fields differ from
        // the stored row.
        return "DELETE FROM `frame_collage` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FrameCollage entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfFrameCollage = new EntityDeletionOrUpdateAdapter<FrameCollage>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation fails this statement instead of being
        // skipped.
        return "UPDATE OR ABORT `frame_collage` SET `id` = ?,`name` = ?,`parentWidth` = ?,`parentHeight` = ?,`imageThumbUrl` = ?,`thumb` = ?,`zipFileUrl` = ?,`frameCollageCategoryId` = ?,`isDownloaded` = ?,`listPartImage` = ?,`isUpdate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final FrameCollage entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getParentWidth());
        statement.bindLong(4, entity.getParentHeight());
        statement.bindString(5, entity.getImageThumbUrl());
        statement.bindString(6, entity.getThumb());
        statement.bindString(7, entity.getZipFileUrl());
        statement.bindString(8, entity.getFrameCollageCategoryId());
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final String _tmp_1 = Converters.INSTANCE.fromPartImageList(entity.getListPartImage());
        statement.bindString(10, _tmp_1);
        final int _tmp_2 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // Position 12 feeds the WHERE clause with the same id bound at position 1. The row is
        // found by the entity's current id and its id column is rewritten with that same value. An
        // entity whose id was changed targets the row with the new id, or none.
        statement.bindString(12, entity.getId());
      }
    };
    // Despite the field name, this deletes only the row whose id is bound at position 1.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frame_collage WHERE id =?";
        return _query;
      }
    };
    // Has no WHERE clause, so it clears the whole table.
    this.__preparedStmtOfDeleteAll_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frame_collage";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCategoryId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM frame_collage WHERE frameCollageCategoryId = ?";
        return _query;
      }
    };
  }

  // Accessors used by the callables that live in their own class files.
  public static RoomDatabase getDb(final FrameCollageDao_Impl impl) {
    return impl.__db;
  }

  public static EntityDeletionOrUpdateAdapter<FrameCollage> getDeletionAdapter(final FrameCollageDao_Impl impl) {
    return impl.__deletionAdapterOfFrameCollage;
  }

  public static EntityDeletionOrUpdateAdapter<FrameCollage> getUpdateAdapter(final FrameCollageDao_Impl impl) {
    return impl.__updateAdapterOfFrameCollage;
  }

  // Converters is reached directly through INSTANCE, so no converter is listed. EMPTY_LIST is a
  // shared immutable list.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public long insert(final FrameCollage collage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFrameCollage.insertAndReturnId(collage);
      // Reached only when the write returned without throwing. The finally runs on every path.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FrameCollage> collages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one begin/end bracket, so a throw on any entity skips
      // setTransactionSuccessful for all of them.
      List<Long> _result = __insertionAdapterOfFrameCollage.insertAndReturnIdsList(collages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final FrameCollage collage, final Continuation continuation) {
    // Unlike insert and deleteById, the work is handed to CoroutinesRoom.execute with the
    // continuation, so the result comes back as an Object rather than a count.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _result = __updateAdapterOfFrameCollage.handle(collage);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteById(final String frameId) {
    __db.assertNotSuspendingTransaction();
    // A statement is fetched on each call and handed back through release in the outer finally,
    // after the inner bracket has closed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    _stmt.bindString(1, frameId);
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
  public void deleteByCategoryId(final String frameCollageCategoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCategoryId.acquire();
    _stmt.bindString(1, frameCollageCategoryId);
    try {
      __db.beginTransaction();
      try {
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
  public Object delete(final FrameCollage collage, final Continuation continuation) {
    // The delete body is in FrameCollageDao_Impl$6. true runs it as a transaction.
    final FrameCollageDao_Impl$6 _callable = new FrameCollageDao_Impl$6();
    _callable.dao = this;
    _callable.collage = collage;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object isEmpty(final String frameCollageCategoryId, final Continuation continuation) {
    return FrameCollageDao.DefaultImpls.isEmpty(this, frameCollageCategoryId, continuation);
  }

  @Override
  public Object deleteAndInsert(final String id, final List collages, final Continuation continuation) {
    // The default implementation gets the continuation supplied by withTransaction, not the
    // caller's.
    return RoomDatabaseKt.withTransaction(__db, transactionContinuation -> doDeleteAndInsert(id, collages, (Continuation) transactionContinuation), continuation);
  }

  private Object doDeleteAndInsert(final String id, final List collages, final Continuation continuation) {
    return FrameCollageDao.DefaultImpls.deleteAndInsert(this, id, collages, continuation);
  }

  @Override
  public Object findById(final String frameId, final Continuation continuation) {
    // Yields the first matching row, or null when no row has this id.
    final String _sql = "SELECT * FROM frame_collage WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, frameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FrameCollage>() {
      @Override
      public FrameCollage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final FrameCollage _result;
          // Only the first row is read; any further rows are ignored.
          if (_cursor.moveToFirst()) {
            _result = new FrameCollage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpParentWidth;
            _tmpParentWidth = _cursor.getInt(_cursorIndexOfParentWidth);
            _result.setParentWidth(_tmpParentWidth);
            final int _tmpParentHeight;
            _tmpParentHeight = _cursor.getInt(_cursorIndexOfParentHeight);
            _result.setParentHeight(_tmpParentHeight);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _result.setImageThumbUrl(_tmpImageThumbUrl);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            _result.setThumb(_tmpThumb);
            final String _tmpZipFileUrl;
            _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            _result.setZipFileUrl(_tmpZipFileUrl);
            final String _tmpFrameCollageCategoryId;
            _tmpFrameCollageCategoryId = _cursor.getString(_cursorIndexOfFrameCollageCategoryId);
            _result.setFrameCollageCategoryId(_tmpFrameCollageCategoryId);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // Any nonzero stored value reads as true.
            _tmpIsDownloaded = _tmp != 0;
            _result.setDownloaded(_tmpIsDownloaded);
            final String _tmpListPartImage;
            _tmpListPartImage = _cursor.getString(_cursorIndexOfListPartImage);
            _result.setListPartImage(Converters.INSTANCE.toPartImageList(_tmpListPartImage));
            final boolean _tmpIsUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmp_1 != 0;
            _result.setUpdate(_tmpIsUpdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released after the single read, on success or on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object countByCategoryId(final String categoryId, final Continuation continuation) {
    // COUNT(*) always yields one row. The 0 fallback still keeps the result a non-null Integer if
    // the cursor comes back empty.
    final String _sql = "SELECT COUNT(*) FROM frame_collage WHERE frameCollageCategoryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByIdWithDownloadFlag(final String name, final boolean isDownloaded, final Continuation continuation) {
    // The first argument, though named name, is matched against the id column. The boolean is
    // bound as 1 or 0, the same way the insert adapter stores isDownloaded.
    final String _sql = "SELECT * FROM frame_collage WHERE id =? AND isDownloaded =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    final int _tmp = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FrameCollage>() {
      @Override
      public FrameCollage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final FrameCollage _result;
          if (_cursor.moveToFirst()) {
            _result = new FrameCollage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpParentWidth;
            _tmpParentWidth = _cursor.getInt(_cursorIndexOfParentWidth);
            _result.setParentWidth(_tmpParentWidth);
            final int _tmpParentHeight;
            _tmpParentHeight = _cursor.getInt(_cursorIndexOfParentHeight);
            _result.setParentHeight(_tmpParentHeight);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _result.setImageThumbUrl(_tmpImageThumbUrl);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            _result.setThumb(_tmpThumb);
            final String _tmpZipFileUrl;
            _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            _result.setZipFileUrl(_tmpZipFileUrl);
            final String _tmpFrameCollageCategoryId;
            _tmpFrameCollageCategoryId = _cursor.getString(_cursorIndexOfFrameCollageCategoryId);
            _result.setFrameCollageCategoryId(_tmpFrameCollageCategoryId);
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_1 != 0;
            _result.setDownloaded(_tmpIsDownloaded);
            final String _tmpListPartImage;
            _tmpListPartImage = _cursor.getString(_cursorIndexOfListPartImage);
            _result.setListPartImage(Converters.INSTANCE.toPartImageList(_tmpListPartImage));
            final boolean _tmpIsUpdate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmp_2 != 0;
            _result.setUpdate(_tmpIsUpdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData observeByCategoryId(final String categoryName) {
    // The argument named categoryName is compared with frameCollageCategoryId.
    final String _sql = "SELECT * FROM frame_collage WHERE frameCollageCategoryId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, categoryName);
    return __db.getInvalidationTracker().createLiveData(new String[] {"frame_collage"}, false, new Callable<List<FrameCollage>>() {
      @Override
      public List<FrameCollage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = CursorUtil.getColumnIndexOrThrow(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          // Sized to the row count so the list never regrows. No rows gives an empty list, not
          // null.
          final List<FrameCollage> _result = new ArrayList<FrameCollage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FrameCollage _item;
            _item = new FrameCollage();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpParentWidth;
            _tmpParentWidth = _cursor.getInt(_cursorIndexOfParentWidth);
            _item.setParentWidth(_tmpParentWidth);
            final int _tmpParentHeight;
            _tmpParentHeight = _cursor.getInt(_cursorIndexOfParentHeight);
            _item.setParentHeight(_tmpParentHeight);
            final String _tmpImageThumbUrl;
            _tmpImageThumbUrl = _cursor.getString(_cursorIndexOfImageThumbUrl);
            _item.setImageThumbUrl(_tmpImageThumbUrl);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            _item.setThumb(_tmpThumb);
            final String _tmpZipFileUrl;
            _tmpZipFileUrl = _cursor.getString(_cursorIndexOfZipFileUrl);
            _item.setZipFileUrl(_tmpZipFileUrl);
            final String _tmpFrameCollageCategoryId;
            _tmpFrameCollageCategoryId = _cursor.getString(_cursorIndexOfFrameCollageCategoryId);
            _item.setFrameCollageCategoryId(_tmpFrameCollageCategoryId);
            final boolean _tmpIsDownloaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp != 0;
            _item.setDownloaded(_tmpIsDownloaded);
            final String _tmpListPartImage;
            _tmpListPartImage = _cursor.getString(_cursorIndexOfListPartImage);
            _item.setListPartImage(Converters.INSTANCE.toPartImageList(_tmpListPartImage));
            final boolean _tmpIsUpdate;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmp_1 != 0;
            _item.setUpdate(_tmpIsUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound, so call() can run again on
          // it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement is released only when this Callable is finalized.
        _statement.release();
      }
    });
  }
}

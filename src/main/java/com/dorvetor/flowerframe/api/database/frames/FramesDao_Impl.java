/*
 * Implements FramesDao over a RoomDatabase by mapping each Frames object to a twenty-column row in
 * frames. Scalar fields are bound directly and booleans are stored as 1 or 0. The image support,
 * coordinate, preset text and category id fields pass through Converters as nullable strings, and
 * every read path reverses each of these steps. The blocking methods run on the caller's thread,
 * the suspend ones go through CoroutinesRoom.execute, and observeAll hands its query to Room's
 * invalidation tracker. deleteAndInsert runs FramesDao's default body inside withTransaction, so
 * its findByIdWithDownloadFlag, deleteAll and insertAll calls all nest inside one outer
 * transaction.
 */
package com.dorvetor.flowerframe.api.database.frames;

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
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates;
import com.dorvetor.flowerframe.api.model.frame.DataStickerCoordinates;
import com.dorvetor.flowerframe.api.model.frame.ImageSupport;
import com.dorvetor.flowerframe.api.model.frames.DataPresetText;
import com.dorvetor.flowerframe.api.model.frames.DataUploadPresetText;
import com.dorvetor.flowerframe.api.model.frames.Frames;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the frames table, keyed by frameId. The list and object columns are stored as JSON
 * through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FramesDao_Impl implements FramesDao {
  // The database that owns every statement and transaction used here.
  private final RoomDatabase __db;

  // Compiled once per instance and reused by insert and insertAll for each entity.
  private final EntityInsertionAdapter<Frames> __insertionAdapterOfFrames;
  // Matches on frameId alone.
  private final EntityDeletionOrUpdateAdapter<Frames> __deletionAdapterOfFrames;
  // Writes all twenty columns of the row whose frameId matches the entity.
  private final EntityDeletionOrUpdateAdapter<Frames> __updateAdapterOfFrames;
  // A pooled statement reused by each call to deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each adapter keeps its SQL and its binding code together; Room compiles each statement once
  // and reuses it across calls.
  public FramesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrames = new EntityInsertionAdapter<Frames>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips any frame whose frameId is already stored and returns -1 for it. Because
        // insert never overwrites an existing row, deleteAndInsert has to clear the table first or
        // the old rows would survive.
        return "INSERT OR IGNORE INTO `frames` (`frameId`,`name`,`levelVip`,`levelVipShow`,`numberFrame`,`numberIndex`,`imageUrl`,`imageThumbnailUrl`,`thumb`,`temp`,`imageWidth`,`imageHeight`,`imageSupport`,`dataCoordinates`,`dataStickerCoordinates`,`dataPresetText`,`dataUploadPresetText`,`categoriesIds`,`isDownloaded`,`isUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Frames entity) {
        // Indices start at 1 and follow the column list above. A new column needs its own slot
        // here, in the update adapter, and in all three cursor readers.
        statement.bindString(1, entity.getFrameId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getLevelVip());
        statement.bindLong(4, entity.getLevelVipShow());
        // These Int fields are widened to long when bound and read back with getInt, which returns
        // any stored Int value unchanged.
        statement.bindLong(5, entity.getNumberFrame());
        statement.bindLong(6, entity.getNumberIndex());
        statement.bindString(7, entity.getImageUrl());
        statement.bindString(8, entity.getImageThumbnailUrl());
        // thumb and temp are the fields that FramesDao.deleteAndInsert copies from a downloaded
        // stored frame onto its incoming replacement.
        statement.bindString(9, entity.getThumb());
        statement.bindString(10, entity.getTemp());
        statement.bindLong(11, entity.getImageWidth());
        statement.bindLong(12, entity.getImageHeight());
        // A converter may return null, which is bound as SQL NULL; the read paths check isNull and
        // pass null into the matching to-converter.
        final String _tmp_13 = Converters.INSTANCE.fromImageSupport(entity.getImageSupport());
        if (_tmp_13 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_13);
        }
        final String _tmp_14 = Converters.INSTANCE.fromDataCoordinatesList(entity.getDataCoordinates());
        if (_tmp_14 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_14);
        }
        final String _tmp_15 = Converters.INSTANCE.fromDataStickerCoordinatesList(entity.getDataStickerCoordinates());
        if (_tmp_15 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_15);
        }
        final String _tmp_16 = Converters.INSTANCE.fromDataPresetTextList(entity.getDataPresetText());
        if (_tmp_16 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_16);
        }
        final String _tmp_17 = Converters.INSTANCE.fromDataUploadPresetTextList(entity.getDataUploadPresetText());
        if (_tmp_17 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_17);
        }
        // categoriesIds is stored through the fromPartImageList converter, and the read paths
        // decode it with toPartImageList.
        final String _tmp_18 = Converters.INSTANCE.fromPartImageList(entity.getCategoriesIds());
        if (_tmp_18 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_18);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp_19 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(19, _tmp_19);
        // Stored next to isDownloaded; FramesDao.deleteAndInsert keeps this flag true once it has
        // been set.
        final int _tmp_20 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(20, _tmp_20);
      }
    };
    this.__deletionAdapterOfFrames = new EntityDeletionOrUpdateAdapter<Frames>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `frames` WHERE `frameId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Frames entity) {
        // Only frameId is bound, so every other field of the passed object is ignored.
        statement.bindString(1, entity.getFrameId());
      }
    };
    this.__updateAdapterOfFrames = new EntityDeletionOrUpdateAdapter<Frames>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT throws on a constraint failure instead of skipping the row; a frameId with no
        // stored row updates nothing.
        return "UPDATE OR ABORT `frames` SET `frameId` = ?,`name` = ?,`levelVip` = ?,`levelVipShow` = ?,`numberFrame` = ?,`numberIndex` = ?,`imageUrl` = ?,`imageThumbnailUrl` = ?,`thumb` = ?,`temp` = ?,`imageWidth` = ?,`imageHeight` = ?,`imageSupport` = ?,`dataCoordinates` = ?,`dataStickerCoordinates` = ?,`dataPresetText` = ?,`dataUploadPresetText` = ?,`categoriesIds` = ?,`isDownloaded` = ?,`isUpdate` = ? WHERE `frameId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Frames entity) {
        statement.bindString(1, entity.getFrameId());
        statement.bindString(2, entity.getName());
        statement.bindLong(3, entity.getLevelVip());
        statement.bindLong(4, entity.getLevelVipShow());
        statement.bindLong(5, entity.getNumberFrame());
        statement.bindLong(6, entity.getNumberIndex());
        statement.bindString(7, entity.getImageUrl());
        statement.bindString(8, entity.getImageThumbnailUrl());
        statement.bindString(9, entity.getThumb());
        statement.bindString(10, entity.getTemp());
        statement.bindLong(11, entity.getImageWidth());
        statement.bindLong(12, entity.getImageHeight());
        // Uses the same conversions as the insert adapter. The two binders have to stay in step,
        // or an update would write a different encoding than an insert.
        final String _tmp_13 = Converters.INSTANCE.fromImageSupport(entity.getImageSupport());
        if (_tmp_13 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_13);
        }
        final String _tmp_14 = Converters.INSTANCE.fromDataCoordinatesList(entity.getDataCoordinates());
        if (_tmp_14 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_14);
        }
        final String _tmp_15 = Converters.INSTANCE.fromDataStickerCoordinatesList(entity.getDataStickerCoordinates());
        if (_tmp_15 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_15);
        }
        final String _tmp_16 = Converters.INSTANCE.fromDataPresetTextList(entity.getDataPresetText());
        if (_tmp_16 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_16);
        }
        final String _tmp_17 = Converters.INSTANCE.fromDataUploadPresetTextList(entity.getDataUploadPresetText());
        if (_tmp_17 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_17);
        }
        final String _tmp_18 = Converters.INSTANCE.fromPartImageList(entity.getCategoriesIds());
        if (_tmp_18 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_18);
        }
        final int _tmp_19 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(19, _tmp_19);
        final int _tmp_20 = entity.isUpdate() ? 1 : 0;
        statement.bindLong(20, _tmp_20);
        // Placeholder 21 is the WHERE frameId and carries the same value as placeholder 1, so the
        // row keeps its key.
        statement.bindString(21, entity.getFrameId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM frames";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Frames obj) {
    // Room throws IllegalStateException when a suspending transaction is open but not on this
    // thread, because this blocking write would fall outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's SQLite rowid, not its frameId, or -1 when the frameId already
      // exists.
      final long _result = __insertionAdapterOfFrames.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rolls back unless setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends Frames> list) {
    // deleteAndInsert calls this on the thread that holds its withTransaction, where
    // inTransaction() is true, so the check passes.
    __db.assertNotSuspendingTransaction();
    // Inside deleteAndInsert this begins a nested transaction. Android commits nothing until the
    // outermost transaction ends, and a nested transaction that is not marked successful rolls
    // back the whole outer one.
    __db.beginTransaction();
    try {
      // Results come back in input order. For example, with three frames where the second repeats
      // the first's frameId, the result is [rowid 1, -1, rowid 3].
      final List<Long> _result = __insertionAdapterOfFrames.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final Frames obj, final Continuation<? super Integer> $completion) {
    // True routes the callable to Room's transaction executor; the caller suspends until the
    // update finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Adds the number of rows matched by frameId, which is 0 when no such row exists.
          _total += __updateAdapterOfFrames.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Frames obj, final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like update, and the caller resumes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The deleted-row count is discarded, so a missing frameId is not reported.
          __deletionAdapterOfFrames.handle(obj);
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
    final String _sql = "SELECT COUNT(*) FROM frames";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read-only query on Room's query executor; the signal lets coroutine cancellation stop it
    // while it runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the 0 fallback only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after this single run so the pooled query can be reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Frames>> observeAll() {
    // There is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM frames";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the callable after each write that invalidates frames while observers are active;
    // false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"frames"}, false, new Callable<List<Frames>>() {
      @Override
      @Nullable
      public List<Frames> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the statement stays
        // acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved by name on each run, so SELECT * order does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
          final int _cursorIndexOfNumberFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFrame");
          final int _cursorIndexOfNumberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numberIndex");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnailUrl");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
          final int _cursorIndexOfImageSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSupport");
          final int _cursorIndexOfDataCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCoordinates");
          final int _cursorIndexOfDataStickerCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStickerCoordinates");
          final int _cursorIndexOfDataPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataPresetText");
          final int _cursorIndexOfDataUploadPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUploadPresetText");
          final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          // Sized from the cursor count; an empty table yields an empty list, not null.
          final List<Frames> _result = new ArrayList<Frames>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Frames _item;
            final String _tmpFrameId;
            // Columns that hold plain strings are read with getString directly, without an isNull
            // check.
            _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final int _tmpLevelVipShow;
            _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
            final int _tmpNumberFrame;
            _tmpNumberFrame = _cursor.getInt(_cursorIndexOfNumberFrame);
            final int _tmpNumberIndex;
            _tmpNumberIndex = _cursor.getInt(_cursorIndexOfNumberIndex);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImageThumbnailUrl;
            _tmpImageThumbnailUrl = _cursor.getString(_cursorIndexOfImageThumbnailUrl);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpTemp;
            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            final int _tmpImageWidth;
            _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
            final int _tmpImageHeight;
            _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            final String _tmpImageSupportJson;
            // A NULL column becomes null before conversion instead of being read with getString,
            // so the converter decides what an absent value becomes.
            if (_cursor.isNull(_cursorIndexOfImageSupport)) {
              _tmpImageSupportJson = null;
            } else {
              _tmpImageSupportJson = _cursor.getString(_cursorIndexOfImageSupport);
            }
            final ImageSupport _tmpImageSupport = Converters.INSTANCE.toImageSupport(_tmpImageSupportJson);
            final String _tmpDataCoordinatesJson;
            if (_cursor.isNull(_cursorIndexOfDataCoordinates)) {
              _tmpDataCoordinatesJson = null;
            } else {
              _tmpDataCoordinatesJson = _cursor.getString(_cursorIndexOfDataCoordinates);
            }
            final List<DataCoordinates> _tmpDataCoordinates = Converters.INSTANCE.toDataCoordinatesList(_tmpDataCoordinatesJson);
            final String _tmpDataStickerCoordinatesJson;
            if (_cursor.isNull(_cursorIndexOfDataStickerCoordinates)) {
              _tmpDataStickerCoordinatesJson = null;
            } else {
              _tmpDataStickerCoordinatesJson = _cursor.getString(_cursorIndexOfDataStickerCoordinates);
            }
            final List<DataStickerCoordinates> _tmpDataStickerCoordinates = Converters.INSTANCE.toDataStickerCoordinatesList(_tmpDataStickerCoordinatesJson);
            final String _tmpDataPresetTextJson;
            if (_cursor.isNull(_cursorIndexOfDataPresetText)) {
              _tmpDataPresetTextJson = null;
            } else {
              _tmpDataPresetTextJson = _cursor.getString(_cursorIndexOfDataPresetText);
            }
            final List<DataPresetText> _tmpDataPresetText = Converters.INSTANCE.toDataPresetTextList(_tmpDataPresetTextJson);
            final String _tmpDataUploadPresetTextJson;
            if (_cursor.isNull(_cursorIndexOfDataUploadPresetText)) {
              _tmpDataUploadPresetTextJson = null;
            } else {
              _tmpDataUploadPresetTextJson = _cursor.getString(_cursorIndexOfDataUploadPresetText);
            }
            final List<DataUploadPresetText> _tmpDataUploadPresetText = Converters.INSTANCE.toDataUploadPresetTextList(_tmpDataUploadPresetTextJson);
            final String _tmpCategoriesIdsJson;
            if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
              _tmpCategoriesIdsJson = null;
            } else {
              _tmpCategoriesIdsJson = _cursor.getString(_cursorIndexOfCategoriesIds);
            }
            final List<String> _tmpCategoriesIds = Converters.INSTANCE.toPartImageList(_tmpCategoriesIdsJson);
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            // The seventh constructor argument has no column in frames, so it is filled with a
            // fixed literal and never carries what the object held before insert.
            _item = new Frames(_tmpFrameId, _tmpName, _tmpLevelVip, _tmpLevelVipShow, _tmpNumberFrame, _tmpNumberIndex, "", _tmpImageUrl, _tmpImageThumbnailUrl, _tmpThumb, _tmpTemp, _tmpImageWidth, _tmpImageHeight, _tmpImageSupport, _tmpDataCoordinates, _tmpDataStickerCoordinates, _tmpDataPresetText, _tmpDataUploadPresetText, _tmpCategoriesIds, _tmpIsDownloaded, _tmpIsUpdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement serves every re-run, so it is released only when the callable is
        // garbage-collected, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Object findFrameById(final String frameId, final Continuation<? super Frames> $completion) {
    final String _sql = "SELECT * FROM frames WHERE frameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // frameId fills the single placeholder at index 1.
    _statement.bindString(_argIndex, frameId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read-only query that the signal can cancel when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Frames>() {
      @Override
      @Nullable
      public Frames call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
          final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
          final int _cursorIndexOfNumberFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFrame");
          final int _cursorIndexOfNumberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numberIndex");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnailUrl");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
          final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
          final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
          final int _cursorIndexOfImageSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSupport");
          final int _cursorIndexOfDataCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCoordinates");
          final int _cursorIndexOfDataStickerCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStickerCoordinates");
          final int _cursorIndexOfDataPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataPresetText");
          final int _cursorIndexOfDataUploadPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUploadPresetText");
          final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
          final Frames _result;
          // Only the first row is read; because frames is keyed by frameId, at most one row
          // matches, and no match gives null.
          if (_cursor.moveToFirst()) {
            final String _tmpFrameId;
            _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpLevelVip;
            _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
            final int _tmpLevelVipShow;
            _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
            final int _tmpNumberFrame;
            _tmpNumberFrame = _cursor.getInt(_cursorIndexOfNumberFrame);
            final int _tmpNumberIndex;
            _tmpNumberIndex = _cursor.getInt(_cursorIndexOfNumberIndex);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpImageThumbnailUrl;
            _tmpImageThumbnailUrl = _cursor.getString(_cursorIndexOfImageThumbnailUrl);
            final String _tmpThumb;
            _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
            final String _tmpTemp;
            _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
            final int _tmpImageWidth;
            _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
            final int _tmpImageHeight;
            _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
            final String _tmpImageSupportJson;
            if (_cursor.isNull(_cursorIndexOfImageSupport)) {
              _tmpImageSupportJson = null;
            } else {
              _tmpImageSupportJson = _cursor.getString(_cursorIndexOfImageSupport);
            }
            final ImageSupport _tmpImageSupport = Converters.INSTANCE.toImageSupport(_tmpImageSupportJson);
            final String _tmpDataCoordinatesJson;
            if (_cursor.isNull(_cursorIndexOfDataCoordinates)) {
              _tmpDataCoordinatesJson = null;
            } else {
              _tmpDataCoordinatesJson = _cursor.getString(_cursorIndexOfDataCoordinates);
            }
            final List<DataCoordinates> _tmpDataCoordinates = Converters.INSTANCE.toDataCoordinatesList(_tmpDataCoordinatesJson);
            final String _tmpDataStickerCoordinatesJson;
            if (_cursor.isNull(_cursorIndexOfDataStickerCoordinates)) {
              _tmpDataStickerCoordinatesJson = null;
            } else {
              _tmpDataStickerCoordinatesJson = _cursor.getString(_cursorIndexOfDataStickerCoordinates);
            }
            final List<DataStickerCoordinates> _tmpDataStickerCoordinates = Converters.INSTANCE.toDataStickerCoordinatesList(_tmpDataStickerCoordinatesJson);
            final String _tmpDataPresetTextJson;
            if (_cursor.isNull(_cursorIndexOfDataPresetText)) {
              _tmpDataPresetTextJson = null;
            } else {
              _tmpDataPresetTextJson = _cursor.getString(_cursorIndexOfDataPresetText);
            }
            final List<DataPresetText> _tmpDataPresetText = Converters.INSTANCE.toDataPresetTextList(_tmpDataPresetTextJson);
            final String _tmpDataUploadPresetTextJson;
            if (_cursor.isNull(_cursorIndexOfDataUploadPresetText)) {
              _tmpDataUploadPresetTextJson = null;
            } else {
              _tmpDataUploadPresetTextJson = _cursor.getString(_cursorIndexOfDataUploadPresetText);
            }
            final List<DataUploadPresetText> _tmpDataUploadPresetText = Converters.INSTANCE.toDataUploadPresetTextList(_tmpDataUploadPresetTextJson);
            final String _tmpCategoriesIdsJson;
            if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
              _tmpCategoriesIdsJson = null;
            } else {
              _tmpCategoriesIdsJson = _cursor.getString(_cursorIndexOfCategoriesIds);
            }
            final List<String> _tmpCategoriesIds = Converters.INSTANCE.toPartImageList(_tmpCategoriesIdsJson);
            final boolean _tmpIsDownloaded;
            final int _tmpIsDownloadedInt;
            _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
            final boolean _tmpIsUpdate;
            final int _tmpIsUpdateInt;
            _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
            _tmpIsUpdate = _tmpIsUpdateInt != 0;
            _result = new Frames(_tmpFrameId, _tmpName, _tmpLevelVip, _tmpLevelVipShow, _tmpNumberFrame, _tmpNumberIndex, "", _tmpImageUrl, _tmpImageThumbnailUrl, _tmpThumb, _tmpTemp, _tmpImageWidth, _tmpImageHeight, _tmpImageSupport, _tmpDataCoordinates, _tmpDataStickerCoordinates, _tmpDataPresetText, _tmpDataUploadPresetText, _tmpCategoriesIds, _tmpIsDownloaded, _tmpIsUpdate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally, so the pooled query is returned even when mapping the row throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Frames findByIdWithDownloadFlag(final String frameId, final boolean isDownloaded) {
    // Not a suspend method, so it runs on the caller's thread; deleteAndInsert calls it from
    // inside its transaction.
    final String _sql = "SELECT * FROM frames WHERE isDownloaded = ? AND frameId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bound first because isDownloaded is the first placeholder in the SQL. For example, ("f1",
    // true) binds 1 at index 1, then "f1" at index 2.
    final int _tmpArgIsDownloaded = isDownloaded ? 1 : 0;
    _statement.bindLong(_argIndex, _tmpArgIsDownloaded);
    _argIndex = 2;
    _statement.bindString(_argIndex, frameId);
    // Checked after binding and before querying; inside withTransaction the thread owns the
    // transaction, so the check passes there.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this blocking read cannot be interrupted while it runs.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "frameId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLevelVip = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVip");
      final int _cursorIndexOfLevelVipShow = CursorUtil.getColumnIndexOrThrow(_cursor, "levelVipShow");
      final int _cursorIndexOfNumberFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFrame");
      final int _cursorIndexOfNumberIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "numberIndex");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfImageThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageThumbnailUrl");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
      final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
      final int _cursorIndexOfImageSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSupport");
      final int _cursorIndexOfDataCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCoordinates");
      final int _cursorIndexOfDataStickerCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStickerCoordinates");
      final int _cursorIndexOfDataPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataPresetText");
      final int _cursorIndexOfDataUploadPresetText = CursorUtil.getColumnIndexOrThrow(_cursor, "dataUploadPresetText");
      final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfIsUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpdate");
      final Frames _result;
      // A row is returned only when it exists and its isDownloaded matches the argument. For
      // example, a stored frame with isDownloaded 0, queried with true, yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpFrameId;
        _tmpFrameId = _cursor.getString(_cursorIndexOfFrameId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLevelVip;
        _tmpLevelVip = _cursor.getInt(_cursorIndexOfLevelVip);
        final int _tmpLevelVipShow;
        _tmpLevelVipShow = _cursor.getInt(_cursorIndexOfLevelVipShow);
        final int _tmpNumberFrame;
        _tmpNumberFrame = _cursor.getInt(_cursorIndexOfNumberFrame);
        final int _tmpNumberIndex;
        _tmpNumberIndex = _cursor.getInt(_cursorIndexOfNumberIndex);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpImageThumbnailUrl;
        _tmpImageThumbnailUrl = _cursor.getString(_cursorIndexOfImageThumbnailUrl);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpTemp;
        _tmpTemp = _cursor.getString(_cursorIndexOfTemp);
        final int _tmpImageWidth;
        _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
        final int _tmpImageHeight;
        _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
        final String _tmpImageSupportJson;
        if (_cursor.isNull(_cursorIndexOfImageSupport)) {
          _tmpImageSupportJson = null;
        } else {
          _tmpImageSupportJson = _cursor.getString(_cursorIndexOfImageSupport);
        }
        final ImageSupport _tmpImageSupport = Converters.INSTANCE.toImageSupport(_tmpImageSupportJson);
        final String _tmpDataCoordinatesJson;
        if (_cursor.isNull(_cursorIndexOfDataCoordinates)) {
          _tmpDataCoordinatesJson = null;
        } else {
          _tmpDataCoordinatesJson = _cursor.getString(_cursorIndexOfDataCoordinates);
        }
        final List<DataCoordinates> _tmpDataCoordinates = Converters.INSTANCE.toDataCoordinatesList(_tmpDataCoordinatesJson);
        final String _tmpDataStickerCoordinatesJson;
        if (_cursor.isNull(_cursorIndexOfDataStickerCoordinates)) {
          _tmpDataStickerCoordinatesJson = null;
        } else {
          _tmpDataStickerCoordinatesJson = _cursor.getString(_cursorIndexOfDataStickerCoordinates);
        }
        final List<DataStickerCoordinates> _tmpDataStickerCoordinates = Converters.INSTANCE.toDataStickerCoordinatesList(_tmpDataStickerCoordinatesJson);
        final String _tmpDataPresetTextJson;
        if (_cursor.isNull(_cursorIndexOfDataPresetText)) {
          _tmpDataPresetTextJson = null;
        } else {
          _tmpDataPresetTextJson = _cursor.getString(_cursorIndexOfDataPresetText);
        }
        final List<DataPresetText> _tmpDataPresetText = Converters.INSTANCE.toDataPresetTextList(_tmpDataPresetTextJson);
        final String _tmpDataUploadPresetTextJson;
        if (_cursor.isNull(_cursorIndexOfDataUploadPresetText)) {
          _tmpDataUploadPresetTextJson = null;
        } else {
          _tmpDataUploadPresetTextJson = _cursor.getString(_cursorIndexOfDataUploadPresetText);
        }
        final List<DataUploadPresetText> _tmpDataUploadPresetText = Converters.INSTANCE.toDataUploadPresetTextList(_tmpDataUploadPresetTextJson);
        final String _tmpCategoriesIdsJson;
        if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
          _tmpCategoriesIdsJson = null;
        } else {
          _tmpCategoriesIdsJson = _cursor.getString(_cursorIndexOfCategoriesIds);
        }
        final List<String> _tmpCategoriesIds = Converters.INSTANCE.toPartImageList(_tmpCategoriesIdsJson);
        final boolean _tmpIsDownloaded;
        final int _tmpIsDownloadedInt;
        _tmpIsDownloadedInt = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _tmpIsDownloaded = _tmpIsDownloadedInt != 0;
        final boolean _tmpIsUpdate;
        final int _tmpIsUpdateInt;
        _tmpIsUpdateInt = _cursor.getInt(_cursorIndexOfIsUpdate);
        _tmpIsUpdate = _tmpIsUpdateInt != 0;
        _result = new Frames(_tmpFrameId, _tmpName, _tmpLevelVip, _tmpLevelVipShow, _tmpNumberFrame, _tmpNumberIndex, "", _tmpImageUrl, _tmpImageThumbnailUrl, _tmpThumb, _tmpTemp, _tmpImageWidth, _tmpImageHeight, _tmpImageSupport, _tmpDataCoordinates, _tmpDataStickerCoordinates, _tmpDataPresetText, _tmpDataUploadPresetText, _tmpCategoriesIds, _tmpIsDownloaded, _tmpIsUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after its single run, unlike the statement behind observeAll.
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // The same guard as in insert; inside deleteAndInsert the transaction thread passes it.
    __db.assertNotSuspendingTransaction();
    // Taken from the shared pool and returned in the outer finally, even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row, and the affected-row count is ignored.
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
    // Runs FramesDao's default body, which compares count() with 0.
    return FramesDao.DefaultImpls.isEmpty(FramesDao_Impl.this, $completion);
  }

  @Override
  public Object deleteAndInsert(final List<Frames> jsonObjects, final Continuation<? super Unit> $completion) {
    // withTransaction keeps the lookups, deleteAll and insertAll in one transaction. A failure
    // part-way through therefore restores the previous table instead of leaving it empty.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FramesDao.DefaultImpls.deleteAndInsert(FramesDao_Impl.this, jsonObjects, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters is called directly through INSTANCE, so no converter has to be supplied to this
    // DAO and the list is empty.
    return Collections.emptyList();
  }
}

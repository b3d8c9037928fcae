/*
 * Implements VersionDao on top of a RoomDatabase. The constructor builds two statement adapters,
 * one holding the INSERT OR REPLACE SQL and one the UPDATE OR ABORT SQL, and each binds a
 * Version's 38 properties in column order. getVersion runs a one-row SELECT through
 * CoroutinesRoom.execute and maps the cursor back into a Version, or null. insertOrUpdate and
 * update open a transaction on the shared __db and hand the entity to the matching adapter. The
 * column order in each SQL string, the bind indexes and the Version constructor arguments must all
 * stay aligned, because a mismatch silently writes or reads the wrong field.
 */
package com.dorvetor.flowerframe.api.database.modelversion;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorvetor.flowerframe.api.model.modelversion.Version;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * DAO for the version table, which holds the one Version row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionDao_Impl implements VersionDao {
  // Database that every query, adapter and transaction in this class runs against. The adapters
  // receive it in the constructor, so they share its connection and transaction state with the
  // methods below.
  private final RoomDatabase __db;

  // Holds the insert SQL and its binding. insert(obj) binds the entity to the statement and
  // executes it. Only insertOrUpdate uses it.
  private final EntityInsertionAdapter<Version> __insertionAdapterOfVersion_1;
  // Holds the update SQL and its binding. handle(obj) binds the entity, executes the statement and
  // returns how many rows changed, which update passes back to its caller.
  private final EntityDeletionOrUpdateAdapter<Version> __updateAdapterOfVersion;

  // Both adapters are created eagerly here, so the methods below never need to check for null
  // before using them.
  public VersionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersion_1 = new EntityInsertionAdapter<Version>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, SQLite resolves a uniqueness conflict by deleting the conflicting row
        // before inserting. The stored row is therefore replaced whole with the new values, not
        // merged field by field. The order of the column list fixes which placeholder index each
        // value in bind must use.
        return "INSERT OR REPLACE INTO `version` (`id`,`frameCategoryVersion`,`localFrameCategoryVersion`,`frameCategoryAppVersion`,`frameCategoryLocale`,`frameVersion`,`localFrameVersion`,`frameAppVersion`,`stickerCategoryVersion`,`localStickerCategoryVersion`,`stickerCategoryAppVersion`,`stickerCategoryLocale`,`stickerVersion`,`localStickerVersion`,`stickerAppVersion`,`backgroundCategoryVersion`,`localBackgroundCategoryVersion`,`backgroundCategoryAppVersion`,`backgroundCategoryLocale`,`backgroundVersion`,`localBackgroundVersion`,`backgroundAppVersion`,`fontVersion`,`localFontVersion`,`fontAppVersion`,`presetCategoryVersion`,`localPresetCategoryVersion`,`presetCategoryAppVersion`,`presetCategoryLocale`,`presetVersion`,`localPresetVersion`,`presetAppVersion`,`collageCategoryVersion`,`localCollageCategoryVersion`,`collageCategoryAppVersion`,`collageVersion`,`localCollageVersion`,`collageAppVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Version entity) {
        // SQLite placeholder indexes start at 1, and index n fills the nth column in the list
        // above. Int properties are widened to long by bindLong.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFrameCategoryVersion());
        statement.bindLong(3, entity.getLocalFrameCategoryVersion());
        // App-version and locale values are bound as text. The frame, sticker, background and
        // preset category groups each have a locale column, while collage category and font have
        // none. That is why the collage group spans six indexes (33–38) and font only three
        // (23–25).
        statement.bindString(4, entity.getFrameCategoryAppVersion());
        statement.bindString(5, entity.getFrameCategoryLocale());
        statement.bindLong(6, entity.getFrameVersion());
        statement.bindLong(7, entity.getLocalFrameVersion());
        statement.bindString(8, entity.getFrameAppVersion());
        statement.bindLong(9, entity.getStickerCategoryVersion());
        statement.bindLong(10, entity.getLocalStickerCategoryVersion());
        statement.bindString(11, entity.getStickerCategoryAppVersion());
        statement.bindString(12, entity.getStickerCategoryLocale());
        statement.bindLong(13, entity.getStickerVersion());
        statement.bindLong(14, entity.getLocalStickerVersion());
        statement.bindString(15, entity.getStickerAppVersion());
        statement.bindLong(16, entity.getBackgroundCategoryVersion());
        statement.bindLong(17, entity.getLocalBackgroundCategoryVersion());
        statement.bindString(18, entity.getBackgroundCategoryAppVersion());
        statement.bindString(19, entity.getBackgroundCategoryLocale());
        statement.bindLong(20, entity.getBackgroundVersion());
        statement.bindLong(21, entity.getLocalBackgroundVersion());
        statement.bindString(22, entity.getBackgroundAppVersion());
        statement.bindLong(23, entity.getFontVersion());
        statement.bindLong(24, entity.getLocalFontVersion());
        statement.bindString(25, entity.getFontAppVersion());
        statement.bindLong(26, entity.getPresetCategoryVersion());
        statement.bindLong(27, entity.getLocalPresetCategoryVersion());
        statement.bindString(28, entity.getPresetCategoryAppVersion());
        statement.bindString(29, entity.getPresetCategoryLocale());
        statement.bindLong(30, entity.getPresetVersion());
        statement.bindLong(31, entity.getLocalPresetVersion());
        statement.bindString(32, entity.getPresetAppVersion());
        statement.bindLong(33, entity.getCollageCategoryVersion());
        statement.bindLong(34, entity.getLocalCollageCategoryVersion());
        statement.bindString(35, entity.getCollageCategoryAppVersion());
        statement.bindLong(36, entity.getCollageVersion());
        statement.bindLong(37, entity.getLocalCollageVersion());
        // Index 38 fills the last of the 38 placeholders. Adding a column means changing this SQL,
        // these binds, the update adapter, the cursor lookups and the constructor call together.
        statement.bindString(38, entity.getCollageAppVersion());
      }
    };
    this.__updateAdapterOfVersion = new EntityDeletionOrUpdateAdapter<Version>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and undo its changes, and the
        // error propagates to update. The WHERE clause adds a 39th placeholder that selects the
        // row by id. If no row has that id, nothing changes and the count is 0.
        return "UPDATE OR ABORT `version` SET `id` = ?,`frameCategoryVersion` = ?,`localFrameCategoryVersion` = ?,`frameCategoryAppVersion` = ?,`frameCategoryLocale` = ?,`frameVersion` = ?,`localFrameVersion` = ?,`frameAppVersion` = ?,`stickerCategoryVersion` = ?,`localStickerCategoryVersion` = ?,`stickerCategoryAppVersion` = ?,`stickerCategoryLocale` = ?,`stickerVersion` = ?,`localStickerVersion` = ?,`stickerAppVersion` = ?,`backgroundCategoryVersion` = ?,`localBackgroundCategoryVersion` = ?,`backgroundCategoryAppVersion` = ?,`backgroundCategoryLocale` = ?,`backgroundVersion` = ?,`localBackgroundVersion` = ?,`backgroundAppVersion` = ?,`fontVersion` = ?,`localFontVersion` = ?,`fontAppVersion` = ?,`presetCategoryVersion` = ?,`localPresetCategoryVersion` = ?,`presetCategoryAppVersion` = ?,`presetCategoryLocale` = ?,`presetVersion` = ?,`localPresetVersion` = ?,`presetAppVersion` = ?,`collageCategoryVersion` = ?,`localCollageCategoryVersion` = ?,`collageCategoryAppVersion` = ?,`collageVersion` = ?,`localCollageVersion` = ?,`collageAppVersion` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Version entity) {
        // Indexes 1–38 match the SET list in the same order as the insert binding. SET `id` = ?
        // therefore writes back the same id that the WHERE clause matched on.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getFrameCategoryVersion());
        statement.bindLong(3, entity.getLocalFrameCategoryVersion());
        statement.bindString(4, entity.getFrameCategoryAppVersion());
        statement.bindString(5, entity.getFrameCategoryLocale());
        statement.bindLong(6, entity.getFrameVersion());
        statement.bindLong(7, entity.getLocalFrameVersion());
        statement.bindString(8, entity.getFrameAppVersion());
        statement.bindLong(9, entity.getStickerCategoryVersion());
        statement.bindLong(10, entity.getLocalStickerCategoryVersion());
        statement.bindString(11, entity.getStickerCategoryAppVersion());
        statement.bindString(12, entity.getStickerCategoryLocale());
        statement.bindLong(13, entity.getStickerVersion());
        statement.bindLong(14, entity.getLocalStickerVersion());
        statement.bindString(15, entity.getStickerAppVersion());
        statement.bindLong(16, entity.getBackgroundCategoryVersion());
        statement.bindLong(17, entity.getLocalBackgroundCategoryVersion());
        statement.bindString(18, entity.getBackgroundCategoryAppVersion());
        statement.bindString(19, entity.getBackgroundCategoryLocale());
        statement.bindLong(20, entity.getBackgroundVersion());
        statement.bindLong(21, entity.getLocalBackgroundVersion());
        statement.bindString(22, entity.getBackgroundAppVersion());
        statement.bindLong(23, entity.getFontVersion());
        statement.bindLong(24, entity.getLocalFontVersion());
        statement.bindString(25, entity.getFontAppVersion());
        statement.bindLong(26, entity.getPresetCategoryVersion());
        statement.bindLong(27, entity.getLocalPresetCategoryVersion());
        statement.bindString(28, entity.getPresetCategoryAppVersion());
        statement.bindString(29, entity.getPresetCategoryLocale());
        statement.bindLong(30, entity.getPresetVersion());
        statement.bindLong(31, entity.getLocalPresetVersion());
        statement.bindString(32, entity.getPresetAppVersion());
        statement.bindLong(33, entity.getCollageCategoryVersion());
        statement.bindLong(34, entity.getLocalCollageCategoryVersion());
        statement.bindString(35, entity.getCollageCategoryAppVersion());
        statement.bindLong(36, entity.getCollageVersion());
        statement.bindLong(37, entity.getLocalCollageVersion());
        statement.bindString(38, entity.getCollageAppVersion());
        // The 39th placeholder belongs to the WHERE clause. Because it takes the entity's current
        // id, the update can only target the row with that id and cannot move data to another id.
        statement.bindLong(39, entity.getId());
      }
    };
  }

  // Suspends until the query finishes and resumes with the stored Version, or with null when the
  // table has no rows.
  @Override
  public Object getVersion(final Continuation<? super Version> $completion) {
    // LIMIT 1 without ORDER BY returns a single row. If the table ever held more than one, the
    // query does not fix which row comes back.
    final String _sql = "SELECT * FROM version LIMIT 1";
    // Takes a pooled query object with zero bind arguments. It must be released after use, which
    // the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is passed to CoroutinesRoom.execute, which can use it to interrupt the query if
    // the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query runs without its own transaction. CoroutinesRoom.execute
    // runs the callable away from the caller's thread and resumes $completion with the result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Version>() {
      @Override
      @Nullable
      public Version call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name rather than position, so the column order produced by
          // SELECT * does not matter here. getColumnIndexOrThrow throws if a column is missing, so
          // a schema without one of these columns fails even when the table is empty.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFrameCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCategoryVersion");
          final int _cursorIndexOfLocalFrameCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localFrameCategoryVersion");
          final int _cursorIndexOfFrameCategoryAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCategoryAppVersion");
          final int _cursorIndexOfFrameCategoryLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "frameCategoryLocale");
          final int _cursorIndexOfFrameVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "frameVersion");
          final int _cursorIndexOfLocalFrameVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localFrameVersion");
          final int _cursorIndexOfFrameAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "frameAppVersion");
          final int _cursorIndexOfStickerCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryVersion");
          final int _cursorIndexOfLocalStickerCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localStickerCategoryVersion");
          final int _cursorIndexOfStickerCategoryAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryAppVersion");
          final int _cursorIndexOfStickerCategoryLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryLocale");
          final int _cursorIndexOfStickerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerVersion");
          final int _cursorIndexOfLocalStickerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localStickerVersion");
          final int _cursorIndexOfStickerAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerAppVersion");
          final int _cursorIndexOfBackgroundCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryVersion");
          final int _cursorIndexOfLocalBackgroundCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localBackgroundCategoryVersion");
          final int _cursorIndexOfBackgroundCategoryAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryAppVersion");
          final int _cursorIndexOfBackgroundCategoryLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundCategoryLocale");
          final int _cursorIndexOfBackgroundVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundVersion");
          final int _cursorIndexOfLocalBackgroundVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localBackgroundVersion");
          final int _cursorIndexOfBackgroundAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundAppVersion");
          final int _cursorIndexOfFontVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fontVersion");
          final int _cursorIndexOfLocalFontVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localFontVersion");
          final int _cursorIndexOfFontAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "fontAppVersion");
          final int _cursorIndexOfPresetCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "presetCategoryVersion");
          final int _cursorIndexOfLocalPresetCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localPresetCategoryVersion");
          final int _cursorIndexOfPresetCategoryAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "presetCategoryAppVersion");
          final int _cursorIndexOfPresetCategoryLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "presetCategoryLocale");
          final int _cursorIndexOfPresetVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "presetVersion");
          final int _cursorIndexOfLocalPresetVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localPresetVersion");
          final int _cursorIndexOfPresetAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "presetAppVersion");
          final int _cursorIndexOfCollageCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCategoryVersion");
          final int _cursorIndexOfLocalCollageCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localCollageCategoryVersion");
          final int _cursorIndexOfCollageCategoryAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "collageCategoryAppVersion");
          final int _cursorIndexOfCollageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "collageVersion");
          final int _cursorIndexOfLocalCollageVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "localCollageVersion");
          final int _cursorIndexOfCollageAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "collageAppVersion");
          final Version _result;
          // moveToFirst returns false on an empty cursor, which sends control to the null branch.
          // No loop is needed because LIMIT 1 allows at most one row.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // getInt reads integer columns. A NULL stored in an int column comes back as 0 rather
            // than failing.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpFrameCategoryVersion;
            _tmpFrameCategoryVersion = _cursor.getInt(_cursorIndexOfFrameCategoryVersion);
            final int _tmpLocalFrameCategoryVersion;
            _tmpLocalFrameCategoryVersion = _cursor.getInt(_cursorIndexOfLocalFrameCategoryVersion);
            final String _tmpFrameCategoryAppVersion;
            // getString reads text columns, and a NULL in the column comes back as a null String.
            _tmpFrameCategoryAppVersion = _cursor.getString(_cursorIndexOfFrameCategoryAppVersion);
            final String _tmpFrameCategoryLocale;
            _tmpFrameCategoryLocale = _cursor.getString(_cursorIndexOfFrameCategoryLocale);
            final int _tmpFrameVersion;
            _tmpFrameVersion = _cursor.getInt(_cursorIndexOfFrameVersion);
            final int _tmpLocalFrameVersion;
            _tmpLocalFrameVersion = _cursor.getInt(_cursorIndexOfLocalFrameVersion);
            final String _tmpFrameAppVersion;
            _tmpFrameAppVersion = _cursor.getString(_cursorIndexOfFrameAppVersion);
            final int _tmpStickerCategoryVersion;
            _tmpStickerCategoryVersion = _cursor.getInt(_cursorIndexOfStickerCategoryVersion);
            final int _tmpLocalStickerCategoryVersion;
            _tmpLocalStickerCategoryVersion = _cursor.getInt(_cursorIndexOfLocalStickerCategoryVersion);
            final String _tmpStickerCategoryAppVersion;
            _tmpStickerCategoryAppVersion = _cursor.getString(_cursorIndexOfStickerCategoryAppVersion);
            final String _tmpStickerCategoryLocale;
            _tmpStickerCategoryLocale = _cursor.getString(_cursorIndexOfStickerCategoryLocale);
            final int _tmpStickerVersion;
            _tmpStickerVersion = _cursor.getInt(_cursorIndexOfStickerVersion);
            final int _tmpLocalStickerVersion;
            _tmpLocalStickerVersion = _cursor.getInt(_cursorIndexOfLocalStickerVersion);
            final String _tmpStickerAppVersion;
            _tmpStickerAppVersion = _cursor.getString(_cursorIndexOfStickerAppVersion);
            final int _tmpBackgroundCategoryVersion;
            _tmpBackgroundCategoryVersion = _cursor.getInt(_cursorIndexOfBackgroundCategoryVersion);
            final int _tmpLocalBackgroundCategoryVersion;
            _tmpLocalBackgroundCategoryVersion = _cursor.getInt(_cursorIndexOfLocalBackgroundCategoryVersion);
            final String _tmpBackgroundCategoryAppVersion;
            _tmpBackgroundCategoryAppVersion = _cursor.getString(_cursorIndexOfBackgroundCategoryAppVersion);
            final String _tmpBackgroundCategoryLocale;
            _tmpBackgroundCategoryLocale = _cursor.getString(_cursorIndexOfBackgroundCategoryLocale);
            final int _tmpBackgroundVersion;
            _tmpBackgroundVersion = _cursor.getInt(_cursorIndexOfBackgroundVersion);
            final int _tmpLocalBackgroundVersion;
            _tmpLocalBackgroundVersion = _cursor.getInt(_cursorIndexOfLocalBackgroundVersion);
            final String _tmpBackgroundAppVersion;
            _tmpBackgroundAppVersion = _cursor.getString(_cursorIndexOfBackgroundAppVersion);
            final int _tmpFontVersion;
            _tmpFontVersion = _cursor.getInt(_cursorIndexOfFontVersion);
            final int _tmpLocalFontVersion;
            _tmpLocalFontVersion = _cursor.getInt(_cursorIndexOfLocalFontVersion);
            final String _tmpFontAppVersion;
            _tmpFontAppVersion = _cursor.getString(_cursorIndexOfFontAppVersion);
            final int _tmpPresetCategoryVersion;
            _tmpPresetCategoryVersion = _cursor.getInt(_cursorIndexOfPresetCategoryVersion);
            final int _tmpLocalPresetCategoryVersion;
            _tmpLocalPresetCategoryVersion = _cursor.getInt(_cursorIndexOfLocalPresetCategoryVersion);
            final String _tmpPresetCategoryAppVersion;
            _tmpPresetCategoryAppVersion = _cursor.getString(_cursorIndexOfPresetCategoryAppVersion);
            final String _tmpPresetCategoryLocale;
            _tmpPresetCategoryLocale = _cursor.getString(_cursorIndexOfPresetCategoryLocale);
            final int _tmpPresetVersion;
            _tmpPresetVersion = _cursor.getInt(_cursorIndexOfPresetVersion);
            final int _tmpLocalPresetVersion;
            _tmpLocalPresetVersion = _cursor.getInt(_cursorIndexOfLocalPresetVersion);
            final String _tmpPresetAppVersion;
            _tmpPresetAppVersion = _cursor.getString(_cursorIndexOfPresetAppVersion);
            final int _tmpCollageCategoryVersion;
            _tmpCollageCategoryVersion = _cursor.getInt(_cursorIndexOfCollageCategoryVersion);
            final int _tmpLocalCollageCategoryVersion;
            _tmpLocalCollageCategoryVersion = _cursor.getInt(_cursorIndexOfLocalCollageCategoryVersion);
            final String _tmpCollageCategoryAppVersion;
            _tmpCollageCategoryAppVersion = _cursor.getString(_cursorIndexOfCollageCategoryAppVersion);
            final int _tmpCollageVersion;
            _tmpCollageVersion = _cursor.getInt(_cursorIndexOfCollageVersion);
            final int _tmpLocalCollageVersion;
            _tmpLocalCollageVersion = _cursor.getInt(_cursorIndexOfLocalCollageVersion);
            final String _tmpCollageAppVersion;
            _tmpCollageAppVersion = _cursor.getString(_cursorIndexOfCollageAppVersion);
            // Arguments are positional, so their order must match the Version constructor's
            // parameter order. For example, swapping the two frame-category strings here would
            // load a locale into the app-version field without any error.
            _result = new Version(_tmpId, _tmpFrameCategoryVersion, _tmpLocalFrameCategoryVersion, _tmpFrameCategoryAppVersion, _tmpFrameCategoryLocale, _tmpFrameVersion, _tmpLocalFrameVersion, _tmpFrameAppVersion, _tmpStickerCategoryVersion, _tmpLocalStickerCategoryVersion, _tmpStickerCategoryAppVersion, _tmpStickerCategoryLocale, _tmpStickerVersion, _tmpLocalStickerVersion, _tmpStickerAppVersion, _tmpBackgroundCategoryVersion, _tmpLocalBackgroundCategoryVersion, _tmpBackgroundCategoryAppVersion, _tmpBackgroundCategoryLocale, _tmpBackgroundVersion, _tmpLocalBackgroundVersion, _tmpBackgroundAppVersion, _tmpFontVersion, _tmpLocalFontVersion, _tmpFontAppVersion, _tmpPresetCategoryVersion, _tmpLocalPresetCategoryVersion, _tmpPresetCategoryAppVersion, _tmpPresetCategoryLocale, _tmpPresetVersion, _tmpLocalPresetVersion, _tmpPresetAppVersion, _tmpCollageCategoryVersion, _tmpLocalCollageCategoryVersion, _tmpCollageCategoryAppVersion, _tmpCollageVersion, _tmpLocalCollageVersion, _tmpCollageAppVersion);
          } else {
            _result = null;
          }
          // This return sits inside the try, and the finally block still runs before the value
          // leaves the callable.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when a column lookup or
          // read throws. Without this, the cursor and the pool entry would leak on failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The true argument makes CoroutinesRoom.execute treat this call as a write done in a
  // transaction. The callable also opens and ends the transaction itself.
  @Override
  public Object insertOrUpdate(final Version obj, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block then rolls back. A failed insert therefore leaves the previous row in place.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVersion_1.insert(obj);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value this call completes with, since the Kotlin method returns
          // Unit.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with the number of rows changed. It is 0 when no stored row has the entity's id, so
  // callers can use the result to tell that nothing was written.
  @Override
  public Object update(final Version obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Starts at 0 and adds the count from the single handle call. The method returns this
        // total, so with one entity the result is just the number of rows that matched its id.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the entity, runs the UPDATE and returns the rows it affected. If it
          // throws, the next two lines are skipped and the transaction rolls back.
          _total += __updateAdapterOfVersion.handle(obj);
          __db.setTransactionSuccessful();
          // Returning before the finally block is fine here, because endTransaction still runs and
          // commits, given that the transaction was marked successful on the previous line.
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is an int or a String, which bind and cursor access
  // handle directly without any type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

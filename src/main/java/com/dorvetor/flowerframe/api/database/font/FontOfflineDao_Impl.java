package com.dorvetor.flowerframe.api.database.font;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.font.FontOffline;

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
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

/**
 * DAO for the font_offline table, keyed by id. Every write runs in a transaction that commits only
 * if setTransactionSuccessful is reached, so an exception rolls the write back.
 */
public final class FontOfflineDao_Impl implements FontOfflineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FontOffline> __insertionAdapterOfFontOffline;

  private final EntityDeletionOrUpdateAdapter<FontOffline> __deletionAdapterOfFontOffline;

  private final EntityDeletionOrUpdateAdapter<FontOffline> __updateAdapterOfFontOffline;

  public FontOfflineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFontOffline = new EntityInsertionAdapter<FontOffline>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose id already exists instead of replacing it, and the returned
        // id for that row is -1.
        return "INSERT OR IGNORE INTO `font_offline` (`id`,`fontPath`,`thumb`,`isAsset`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FontOffline entity) {
        // There is no null branch, so id, fontPath and thumb must be non-null when bound.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFontPath());
        statement.bindString(3, entity.getThumb());
        // SQLite has no boolean type, so isAsset is stored as 1 or 0. Reads treat any non-zero
        // value as true.
        final int _tmp = entity.isAsset() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfFontOffline = new EntityDeletionOrUpdateAdapter<FontOffline>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `font_offline` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FontOffline entity) {
        // A delete matches on id only, and the entity's other fields are ignored.
        statement.bindString(1, entity.getId());
      }
    };
    this.__updateAdapterOfFontOffline = new EntityDeletionOrUpdateAdapter<FontOffline>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 is the WHERE key, bound from the same id as parameter 1, so an update never
        // moves a row to a new id. OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `font_offline` SET `id` = ?,`fontPath` = ?,`thumb` = ?,`isAsset` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FontOffline entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFontPath());
        statement.bindString(3, entity.getThumb());
        final int _tmp = entity.isAsset() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindString(5, entity.getId());
      }
    };
  }

  @Override
  public long insert(final FontOffline font) {
    // This is a blocking method. Room checks that it is not called from inside a suspending
    // transaction before it opens its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped a duplicate id.
      final long _result = __insertionAdapterOfFontOffline.insertAndReturnId(font);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertAll(final List<? extends FontOffline> fonts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so either every row is committed or an exception
      // rolls them all back. The ids come back in input order, with -1 for skipped duplicates.
      final List<Long> _result = __insertionAdapterOfFontOffline.insertAndReturnIdsList(fonts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final FontOffline font, final Continuation<? super Unit> continuation) {
    // true makes Room run the Callable as a transaction off the caller's thread, and the caller
    // suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfFontOffline.handle(font);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final FontOffline font, final Continuation<? super Integer> continuation) {
    // Returns the number of rows changed: 0 when no row has this id, 1 otherwise.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfFontOffline.handle(font);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public FontOffline getSelectedFont() {
    // There is no ORDER BY, so which row counts as first is not defined.
    final String _sql = "SELECT * FROM font_offline LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // getColumnIndexOrThrow throws if the table lacks a mapped column.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "isAsset");
      final FontOffline _result;
      if (_cursor.moveToFirst()) {
        _result = new FontOffline();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setFontPath(_cursor.getString(_cursorIndexOfFontPath));
        _result.setThumb(_cursor.getString(_cursorIndexOfThumb));
        final boolean _tmpAsset;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAsset);
        _tmpAsset = _tmp != 0;
        _result.setAsset(_tmpAsset);
      } else {
        // An empty table yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing in finally returns the pooled query even when mapping throws.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FontOffline>> observeAll() {
    final String _sql = "SELECT * FROM font_offline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs every time a write invalidates font_offline. false means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"font_offline"}, false, new Callable<List<FontOffline>>() {
      @Override
      public List<FontOffline> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "isAsset");
          // The list is presized from the row count. An empty table gives an empty list, never
          // null.
          final List<FontOffline> _result = new ArrayList<FontOffline>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FontOffline _item;
            _item = new FontOffline();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setFontPath(_cursor.getString(_cursorIndexOfFontPath));
            _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
            final boolean _tmpAsset;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAsset);
            _tmpAsset = _tmp != 0;
            _item.setAsset(_tmpAsset);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // One statement serves every re-run of call(), so it is released only when the Callable is
      // finalized, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FontOffline> getAll() {
    final String _sql = "SELECT * FROM font_offline";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfAsset = CursorUtil.getColumnIndexOrThrow(_cursor, "isAsset");
      final List<FontOffline> _result = new ArrayList<FontOffline>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FontOffline _item;
        _item = new FontOffline();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setFontPath(_cursor.getString(_cursorIndexOfFontPath));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        final boolean _tmpAsset;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAsset);
        _tmpAsset = _tmp != 0;
        _item.setAsset(_tmpAsset);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is a string or the inline-mapped boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

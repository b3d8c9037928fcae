/*
 * Reads and writes one editor row per id through Room. Every write goes through one insertion
 * adapter whose conflict rule replaces a stored row. Every read builds an Editor from the cursor,
 * turning the three serialized columns back into objects through Converters. getEditorById reads
 * the row once on the caller's thread, while observeEditorById wraps the same mapping in LiveData
 * that reruns whenever the editor table changes.
 */
package com.dorvetor.flowerframe.api.database.editor;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorvetor.flowerframe.api.database.Converters;
import com.dorvetor.flowerframe.api.model.editor.BackgroundEditor;
import com.dorvetor.flowerframe.api.model.editor.Border;
import com.dorvetor.flowerframe.api.model.editor.Editor;
import com.dorvetor.flowerframe.api.model.editor.Template;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the editor table, keyed by id; templateList, border and backgroundEditor are stored
 * as JSON through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EditorDao_Impl implements EditorDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE deletes any row with the same id and inserts the new one in its place, so
  // every column is overwritten, including columns set to null.
  private final EntityInsertionAdapter<Editor> __insertionAdapterOfEditor_1;

  public EditorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditor_1 = new EntityInsertionAdapter<Editor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `editor` (`id`,`templateList`,`border`,`backgroundEditor`,`ratio`,`wR`,`hR`,`fontPath`,`stickerCategoryId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Editor entity) {
        statement.bindLong(1, entity.getId());
        // A null string from the converter is stored as SQL NULL, and on reading that null goes
        // back into the matching to-method.
        final String _tmp_2 = Converters.INSTANCE.fromTemplateList(entity.getTemplateList());
        if (_tmp_2 == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp_2);
        }
        final String _tmp_3 = Converters.INSTANCE.fromBorder(entity.getBorder());
        if (_tmp_3 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_3);
        }
        final String _tmp_4 = Converters.INSTANCE.fromBackgroundEditor(entity.getBackgroundEditor());
        if (_tmp_4 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_4);
        }
        // ratio is bound with bindString, which throws on null, so an Editor must carry a ratio
        // before it is saved.
        statement.bindString(5, entity.getRatio());
        // wR and hR are written as doubles but read back with getFloat, so only float precision
        // survives the round trip.
        statement.bindDouble(6, entity.getWR());
        statement.bindDouble(7, entity.getHR());
        // fontPath and stickerCategoryId may be null, and null is written as SQL NULL.
        if (entity.getFontPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFontPath());
        }
        if (entity.getStickerCategoryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStickerCategoryId());
        }
      }
    };
  }

  @Override
  public Editor getEditorById(final int id) {
    final String _sql = "SELECT * FROM editor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // This read blocks the caller and must not run inside a suspending transaction from another
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name; a missing column throws instead of shifting the other reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTemplateList = CursorUtil.getColumnIndexOrThrow(_cursor, "templateList");
      final int _cursorIndexOfBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "border");
      final int _cursorIndexOfBackgroundEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundEditor");
      final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
      final int _cursorIndexOfWR = CursorUtil.getColumnIndexOrThrow(_cursor, "wR");
      final int _cursorIndexOfHR = CursorUtil.getColumnIndexOrThrow(_cursor, "hR");
      final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
      final int _cursorIndexOfStickerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryId");
      final Editor _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTemplateListJson;
        // A NULL column becomes a null string, and the converter's handling of null then decides
        // the field's value.
        if (_cursor.isNull(_cursorIndexOfTemplateList)) {
          _tmpTemplateListJson = null;
        } else {
          _tmpTemplateListJson = _cursor.getString(_cursorIndexOfTemplateList);
        }
        final List<Template> _tmpTemplateList = Converters.INSTANCE.toTemplateList(_tmpTemplateListJson);
        final String _tmpBorderJson;
        if (_cursor.isNull(_cursorIndexOfBorder)) {
          _tmpBorderJson = null;
        } else {
          _tmpBorderJson = _cursor.getString(_cursorIndexOfBorder);
        }
        final Border _tmpBorder = Converters.INSTANCE.toBorder(_tmpBorderJson);
        final String _tmpBackgroundEditorJson;
        if (_cursor.isNull(_cursorIndexOfBackgroundEditor)) {
          _tmpBackgroundEditorJson = null;
        } else {
          _tmpBackgroundEditorJson = _cursor.getString(_cursorIndexOfBackgroundEditor);
        }
        final BackgroundEditor _tmpBackgroundEditor = Converters.INSTANCE.toBackgroundEditor(_tmpBackgroundEditorJson);
        final String _tmpRatio;
        _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
        final float _tmpWR;
        // The stored double is narrowed to float here.
        _tmpWR = _cursor.getFloat(_cursorIndexOfWR);
        final float _tmpHR;
        _tmpHR = _cursor.getFloat(_cursorIndexOfHR);
        final String _tmpFontPath;
        if (_cursor.isNull(_cursorIndexOfFontPath)) {
          _tmpFontPath = null;
        } else {
          _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
        }
        final String _tmpStickerCategoryId;
        if (_cursor.isNull(_cursorIndexOfStickerCategoryId)) {
          _tmpStickerCategoryId = null;
        } else {
          _tmpStickerCategoryId = _cursor.getString(_cursorIndexOfStickerCategoryId);
        }
        _result = new Editor(_tmpId, _tmpTemplateList, _tmpBorder, _tmpBackgroundEditor, _tmpRatio, _tmpWR, _tmpHR, _tmpFontPath, _tmpStickerCategoryId);
      } else {
        // When no row has this id the result is null, so callers must handle an editor that has
        // not been saved yet.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves this one read, so it is released right after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public LiveData<Editor> observeEditorById(final int id) {
    final String _sql = "SELECT * FROM editor WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The invalidation is per table: a write to any editor row reruns this query, not only a write
    // to this id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"editor"}, false, new Callable<Editor>() {
      @Override
      @Nullable
      public Editor call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTemplateList = CursorUtil.getColumnIndexOrThrow(_cursor, "templateList");
          final int _cursorIndexOfBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "border");
          final int _cursorIndexOfBackgroundEditor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundEditor");
          final int _cursorIndexOfRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "ratio");
          final int _cursorIndexOfWR = CursorUtil.getColumnIndexOrThrow(_cursor, "wR");
          final int _cursorIndexOfHR = CursorUtil.getColumnIndexOrThrow(_cursor, "hR");
          final int _cursorIndexOfFontPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fontPath");
          final int _cursorIndexOfStickerCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerCategoryId");
          final Editor _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTemplateListJson;
            if (_cursor.isNull(_cursorIndexOfTemplateList)) {
              _tmpTemplateListJson = null;
            } else {
              _tmpTemplateListJson = _cursor.getString(_cursorIndexOfTemplateList);
            }
            final List<Template> _tmpTemplateList = Converters.INSTANCE.toTemplateList(_tmpTemplateListJson);
            final String _tmpBorderJson;
            if (_cursor.isNull(_cursorIndexOfBorder)) {
              _tmpBorderJson = null;
            } else {
              _tmpBorderJson = _cursor.getString(_cursorIndexOfBorder);
            }
            final Border _tmpBorder = Converters.INSTANCE.toBorder(_tmpBorderJson);
            final String _tmpBackgroundEditorJson;
            if (_cursor.isNull(_cursorIndexOfBackgroundEditor)) {
              _tmpBackgroundEditorJson = null;
            } else {
              _tmpBackgroundEditorJson = _cursor.getString(_cursorIndexOfBackgroundEditor);
            }
            final BackgroundEditor _tmpBackgroundEditor = Converters.INSTANCE.toBackgroundEditor(_tmpBackgroundEditorJson);
            final String _tmpRatio;
            _tmpRatio = _cursor.getString(_cursorIndexOfRatio);
            final float _tmpWR;
            _tmpWR = _cursor.getFloat(_cursorIndexOfWR);
            final float _tmpHR;
            _tmpHR = _cursor.getFloat(_cursorIndexOfHR);
            final String _tmpFontPath;
            if (_cursor.isNull(_cursorIndexOfFontPath)) {
              _tmpFontPath = null;
            } else {
              _tmpFontPath = _cursor.getString(_cursorIndexOfFontPath);
            }
            final String _tmpStickerCategoryId;
            if (_cursor.isNull(_cursorIndexOfStickerCategoryId)) {
              _tmpStickerCategoryId = null;
            } else {
              _tmpStickerCategoryId = _cursor.getString(_cursorIndexOfStickerCategoryId);
            }
            _result = new Editor(_tmpId, _tmpTemplateList, _tmpBorder, _tmpBackgroundEditor, _tmpRatio, _tmpWR, _tmpHR, _tmpFontPath, _tmpStickerCategoryId);
          } else {
            // While no row with this id exists, the LiveData emits null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for reruns and released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void update(final Editor obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's insert discards the rowid, so the caller learns nothing about whether a row
      // was replaced or added.
      __insertionAdapterOfEditor_1.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Converters is reached through its INSTANCE, so no converter object has to be supplied.
    return Collections.emptyList();
  }
}

package com.dorvetor.flowerframe.api.database.framecollage;

import android.database.Cursor;

import com.dorvetor.flowerframe.api.database.Converters;
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

// Reads every row of the query into a list and releases the statement afterwards.
class FrameCollageDao_Impl$9 implements Callable<List<FrameCollage>> {
  /**
   * Supplies the database through the static accessor, since this class is outside
   * FrameCollageDao_Impl.
   */
  FrameCollageDao_Impl dao;

  /**
   * Must already have its arguments bound. call() releases it, so one instance serves a single
   * call.
   */
  RoomSQLiteQuery statement;

  @Override
  public List<FrameCollage> call() throws Exception {
    final Cursor _cursor = DBUtil.query(FrameCollageDao_Impl.getDb(dao), statement, false, null);
    try {
      // Columns are located by name, so the column order of the query does not matter.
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
      // Sized to the row count so the list never regrows. No rows gives an empty list, not null.
      final List<FrameCollage> _result = new ArrayList<FrameCollage>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FrameCollage _item = new FrameCollage();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setParentWidth(_cursor.getInt(_cursorIndexOfParentWidth));
        _item.setParentHeight(_cursor.getInt(_cursorIndexOfParentHeight));
        _item.setImageThumbUrl(_cursor.getString(_cursorIndexOfImageThumbUrl));
        _item.setThumb(_cursor.getString(_cursorIndexOfThumb));
        _item.setZipFileUrl(_cursor.getString(_cursorIndexOfZipFileUrl));
        _item.setFrameCollageCategoryId(_cursor.getString(_cursorIndexOfFrameCollageCategoryId));
        // Any nonzero stored value reads as true, matching the 1/0 written by the insert and
        // update adapters.
        _item.setDownloaded(_cursor.getInt(_cursorIndexOfIsDownloaded) != 0);
        final String _tmpListPartImage = _cursor.getString(_cursorIndexOfListPartImage);
        // Must stay the inverse of fromPartImageList, which the adapters use when writing.
        _item.setListPartImage(Converters.INSTANCE.toPartImageList(_tmpListPartImage));
        _item.setUpdate(_cursor.getInt(_cursorIndexOfIsUpdate) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on every path out of the try.
      _cursor.close();
      statement.release();
    }
  }
}

package com.dorvetor.flowerframe.api.database.preset;

import android.database.Cursor;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * This reads at most one row from the query in statement. An empty result returns null, and any
 * rows after the first are ignored.
 */
class PresetCategoryDao_Impl$9 implements Callable<TextPresetCategory> {
    PresetCategoryDao_Impl dao;
    RoomSQLiteQuery statement;

    @Override
    public TextPresetCategory call() throws Exception {
        Cursor _cursor = DBUtil.query(PresetCategoryDao_Impl.db(dao), this.statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRes");
            int _cursorIndexOfTextRes = CursorUtil.getColumnIndexOrThrow(_cursor, "textRes");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
            int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
            int _cursorIndexOfLogoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoThumbnailUrl");
            int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
            // _result stays null unless moveToFirst finds a row.
            TextPresetCategory _result = null;
            if (_cursor.moveToFirst()) {
                _result = new TextPresetCategory();
                String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                _result.setLanguage(_tmpLanguage);
                int _tmpIconRes;
                _tmpIconRes = _cursor.getInt(_cursorIndexOfIconRes);
                _result.setIconRes(_tmpIconRes);
                int _tmpTextRes;
                _tmpTextRes = _cursor.getInt(_cursorIndexOfTextRes);
                _result.setTextRes(_tmpTextRes);
                String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                int _tmpPriority;
                _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                _result.setPriority(_tmpPriority);
                String _tmpLogoUrl;
                // Only the two URL columns are checked for NULL. A NULL there becomes a null
                // field, while the int columns are read with getInt unchecked.
                if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                }
                _result.setLogoUrl(_tmpLogoUrl);
                String _tmpLogoThumbnailUrl;
                if (_cursor.isNull(_cursorIndexOfLogoThumbnailUrl)) {
                    _tmpLogoThumbnailUrl = null;
                } else {
                    _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
                }
                _result.setLogoThumbnailUrl(_tmpLogoThumbnailUrl);
                int _tmpTotalItems;
                _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                _result.setTotalItems(_tmpTotalItems);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after this one call, so an instance must not be called a
            // second time.
            statement.release();
        }
    }
}

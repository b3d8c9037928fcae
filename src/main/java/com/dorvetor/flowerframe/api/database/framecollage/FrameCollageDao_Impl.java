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

import unnamed.a96;
import unnamed.dr1;
import unnamed.er1;
import unnamed.f31;
import unnamed.iw0;
import unnamed.ny0;
import unnamed.qt5;
import unnamed.rt5;
import unnamed.t11;
import unnamed.ts6;
import unnamed.ut5;

/**
 * Room-style DAO for the frame_collage table. Every write binds the columns in one fixed order,
 * and every reader maps each column back to a FrameCollage by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrameCollageDao_Impl implements FrameCollageDao {
  // All reads and writes go through this one instance. The constructor builds every adapter and
  // prepared statement on it.
  private final qt5 __db;

  private final er1<FrameCollage> __insertionAdapterOfFrameCollage;

  private final dr1<FrameCollage> __deletionAdapterOfFrameCollage;

  private final dr1<FrameCollage> __updateAdapterOfFrameCollage;

  private final a96 __preparedStmtOfDeleteAll;

  private final a96 __preparedStmtOfDeleteAll_1;

  public FrameCollageDao_Impl(final qt5 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFrameCollage = new er1<FrameCollage>(__db) {
      @Override
      public String e() {
        // INSERT OR IGNORE means a row whose id already exists keeps its stored values. The new
        // ones are dropped without raising a constraint error.
        return "INSERT OR IGNORE INTO `frame_collage` (`id`,`name`,`parentWidth`,`parentHeight`,`imageThumbUrl`,`thumb`,`zipFileUrl`,`frameCollageCategoryId`,`isDownloaded`,`listPartImage`,`isUpdate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final ts6 statement, final FrameCollage entity) {
        // Bind positions are 1-based and must follow the column list in e(). Adding a column
        // shifts every later index here and in the update adapter.
        statement.I(1, entity.getId());
        statement.I(2, entity.getName());
        statement.k0(3, entity.getParentWidth());
        statement.k0(4, entity.getParentHeight());
        statement.I(5, entity.getImageThumbUrl());
        statement.I(6, entity.getThumb());
        statement.I(7, entity.getZipFileUrl());
        statement.I(8, entity.getFrameCollageCategoryId());
        // Booleans are stored as 1 or 0.
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.k0(9, _tmp);
        // listPartImage is stored as one string and read back with toPartImageList, so the two
        // conversions must stay inverse to each other.
        final String _tmp_1 = Converters.INSTANCE.fromPartImageList(entity.getListPartImage());
        statement.I(10, _tmp_1);
        final int _tmp_2 = entity.isUpdate() ? 1 : 0;
        statement.k0(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfFrameCollage = new dr1<FrameCollage>(__db) {
      @Override
      public String e() {
        // Matches on id alone. Only the entity's id matters, even if its other fields differ from
        // the stored row.
        return "DELETE FROM `frame_collage` WHERE `id` = ?";
      }

      @Override
      public void i(final ts6 statement, final FrameCollage entity) {
        statement.I(1, entity.getId());
      }
    };
    this.__updateAdapterOfFrameCollage = new dr1<FrameCollage>(__db) {
      @Override
      public String e() {
        // UPDATE OR ABORT means a constraint violation fails this statement instead of being
        // skipped.
        return "UPDATE OR ABORT `frame_collage` SET `id` = ?,`name` = ?,`parentWidth` = ?,`parentHeight` = ?,`imageThumbUrl` = ?,`thumb` = ?,`zipFileUrl` = ?,`frameCollageCategoryId` = ?,`isDownloaded` = ?,`listPartImage` = ?,`isUpdate` = ? WHERE `id` = ?";
      }

      @Override
      public void i(final ts6 statement, final FrameCollage entity) {
        statement.I(1, entity.getId());
        statement.I(2, entity.getName());
        statement.k0(3, entity.getParentWidth());
        statement.k0(4, entity.getParentHeight());
        statement.I(5, entity.getImageThumbUrl());
        statement.I(6, entity.getThumb());
        statement.I(7, entity.getZipFileUrl());
        statement.I(8, entity.getFrameCollageCategoryId());
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.k0(9, _tmp);
        final String _tmp_1 = Converters.INSTANCE.fromPartImageList(entity.getListPartImage());
        statement.I(10, _tmp_1);
        final int _tmp_2 = entity.isUpdate() ? 1 : 0;
        statement.k0(11, _tmp_2);
        // Position 12 feeds the WHERE clause with the same id bound at position 1. The row is
        // found by the entity's current id and its id column is rewritten with that same value. An
        // entity whose id was changed targets the row with the new id, or none.
        statement.I(12, entity.getId());
      }
    };
    // Despite the field name, this deletes only the row whose id is bound at position 1.
    this.__preparedStmtOfDeleteAll = new a96(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM frame_collage WHERE id =?";
        return _query;
      }
    };
    // Has no WHERE clause, so it clears the whole table.
    this.__preparedStmtOfDeleteAll_1 = new a96(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM frame_collage";
        return _query;
      }
    };
  }

  // Accessors used by the callables that live in their own class files.
  public static qt5 getDb(final FrameCollageDao_Impl impl) {
    return impl.__db;
  }

  public static dr1<FrameCollage> getDeletionAdapter(final FrameCollageDao_Impl impl) {
    return impl.__deletionAdapterOfFrameCollage;
  }

  public static dr1<FrameCollage> getUpdateAdapter(final FrameCollageDao_Impl impl) {
    return impl.__updateAdapterOfFrameCollage;
  }

  // Converters is reached directly through INSTANCE, so no converter is listed. EMPTY_LIST is a
  // shared immutable list.
  public static List getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  @Override
  public long insert(final FrameCollage collage) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfFrameCollage.k(collage);
      // Reached only when the write returned without throwing. The finally runs on every path.
      __db.C();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public List<Long> insertAll(final List<FrameCollage> collages) {
    __db.d();
    __db.e();
    try {
      // The whole list goes through one e()/i() bracket, so a throw on any entity skips C() for
      // all of them.
      List<Long> _result = __insertionAdapterOfFrameCollage.l(collages);
      __db.C();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public Object update(final FrameCollage collage, final iw0 continuation) {
    // Unlike insert and deleteById, the work is handed to ny0.b with the continuation, so the
    // result comes back as an Object rather than a count.
    return ny0.b(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.e();
        try {
          int _result = __updateAdapterOfFrameCollage.j(collage);
          __db.C();
          return _result;
        } finally {
          __db.i();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteById(final String frameId) {
    __db.d();
    // A statement is fetched on each call and handed back through h in the outer finally, after
    // the inner bracket has closed.
    final ts6 _stmt = __preparedStmtOfDeleteAll.b();
    _stmt.I(1, frameId);
    try {
      __db.e();
      try {
        _stmt.Q();
        __db.C();
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public Object processById(final String id, final iw0 continuation) {
    // Calls the interface default directly, without the rt5.d wrapper that saveCollages and
    // saveCollage use.
    return FrameCollageDao.DefaultImpls.processById(this, id, continuation);
  }

  @Override
  public Object saveCollages(final String id, final List collages, final iw0 continuation) {
    // The default implementation gets the continuation supplied by rt5.d, not the caller's.
    return rt5.d(__db, transactionContinuation -> doSaveCollages(id, collages, (iw0) transactionContinuation), continuation);
  }

  private Object doSaveCollages(final String id, final List collages, final iw0 continuation) {
    return FrameCollageDao.DefaultImpls.saveCollages(this, id, collages, continuation);
  }

  @Override
  public Object saveCollage(final FrameCollage collage, final iw0 continuation) {
    return rt5.d(__db, transactionContinuation -> doSaveCollage(collage, (iw0) transactionContinuation), continuation);
  }

  public final Object doSaveCollage(final FrameCollage collage, final iw0 continuation) {
    return FrameCollageDao.DefaultImpls.saveCollage(this, collage, continuation);
  }

  @Override
  public Object findById(final String frameId, final iw0 continuation) {
    // Yields the first matching row, or null when no row has this id.
    final String _sql = "SELECT * FROM frame_collage WHERE id =?";
    final ut5 _statement = ut5.e(_sql, 1);
    int _argIndex = 1;
    _statement.I(_argIndex, frameId);
    final CancellationSignal _cancellationSignal = f31.a();
    return ny0.a(__db, false, _cancellationSignal, new Callable<FrameCollage>() {
      @Override
      public FrameCollage call() throws Exception {
        final Cursor _cursor = f31.c(__db, _statement, false, null);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter.
          final int _cursorIndexOfId = t11.e(_cursor, "id");
          final int _cursorIndexOfName = t11.e(_cursor, "name");
          final int _cursorIndexOfParentWidth = t11.e(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = t11.e(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = t11.e(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = t11.e(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = t11.e(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = t11.e(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = t11.e(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = t11.e(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = t11.e(_cursor, "isUpdate");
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
          _statement.j();
        }
      }
    }, continuation);
  }

  @Override
  public Object countByCategoryId(final String categoryId, final iw0 continuation) {
    // COUNT(*) always yields one row. The 0 fallback still keeps the result a non-null Integer if
    // the cursor comes back empty.
    final String _sql = "SELECT COUNT(*) FROM frame_collage WHERE frameCollageCategoryId =?";
    final ut5 _statement = ut5.e(_sql, 1);
    int _argIndex = 1;
    _statement.I(_argIndex, categoryId);
    final CancellationSignal _cancellationSignal = f31.a();
    return ny0.a(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = f31.c(__db, _statement, false, null);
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
          _statement.j();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByIdAndDownloaded(final String name, final boolean isDownloaded, final iw0 continuation) {
    // The first argument, though named name, is matched against the id column. The boolean is
    // bound as 1 or 0, the same way the insert adapter stores isDownloaded.
    final String _sql = "SELECT * FROM frame_collage WHERE id =? AND isDownloaded =?";
    final ut5 _statement = ut5.e(_sql, 2);
    int _argIndex = 1;
    _statement.I(_argIndex, name);
    _argIndex = 2;
    final int _tmp = isDownloaded ? 1 : 0;
    _statement.k0(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = f31.a();
    return ny0.a(__db, false, _cancellationSignal, new Callable<FrameCollage>() {
      @Override
      public FrameCollage call() throws Exception {
        final Cursor _cursor = f31.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = t11.e(_cursor, "id");
          final int _cursorIndexOfName = t11.e(_cursor, "name");
          final int _cursorIndexOfParentWidth = t11.e(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = t11.e(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = t11.e(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = t11.e(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = t11.e(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = t11.e(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = t11.e(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = t11.e(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = t11.e(_cursor, "isUpdate");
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
          _statement.j();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData observeByCategoryId(final String categoryName) {
    // The argument named categoryName is compared with frameCollageCategoryId.
    final String _sql = "SELECT * FROM frame_collage WHERE frameCollageCategoryId =?";
    final ut5 _statement = ut5.e(_sql, 1);
    int _argIndex = 1;
    _statement.I(_argIndex, categoryName);
    return __db.m().e(new String[] {"frame_collage"}, false, new Callable<List<FrameCollage>>() {
      @Override
      public List<FrameCollage> call() throws Exception {
        final Cursor _cursor = f31.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = t11.e(_cursor, "id");
          final int _cursorIndexOfName = t11.e(_cursor, "name");
          final int _cursorIndexOfParentWidth = t11.e(_cursor, "parentWidth");
          final int _cursorIndexOfParentHeight = t11.e(_cursor, "parentHeight");
          final int _cursorIndexOfImageThumbUrl = t11.e(_cursor, "imageThumbUrl");
          final int _cursorIndexOfThumb = t11.e(_cursor, "thumb");
          final int _cursorIndexOfZipFileUrl = t11.e(_cursor, "zipFileUrl");
          final int _cursorIndexOfFrameCollageCategoryId = t11.e(_cursor, "frameCollageCategoryId");
          final int _cursorIndexOfIsDownloaded = t11.e(_cursor, "isDownloaded");
          final int _cursorIndexOfListPartImage = t11.e(_cursor, "listPartImage");
          final int _cursorIndexOfIsUpdate = t11.e(_cursor, "isUpdate");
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
        _statement.j();
      }
    });
  }
}

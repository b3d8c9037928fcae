package com.dorvetor.flowerframe.api.database.preset;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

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
 * Each write runs between __db.e() and __db.i(), with __db.C() reached only after the statement
 * call succeeds. i() is in finally, so it runs on every path.
 */
public final class PresetCategoryDao_Impl implements PresetCategoryDao {
   private final qt5 __db;

   private final er1 __insertionAdapterOfTextPresetCategory;

   private final dr1 __deletionAdapterOfTextPresetCategory;

   private final dr1 __updateAdapterOfTextPresetCategory;

   private final a96 __preparedStmtOfDeleteAll;

   public PresetCategoryDao_Impl(qt5 __db) {
      this.__db = __db;
      this.__insertionAdapterOfTextPresetCategory = new er1(__db) {
         @Override
         public String e() {
            // OR IGNORE: a row whose id already exists is skipped, the stored row stays unchanged,
            // and no error is raised.
            return "INSERT OR IGNORE INTO `preset_category` (`id`,`language`,`iconRes`,`textRes`,`name`,`priority`,`logoUrl`,`logoThumbnailUrl`,`totalItems`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(ts6 statement, TextPresetCategory entity) {
            // Placeholder positions are 1-based and follow the column list in the SQL above.
            // Reordering one side without the other puts values into the wrong columns.
            statement.I(1, entity.getId());
            statement.I(2, entity.getLanguage());
            statement.k0(3, entity.getIconRes());
            statement.k0(4, entity.getTextRes());
            statement.I(5, entity.getName());
            statement.k0(6, entity.getPriority());
            // logoUrl and logoThumbnailUrl are the only columns with a NULL branch. The other
            // strings and ints are bound as their getters return them.
            if (entity.getLogoUrl() == null) {
               statement.X0(7);
            } else {
               statement.I(7, entity.getLogoUrl());
            }
            if (entity.getLogoThumbnailUrl() == null) {
               statement.X0(8);
            } else {
               statement.I(8, entity.getLogoThumbnailUrl());
            }
            statement.k0(9, entity.getTotalItems());
         }
      };
      this.__deletionAdapterOfTextPresetCategory = new dr1(__db) {
         @Override
         public String e() {
            // The delete matches by id alone, so the entity's other fields play no part.
            return "DELETE FROM `preset_category` WHERE `id` = ?";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(ts6 statement, TextPresetCategory entity) {
            statement.I(1, entity.getId());
         }
      };
      this.__updateAdapterOfTextPresetCategory = new dr1(__db) {
         @Override
         public String e() {
            // Nine SET placeholders plus the WHERE id make ten bindings in all. Adding a column to
            // the SET list shifts the WHERE position.
            return "UPDATE OR ABORT `preset_category` SET `id` = ?,`language` = ?,`iconRes` = ?,`textRes` = ?,`name` = ?,`priority` = ?,`logoUrl` = ?,`logoThumbnailUrl` = ?,`totalItems` = ? WHERE `id` = ?";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(ts6 statement, TextPresetCategory entity) {
            statement.I(1, entity.getId());
            statement.I(2, entity.getLanguage());
            statement.k0(3, entity.getIconRes());
            statement.k0(4, entity.getTextRes());
            statement.I(5, entity.getName());
            statement.k0(6, entity.getPriority());
            if (entity.getLogoUrl() == null) {
               statement.X0(7);
            } else {
               statement.I(7, entity.getLogoUrl());
            }
            if (entity.getLogoThumbnailUrl() == null) {
               statement.X0(8);
            } else {
               statement.I(8, entity.getLogoThumbnailUrl());
            }
            statement.k0(9, entity.getTotalItems());
            // Both the SET id and the WHERE id come from getId(). The update therefore only
            // reaches a row that already holds that id and leaves the id unchanged.
            statement.I(10, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteAll = new a96(__db) {
         @Override
         public String e() {
            // There is no WHERE clause, so every row of preset_category is removed.
            return "DELETE FROM preset_category";
         }
      };
   }

   // Accessors used by the callables declared in separate classes of this package.
   public static qt5 db(PresetCategoryDao_Impl impl) {
      return impl.__db;
   }

   public static dr1 deletionAdapter(PresetCategoryDao_Impl impl) {
      return impl.__deletionAdapterOfTextPresetCategory;
   }

   /**
    * This is a shared immutable list, so adding to it throws UnsupportedOperationException.
    */
   public static List getEmptyList() {
      return Collections.EMPTY_LIST;
   }

   private Object insertAllDefault(List categories, iw0 $completion) {
      return PresetCategoryDao.DefaultImpls.insertAll(this, categories, $completion);
   }

   @Override
   public Object insertAll(List categories,
         iw0 $completion) {
      // The body is PresetCategoryDao.DefaultImpls.insertAll, run through rt5.d with __db and the
      // continuation that rt5.d passes in.
      return rt5.d(__db, (__continuation) -> {
         return this.insertAllDefault(categories, (iw0) __continuation);
      }, $completion);
   }

   @Override
   public long insert(TextPresetCategory entity) {
      // d() sits outside the try, so if it throws, neither e() nor i() runs.
      this.__db.d();
      this.__db.e();
      long aLong;
      try {
         aLong = __insertionAdapterOfTextPresetCategory.k(entity);
         this.__db.C();
      } finally {
         this.__db.i();
      }
      return aLong;
   }

   @Override
   public List<Long> insertAll(List entity) {
      this.__db.d();
      this.__db.e();
      List<Long> idsList;
      try {
         // The whole list goes through one l call inside a single e()/i() pair. If l throws, C()
         // is skipped for the entire call.
         idsList = __insertionAdapterOfTextPresetCategory.l(entity);
         this.__db.C();
      } finally {
         this.__db.i();
      }
      return idsList;
   }

   @Override
   public Object update(TextPresetCategory any,
         iw0 $completion) {
      // The int from j is boxed and becomes the callable's result. C() runs only after j returns.
      return ny0.b(__db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            __db.e();
            try {
               int nObject = __updateAdapterOfTextPresetCategory.j(any);
               __db.C();
               return nObject;
            } finally {
               __db.i();
            }
         }
      }, $completion);
   }

   @Override
   public void deleteAll() {
      this.__db.d();
      // _stmt is taken before the outer try and passed to h in the outer finally. This happens on
      // every path, including when e(), Q(), C() or i() throws.
      final ts6 _stmt = __preparedStmtOfDeleteAll.b();
      try {
         this.__db.e();
         try {
            _stmt.Q();
            this.__db.C();
         } finally {
            this.__db.i();
         }
      } finally {
         __preparedStmtOfDeleteAll.h(_stmt);
      }
   }

   @Override
   public LiveData<List<TextPresetCategory>> observeAll() {
      // Rows with equal priority have no guaranteed relative order in SQLite.
      final ut5 _statement = ut5.e("SELECT * FROM preset_category ORDER BY priority ASC", 0);
      return __db.m().e(new String[]{"preset_category"}, false, new Callable<List<TextPresetCategory>>() {
         // The cursor is closed in finally, including when a column lookup or a row read throws.
         @Override
         public List<TextPresetCategory> call() throws Exception {
            Cursor _cursor = f31.c(__db, _statement, false, null);
            try {
               int _cursorIndexOfId = t11.e(_cursor, "id");
               int _cursorIndexOfLanguage = t11.e(_cursor, "language");
               int _cursorIndexOfIconRes = t11.e(_cursor, "iconRes");
               int _cursorIndexOfTextRes = t11.e(_cursor, "textRes");
               int _cursorIndexOfName = t11.e(_cursor, "name");
               int _cursorIndexOfPriority = t11.e(_cursor, "priority");
               int _cursorIndexOfLogoUrl = t11.e(_cursor, "logoUrl");
               int _cursorIndexOfLogoThumbnailUrl = t11.e(_cursor, "logoThumbnailUrl");
               int _cursorIndexOfTotalItems = t11.e(_cursor, "totalItems");
               // The initial capacity comes from the row count. An empty table yields an empty
               // list, never null.
               List<TextPresetCategory> _result = new ArrayList<TextPresetCategory>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TextPresetCategory _item;
                  final int _tmpIconRes;
                  final int _tmpTextRes;
                  final String _tmpName;
                  final int _tmpPriority;
                  final String _tmpLogoUrl;
                  final String _tmpLogoThumbnailUrl;
                  _item = new TextPresetCategory();
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  _item.setId(_tmpId);
                  final String _tmpLanguage;
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  _item.setLanguage(_tmpLanguage);
                  _tmpIconRes = _cursor.getInt(_cursorIndexOfIconRes);
                  _item.setIconRes(_tmpIconRes);
                  _tmpTextRes = _cursor.getInt(_cursorIndexOfTextRes);
                  _item.setTextRes(_tmpTextRes);
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  _item.setName(_tmpName);
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  _item.setPriority(_tmpPriority);
                  // A NULL URL stays null. The int columns have no such check and are read
                  // straight with getInt.
                  if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                     _tmpLogoUrl = null;
                  } else {
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                  }
                  _item.setLogoUrl(_tmpLogoUrl);
                  if (_cursor.isNull(_cursorIndexOfLogoThumbnailUrl)) {
                     _tmpLogoThumbnailUrl = null;
                  } else {
                     _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
                  }
                  _item.setLogoThumbnailUrl(_tmpLogoThumbnailUrl);
                  final int _tmpTotalItems;
                  _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                  _item.setTotalItems(_tmpTotalItems);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // The statement is released here rather than at the end of call(), so call() can run
         // repeatedly on the same statement.
         @Override
         public void finalize() {
            _statement.j();
         }
      });
   }

   @Override
   public Object getAll(iw0 $completion) {
      final ut5 _statement = ut5.e("SELECT * FROM preset_category ORDER BY priority ASC", 0);
      final CancellationSignal _cancellationSignal = f31.a();
      return ny0.a(__db, false, _cancellationSignal, new Callable<List<TextPresetCategory>>() {
         @Override
         public List<TextPresetCategory> call() throws Exception {
            Cursor _cursor = f31.c(__db, _statement, false, null);
            try {
               int _cursorIndexOfId = t11.e(_cursor, "id");
               int _cursorIndexOfLanguage = t11.e(_cursor, "language");
               int _cursorIndexOfIconRes = t11.e(_cursor, "iconRes");
               int _cursorIndexOfTextRes = t11.e(_cursor, "textRes");
               int _cursorIndexOfName = t11.e(_cursor, "name");
               int _cursorIndexOfPriority = t11.e(_cursor, "priority");
               int _cursorIndexOfLogoUrl = t11.e(_cursor, "logoUrl");
               int _cursorIndexOfLogoThumbnailUrl = t11.e(_cursor, "logoThumbnailUrl");
               int _cursorIndexOfTotalItems = t11.e(_cursor, "totalItems");
               List<TextPresetCategory> _result = new ArrayList<TextPresetCategory>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final TextPresetCategory _item;
                  final int _tmpIconRes;
                  final int _tmpTextRes;
                  final String _tmpName;
                  final int _tmpPriority;
                  final String _tmpLogoUrl;
                  final String _tmpLogoThumbnailUrl;
                  _item = new TextPresetCategory();
                  final String _tmpId;
                  _tmpId = _cursor.getString(_cursorIndexOfId);
                  _item.setId(_tmpId);
                  final String _tmpLanguage;
                  _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                  _item.setLanguage(_tmpLanguage);
                  _tmpIconRes = _cursor.getInt(_cursorIndexOfIconRes);
                  _item.setIconRes(_tmpIconRes);
                  _tmpTextRes = _cursor.getInt(_cursorIndexOfTextRes);
                  _item.setTextRes(_tmpTextRes);
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                  _item.setName(_tmpName);
                  _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
                  _item.setPriority(_tmpPriority);
                  if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                     _tmpLogoUrl = null;
                  } else {
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                  }
                  _item.setLogoUrl(_tmpLogoUrl);
                  if (_cursor.isNull(_cursorIndexOfLogoThumbnailUrl)) {
                     _tmpLogoThumbnailUrl = null;
                  } else {
                     _tmpLogoThumbnailUrl = _cursor.getString(_cursorIndexOfLogoThumbnailUrl);
                  }
                  _item.setLogoThumbnailUrl(_tmpLogoThumbnailUrl);
                  final int _tmpTotalItems;
                  _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
                  _item.setTotalItems(_tmpTotalItems);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
               // Unlike observeAll, this callable releases _statement after its query, so it
               // serves a single call only.
               _statement.j();
            }
         }
      }, $completion);
   }
}

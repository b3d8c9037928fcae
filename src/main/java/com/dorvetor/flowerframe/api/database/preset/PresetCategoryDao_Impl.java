package com.dorvetor.flowerframe.api.database.preset;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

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
 * Each write runs between __db.beginTransaction() and __db.endTransaction(), with __db.setTransactionSuccessful() reached only after the statement
 * call succeeds. i() is in finally, so it runs on every path.
 */
public final class PresetCategoryDao_Impl implements PresetCategoryDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter __insertionAdapterOfTextPresetCategory;

   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTextPresetCategory;

   private final EntityDeletionOrUpdateAdapter __updateAdapterOfTextPresetCategory;

   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   public PresetCategoryDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTextPresetCategory = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // OR IGNORE: a row whose id already exists is skipped, the stored row stays unchanged,
            // and no error is raised.
            return "INSERT OR IGNORE INTO `preset_category` (`id`,`language`,`iconRes`,`textRes`,`name`,`priority`,`logoUrl`,`logoThumbnailUrl`,`totalItems`) VALUES (?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(SupportSQLiteStatement statement, TextPresetCategory entity) {
            // Placeholder positions are 1-based and follow the column list in the SQL above.
            // Reordering one side without the other puts values into the wrong columns.
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getLanguage());
            statement.bindLong(3, entity.getIconRes());
            statement.bindLong(4, entity.getTextRes());
            statement.bindString(5, entity.getName());
            statement.bindLong(6, entity.getPriority());
            // logoUrl and logoThumbnailUrl are the only columns with a NULL branch. The other
            // strings and ints are bound as their getters return them.
            if (entity.getLogoUrl() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getLogoUrl());
            }
            if (entity.getLogoThumbnailUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLogoThumbnailUrl());
            }
            statement.bindLong(9, entity.getTotalItems());
         }
      };
      this.__deletionAdapterOfTextPresetCategory = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // The delete matches by id alone, so the entity's other fields play no part.
            return "DELETE FROM `preset_category` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(SupportSQLiteStatement statement, TextPresetCategory entity) {
            statement.bindString(1, entity.getId());
         }
      };
      this.__updateAdapterOfTextPresetCategory = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // Nine SET placeholders plus the WHERE id make ten bindings in all. Adding a column to
            // the SET list shifts the WHERE position.
            return "UPDATE OR ABORT `preset_category` SET `id` = ?,`language` = ?,`iconRes` = ?,`textRes` = ?,`name` = ?,`priority` = ?,`logoUrl` = ?,`logoThumbnailUrl` = ?,`totalItems` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (TextPresetCategory) entity);
         }

         public void bind(SupportSQLiteStatement statement, TextPresetCategory entity) {
            statement.bindString(1, entity.getId());
            statement.bindString(2, entity.getLanguage());
            statement.bindLong(3, entity.getIconRes());
            statement.bindLong(4, entity.getTextRes());
            statement.bindString(5, entity.getName());
            statement.bindLong(6, entity.getPriority());
            if (entity.getLogoUrl() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getLogoUrl());
            }
            if (entity.getLogoThumbnailUrl() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLogoThumbnailUrl());
            }
            statement.bindLong(9, entity.getTotalItems());
            // Both the SET id and the WHERE id come from getId(). The update therefore only
            // reaches a row that already holds that id and leaves the id unchanged.
            statement.bindString(10, entity.getId());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // There is no WHERE clause, so every row of preset_category is removed.
            return "DELETE FROM preset_category";
         }
      };
   }

   // Accessors used by the callables declared in separate classes of this package.
   public static RoomDatabase db(PresetCategoryDao_Impl impl) {
      return impl.__db;
   }

   public static EntityDeletionOrUpdateAdapter deletionAdapter(PresetCategoryDao_Impl impl) {
      return impl.__deletionAdapterOfTextPresetCategory;
   }

   /**
    * This is a shared immutable list, so adding to it throws UnsupportedOperationException.
    */
   public static List getEmptyList() {
      return Collections.EMPTY_LIST;
   }

   private Object deleteAndInsertDefault(List categories, Continuation $completion) {
      return PresetCategoryDao.DefaultImpls.deleteAndInsert(this, categories, $completion);
   }

   @Override
   public Object deleteAndInsert(List categories,
         Continuation $completion) {
      // The body is PresetCategoryDao.DefaultImpls.deleteAndInsert, run through withTransaction
      // with __db and the continuation that withTransaction passes in.
      return RoomDatabaseKt.withTransaction(__db, (__continuation) -> {
         return this.deleteAndInsertDefault(categories, (Continuation) __continuation);
      }, $completion);
   }

   @Override
   public Object delete(TextPresetCategory category, Continuation $completion) {
      // The delete body is in PresetCategoryDao_Impl$5. true runs it as a transaction.
      PresetCategoryDao_Impl$5 callable = new PresetCategoryDao_Impl$5();
      callable.dao = this;
      callable.entity = category;
      return CoroutinesRoom.execute(__db, true, callable, $completion);
   }

   @Override
   public long insert(TextPresetCategory entity) {
      // assertNotSuspendingTransaction() sits outside the try, so if it throws, neither beginTransaction() nor endTransaction() runs.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      long aLong;
      try {
         aLong = __insertionAdapterOfTextPresetCategory.insertAndReturnId(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
      return aLong;
   }

   @Override
   public List<Long> insertAll(List entity) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      List<Long> idsList;
      try {
         // The whole list goes through one insertAndReturnIdsList call inside a single begin/end pair. If it throws, setTransactionSuccessful()
         // is skipped for the entire call.
         idsList = __insertionAdapterOfTextPresetCategory.insertAndReturnIdsList(entity);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
      return idsList;
   }

   @Override
   public Object update(TextPresetCategory any,
         Continuation $completion) {
      // The int from handle is boxed and becomes the callable's result. setTransactionSuccessful() runs only after handle returns.
      return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            __db.beginTransaction();
            try {
               int nObject = __updateAdapterOfTextPresetCategory.handle(any);
               __db.setTransactionSuccessful();
               return nObject;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // _stmt is taken before the outer try and passed to release in the outer finally. This happens on
      // every path, including when beginTransaction(), executeUpdateDelete(), setTransactionSuccessful() or endTransaction() throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
         this.__db.beginTransaction();
         try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
         } finally {
            this.__db.endTransaction();
         }
      } finally {
         __preparedStmtOfDeleteAll.release(_stmt);
      }
   }

   @Override
   public LiveData<List<TextPresetCategory>> observeAll() {
      // Rows with equal priority have no guaranteed relative order in SQLite.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preset_category ORDER BY priority ASC", 0);
      return __db.getInvalidationTracker().createLiveData(new String[]{"preset_category"}, false, new Callable<List<TextPresetCategory>>() {
         // The cursor is closed in finally, including when a column lookup or a row read throws.
         @Override
         public List<TextPresetCategory> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            _statement.release();
         }
      });
   }

   @Override
   public Object getAll(Continuation $completion) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM preset_category ORDER BY priority ASC", 0);
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TextPresetCategory>>() {
         @Override
         public List<TextPresetCategory> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
               _statement.release();
            }
         }
      }, $completion);
   }
}

package com.dorvetor.flowerframe.api.database.imageerror;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.imageerror.ImageError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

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

public final class ImageErrorDao_Impl implements ImageErrorDao {
   private final RoomDatabase __db;

   private final EntityInsertionAdapter __insertionAdapterOfImageError;

   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImageError;

   private final EntityDeletionOrUpdateAdapter __updateAdapterOfImageError;

   public ImageErrorDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfImageError = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // OR IGNORE means inserting a path that is already stored leaves the existing row as
            // it is and raises no error.
            return "INSERT OR IGNORE INTO `image_error` (`path`) VALUES (?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(SupportSQLiteStatement statement, ImageError entity) {
            // This is the only placeholder. Path is both the inserted value and the key that the
            // delete and update below match on.
            statement.bindString(1, entity.getPath());
         }
      };
      this.__deletionAdapterOfImageError = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `image_error` WHERE `path` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(SupportSQLiteStatement statement, ImageError entity) {
            statement.bindString(1, entity.getPath());
         }
      };
      this.__updateAdapterOfImageError = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // The same path fills both the SET and the WHERE placeholder, so the only row touched
            // is the one already holding the entity's path.
            return "UPDATE OR ABORT `image_error` SET `path` = ? WHERE `path` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(SupportSQLiteStatement statement, ImageError entity) {
            statement.bindString(1, entity.getPath());
            statement.bindString(2, entity.getPath());
         }
      };
   }

   // Accessors used by the callables declared in separate classes of this package.
   public static RoomDatabase db(ImageErrorDao_Impl impl) {
      return impl.__db;
   }

   public static EntityDeletionOrUpdateAdapter deletionAdapter(ImageErrorDao_Impl impl) {
      return impl.__deletionAdapterOfImageError;
   }

   public static List getEmptyList() {
      // This is a shared immutable list, so any attempt to add to it throws
      // UnsupportedOperationException.
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertNewImageError(ImageError imageError, Continuation $completion) {
      // The body is ImageErrorDao.DefaultImpls.insertNewImageError, run through withTransaction with __db and the
      // continuation that withTransaction passes in.
      return RoomDatabaseKt.withTransaction(__db, (__continuation) -> {
         return this.insertDefault(imageError, (Continuation) __continuation);
      }, $completion);
   }

   public final Object insertDefault(ImageError imageError, Continuation $completion) {
      return ImageErrorDao.DefaultImpls.insertNewImageError(this, imageError, $completion);
   }

   @Override
   public long insert(ImageError entity) {
      // assertNotSuspendingTransaction() sits outside the try, so if it throws, neither beginTransaction() nor endTransaction() is reached.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      long aLong;
      try {
         aLong = __insertionAdapterOfImageError.insertAndReturnId(entity);
         // setTransactionSuccessful() is reached only when insertAndReturnId returns normally. On an exception setTransactionSuccessful() is skipped and endTransaction() in
         // finally still runs.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
      return aLong;
   }

   @Override
   public List<Long> insertAll(List entities) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();
      List<Long> idsList;
      try {
         idsList = __insertionAdapterOfImageError.insertAndReturnIdsList(entities);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
      return idsList;
   }

   @Override
   public Object delete(ImageError imageError, Continuation $completion) {
      // The delete body is in ImageErrorDao_Impl$4. true runs it as a transaction.
      ImageErrorDao_Impl$4 callable = new ImageErrorDao_Impl$4();
      callable.dao = this;
      callable.entity = imageError;
      return CoroutinesRoom.execute(__db, true, callable, $completion);
   }

   @Override
   public Object update(ImageError any, Continuation $completion) {
      return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            __db.beginTransaction();
            try {
               int nObject = __updateAdapterOfImageError.handle(any);
               __db.setTransactionSuccessful();
               return nObject;
            } finally {
               __db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public LiveData<List<ImageError>> observeAll() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM image_error", 0);
      return __db.getInvalidationTracker().createLiveData(new String[]{"image_error"}, false, new Callable<List<ImageError>>() {
         @Override
         public List<ImageError> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
               int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
               // The initial capacity comes from the row count. Zero rows gives an empty list,
               // never null.
               List<ImageError> _result = new ArrayList<ImageError>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final ImageError _item;
                  final String _tmpPath;
                  _tmpPath = _cursor.getString(_cursorIndexOfPath);
                  _item = new ImageError(_tmpPath);
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }

         // The statement is released here rather than at the end of call(), so call() can run more
         // than once on the same statement.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }
}

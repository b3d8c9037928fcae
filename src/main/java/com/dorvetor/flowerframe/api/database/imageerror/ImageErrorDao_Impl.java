package com.dorvetor.flowerframe.api.database.imageerror;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.dorvetor.flowerframe.api.model.imageerror.ImageError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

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

public final class ImageErrorDao_Impl implements ImageErrorDao {
   private final qt5 __db;

   private final er1 __insertionAdapterOfImageError;

   private final dr1 __deletionAdapterOfImageError;

   private final dr1 __updateAdapterOfImageError;

   public ImageErrorDao_Impl(qt5 __db) {
      this.__db = __db;
      this.__insertionAdapterOfImageError = new er1(__db) {
         @Override
         public String e() {
            // OR IGNORE means inserting a path that is already stored leaves the existing row as
            // it is and raises no error.
            return "INSERT OR IGNORE INTO `image_error` (`path`) VALUES (?)";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(ts6 statement, ImageError entity) {
            // This is the only placeholder. Path is both the inserted value and the key that the
            // delete and update below match on.
            statement.I(1, entity.getPath());
         }
      };
      this.__deletionAdapterOfImageError = new dr1(__db) {
         @Override
         public String e() {
            return "DELETE FROM `image_error` WHERE `path` = ?";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(ts6 statement, ImageError entity) {
            statement.I(1, entity.getPath());
         }
      };
      this.__updateAdapterOfImageError = new dr1(__db) {
         @Override
         public String e() {
            // The same path fills both the SET and the WHERE placeholder, so the only row touched
            // is the one already holding the entity's path.
            return "UPDATE OR ABORT `image_error` SET `path` = ? WHERE `path` = ?";
         }

         @Override
         public void i(ts6 statement, Object entity) {
            bind(statement, (ImageError) entity);
         }

         public void bind(ts6 statement, ImageError entity) {
            statement.I(1, entity.getPath());
            statement.I(2, entity.getPath());
         }
      };
   }

   // Accessors used by the callables declared in separate classes of this package.
   public static qt5 db(ImageErrorDao_Impl impl) {
      return impl.__db;
   }

   public static dr1 deletionAdapter(ImageErrorDao_Impl impl) {
      return impl.__deletionAdapterOfImageError;
   }

   public static List getEmptyList() {
      // This is a shared immutable list, so any attempt to add to it throws
      // UnsupportedOperationException.
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertSuspend(ImageError imageError, iw0 $completion) {
      // The body is ImageErrorDao.DefaultImpls.insertSuspend, run through rt5.d with __db and the
      // continuation that rt5.d passes in.
      return rt5.d(__db, (__continuation) -> {
         return this.insertDefault(imageError, (iw0) __continuation);
      }, $completion);
   }

   public final Object insertDefault(ImageError imageError, iw0 $completion) {
      return ImageErrorDao.DefaultImpls.insertSuspend(this, imageError, $completion);
   }

   @Override
   public long insert(ImageError entity) {
      // d() sits outside the try, so if it throws, neither e() nor i() is reached.
      this.__db.d();
      this.__db.e();
      long aLong;
      try {
         aLong = __insertionAdapterOfImageError.k(entity);
         // C() is reached only when k returns normally. On an exception C() is skipped and i() in
         // finally still runs.
         this.__db.C();
      } finally {
         this.__db.i();
      }
      return aLong;
   }

   @Override
   public Object update(ImageError any, iw0 $completion) {
      return ny0.b(__db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            __db.e();
            try {
               int nObject = __updateAdapterOfImageError.j(any);
               __db.C();
               return nObject;
            } finally {
               __db.i();
            }
         }
      }, $completion);
   }

   @Override
   public LiveData<List<ImageError>> observeAll() {
      final ut5 _statement = ut5.e("SELECT * FROM image_error", 0);
      return __db.m().e(new String[]{"image_error"}, false, new Callable<List<ImageError>>() {
         @Override
         public List<ImageError> call() throws Exception {
            Cursor _cursor = f31.c(__db, _statement, false, null);
            try {
               int _cursorIndexOfPath = t11.e(_cursor, "path");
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
            _statement.j();
         }
      });
   }
}

package com.dorvetor.flowerframe.api.database.framecollage;

import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Deletes one collage inside a transaction.
class FrameCollageDao_Impl$6 implements Callable<Unit> {
  /**
   * Both fields are set by whoever creates this callable and are used as they are.
   */
  FrameCollage collage;

  FrameCollageDao_Impl dao;

  @Override
  public Unit call() throws Exception {
    FrameCollageDao_Impl.getDb(dao).beginTransaction();
    try {
      // The count from handle is discarded, and Unit.INSTANCE is returned whether or not a row matched.
      FrameCollageDao_Impl.getDeletionAdapter(dao).handle(collage);
      FrameCollageDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FrameCollageDao_Impl.getDb(dao).endTransaction();
    }
  }
}

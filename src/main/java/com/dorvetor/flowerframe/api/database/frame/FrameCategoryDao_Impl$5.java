/*
 * Carries one FrameCategory into a delete that CoroutinesRoom runs: call opens a transaction,
 * removes the row whose frameCategoryId matches through the owning DAO's deletion adapter, and
 * commits only if handle returns without throwing.
 */
package com.dorvetor.flowerframe.api.database.frame;

import com.dorvetor.flowerframe.api.model.frame.FrameCategory;

import java.util.concurrent.Callable;

import kotlin.Unit;

class FrameCategoryDao_Impl$5 implements Callable<Unit> {
  final FrameCategory val$frameCategory;

  FrameCategoryDao_Impl this$0;

  FrameCategoryDao_Impl$5(FrameCategoryDao_Impl this$0, FrameCategory val$frameCategory) {
    this.this$0 = this$0;
    this.val$frameCategory = val$frameCategory;
  }

  @Override
  public Unit call() throws Exception {
    FrameCategoryDao_Impl.getDb(this$0).beginTransaction();
    try {
      FrameCategoryDao_Impl.getDeletionAdapter(this$0).handle(val$frameCategory);
      FrameCategoryDao_Impl.getDb(this$0).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      FrameCategoryDao_Impl.getDb(this$0).endTransaction();
    }
  }
}

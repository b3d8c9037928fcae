package com.dorvetor.flowerframe.api.database.framecollage;

import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage;

import java.util.concurrent.Callable;

import unnamed.co7;

// Deletes one collage inside a transaction.
class FrameCollageDao_Impl$6 implements Callable<co7> {
  /**
   * Both fields are set by whoever creates this callable and are used as they are.
   */
  FrameCollage collage;

  FrameCollageDao_Impl dao;

  @Override
  public co7 call() throws Exception {
    FrameCollageDao_Impl.getDb(dao).e();
    try {
      // The count from j is discarded, and co7.a is returned whether or not a row matched.
      FrameCollageDao_Impl.getDeletionAdapter(dao).j(collage);
      FrameCollageDao_Impl.getDb(dao).C();
      return co7.a;
    } finally {
      FrameCollageDao_Impl.getDb(dao).i();
    }
  }
}

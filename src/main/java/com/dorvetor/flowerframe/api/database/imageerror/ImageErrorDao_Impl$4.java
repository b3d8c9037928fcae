package com.dorvetor.flowerframe.api.database.imageerror;

import com.dorvetor.flowerframe.api.model.imageerror.ImageError;

import java.util.concurrent.Callable;

import kotlin.Unit;

class ImageErrorDao_Impl$4 implements Callable<Unit> {
    ImageErrorDao_Impl dao;
    ImageError entity;

    @Override
    public Unit call() throws Exception {
        // The delete matches by path, and an absent path deletes no rows. Unit.INSTANCE is returned only
        // after handle and setTransactionSuccessful() complete.
        ImageErrorDao_Impl.db(dao).beginTransaction();
        try {
            ImageErrorDao_Impl.deletionAdapter(dao).handle(this.entity);
            ImageErrorDao_Impl.db(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ImageErrorDao_Impl.db(dao).endTransaction();
        }
    }
}

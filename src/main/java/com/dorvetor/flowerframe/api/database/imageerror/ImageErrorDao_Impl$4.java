package com.dorvetor.flowerframe.api.database.imageerror;

import com.dorvetor.flowerframe.api.model.imageerror.ImageError;

import java.util.concurrent.Callable;

import unnamed.co7;

class ImageErrorDao_Impl$4 implements Callable<co7> {
    ImageErrorDao_Impl dao;
    ImageError entity;

    @Override
    public co7 call() throws Exception {
        // The delete matches by path, and an absent path deletes no rows. co7.a is returned only
        // after j and C() complete.
        ImageErrorDao_Impl.db(dao).e();
        try {
            ImageErrorDao_Impl.deletionAdapter(dao).j(this.entity);
            ImageErrorDao_Impl.db(dao).C();
            return co7.a;
        } finally {
            ImageErrorDao_Impl.db(dao).i();
        }
    }
}

package com.dorvetor.flowerframe.api.database.preset;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

import java.util.concurrent.Callable;

import unnamed.co7;

class PresetCategoryDao_Impl$5 implements Callable<co7> {
    PresetCategoryDao_Impl dao;
    TextPresetCategory entity;

    @Override
    public co7 call() throws Exception {
        // The delete matches by id only, so an absent id deletes nothing. co7.a is returned only
        // after j and C() complete.
        PresetCategoryDao_Impl.db(dao).e();
        try {
            PresetCategoryDao_Impl.deletionAdapter(dao).j(this.entity);
            PresetCategoryDao_Impl.db(dao).C();
            return co7.a;
        } finally {
            PresetCategoryDao_Impl.db(dao).i();
        }
    }
}

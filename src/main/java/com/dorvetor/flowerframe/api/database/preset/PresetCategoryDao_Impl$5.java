package com.dorvetor.flowerframe.api.database.preset;

import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory;

import java.util.concurrent.Callable;

import kotlin.Unit;

class PresetCategoryDao_Impl$5 implements Callable<Unit> {
    PresetCategoryDao_Impl dao;
    TextPresetCategory entity;

    @Override
    public Unit call() throws Exception {
        // The delete matches by id only, so an absent id deletes nothing. Unit.INSTANCE is returned only
        // after handle and setTransactionSuccessful() complete.
        PresetCategoryDao_Impl.db(dao).beginTransaction();
        try {
            PresetCategoryDao_Impl.deletionAdapter(dao).handle(this.entity);
            PresetCategoryDao_Impl.db(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            PresetCategoryDao_Impl.db(dao).endTransaction();
        }
    }
}

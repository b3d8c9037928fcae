package com.dorvetor.flowerframe.api.database.background

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.background.Background

@Dao
interface BackgroundDao : BaseDao<Background> {

    @Query("SELECT COUNT(*) FROM background WHERE backgroundCategoryId = :backgroundCategoryId")
    suspend fun countByCategoryId(backgroundCategoryId: String): Int

    @Query("SELECT * FROM background")
    fun observeAll(): LiveData<List<Background>>

    @Query("DELETE FROM background WHERE backgroundCategoryId = :backgroundCategoryId")
    fun deleteByCategoryId(backgroundCategoryId: String)

    suspend fun isEmpty(backgroundCategoryId: String) = countByCategoryId(backgroundCategoryId) == 0

    /**
     * Replaces the backgrounds of one category; other categories are untouched.
     */
    @Transaction
    suspend fun deleteAndInsert(backgroundCategoryId: String, jsonObjects: List<Background>) {
        jsonObjects.forEach { it.backgroundCategoryId = backgroundCategoryId }
        deleteByCategoryId(backgroundCategoryId)
        insertAll(jsonObjects)
    }
}

/*
 * Room access to frame categories: observers get rows by ascending priority, and deleteAndInsert
 * swaps the whole table for a new list in one transaction, keeping no stored field.
 */
package com.dorvetor.flowerframe.api.database.frame

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.frame.FrameCategory

@Dao
interface FrameCategoryDao : BaseDao<FrameCategory> {

    @Query("SELECT COUNT(*) FROM frame_category")
    suspend fun count(): Int

    /**
     * The lowest priority value comes first.
     */
    @Query("SELECT * FROM frame_category ORDER BY priority ASC")
    fun observeAll(): LiveData<List<FrameCategory>>

    @Query("DELETE FROM frame_category")
    fun deleteAll()

    suspend fun isEmpty() = count() == 0

    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<FrameCategory>) {
        deleteAll()
        insertAll(jsonObjects)
    }
}

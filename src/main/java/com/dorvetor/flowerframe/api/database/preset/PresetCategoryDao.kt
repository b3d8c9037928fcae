/*
 * Room DAO for preset categories. Both reads return rows by ascending priority, once as a suspend
 * call or as LiveData. In deleteAndInsert, the delete and the insert commit or roll back together.
 */
package com.dorvetor.flowerframe.api.database.preset

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory

@Dao
interface PresetCategoryDao : BaseDao<TextPresetCategory> {

    @Query("DELETE FROM preset_category")
    fun deleteAll()

    @Query("SELECT * FROM preset_category ORDER BY priority ASC")
    fun observeAll(): LiveData<List<TextPresetCategory>>

    @Query("SELECT * FROM preset_category ORDER BY priority ASC")
    suspend fun getAll(): List<TextPresetCategory>

    /**
     * Replaces the whole table with the list.
     */
    @Transaction
    suspend fun deleteAndInsert(list: List<TextPresetCategory>) {
        // Clearing first means a category absent from the list is gone afterwards, not left
        // behind.
        deleteAll()
        insertAll(list)
    }
}

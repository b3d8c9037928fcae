/*
 * Stores frame collage categories and replaces them wholesale, keeping each category's stored
 * image path only while its image URL is unchanged; the lookups, delete and insert run in one
 * transaction.
 */
package com.dorvetor.flowerframe.api.database.framecollage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory

@Dao
interface FrameCollageCategoryDao : BaseDao<FrameCollageCategory> {

    @Query("SELECT COUNT(*) FROM frame_collage_category")
    suspend fun count(): Int

    /**
     * The highest position value is listed first.
     */
    @Query("SELECT * FROM frame_collage_category ORDER BY position DESC")
    fun observeAll(): LiveData<List<FrameCollageCategory>>

    @Query("SELECT * FROM frame_collage_category WHERE id = :frameCollageCategoryId")
    suspend fun findById(frameCollageCategoryId: String): FrameCollageCategory?

    @Query("DELETE FROM frame_collage_category")
    fun deleteAll()

    suspend fun isEmpty() = count() == 0

    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<FrameCollageCategory>) {
        jsonObjects.forEach {
            // Any stored row with the same id matches, downloaded or not; rows without a stored
            // match keep whatever imagePath they arrived with.
            findById(it.id)?.let { existingFrame ->
                // Clear the stored image path when the image URL differs, otherwise carry it over
                if (!it.isSameImageUrl(existingFrame.imageUrl)) {
                    it.imagePath = ""
                } else {
                    it.imagePath = existingFrame.imagePath

                }
            }
        }
        // Categories missing from the new list are removed.
        deleteAll()
        insertAll(jsonObjects)
    }
}

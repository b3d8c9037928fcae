/*
 * Keeps frame collages grouped by category id: counting, observing and bulk deletion work per
 * category, and deleteAndInsert replaces one category's rows with a new list while carrying over
 * local download data for collages already downloaded. deleteById removes a single row by id
 * whatever its category.
 */
package com.dorvetor.flowerframe.api.database.framecollage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage

@Dao
interface FrameCollageDao : BaseDao<FrameCollage> {

    @Query("SELECT COUNT(*) FROM frame_collage WHERE frameCollageCategoryId = :frameCollageCategoryId")
    suspend fun countByCategoryId(frameCollageCategoryId: String): Int

    @Query("SELECT * FROM frame_collage WHERE frameCollageCategoryId = :frameCollageCategoryId")
    fun observeByCategoryId(frameCollageCategoryId: String): LiveData<List<FrameCollage>>

    @Query("DELETE FROM frame_collage WHERE frameCollageCategoryId = :frameCollageCategoryId")
    fun deleteByCategoryId(frameCollageCategoryId: String)

    @Query("DELETE FROM frame_collage WHERE id = :frameCollageId")
    fun deleteById(frameCollageId: String)

    @Query("SELECT * FROM frame_collage WHERE id = :frameCollageId")
    suspend fun findById(frameCollageId: String): FrameCollage?

    @Query("SELECT * FROM frame_collage WHERE isDownloaded = :isDownloaded AND id = :frameCollageId")
    suspend fun findByIdWithDownloadFlag(frameCollageId: String, isDownloaded: Boolean): FrameCollage?

    suspend fun isEmpty(frameCollageCategoryId: String) =
        countByCategoryId(frameCollageCategoryId) == 0

    @Transaction
    suspend fun deleteAndInsert(frameCollageCategoryId: String, jsonObjects: List<FrameCollage>) {
        // An empty list returns before anything is deleted, so a category keeps its stored rows
        // when the fetched list is empty.
        if (jsonObjects.isEmpty()) return
        jsonObjects.forEach {
            // Rows are filed under the given category whatever category id they came with.
            it.frameCollageCategoryId = frameCollageCategoryId
            // Only downloaded rows match, by id in any category. A match stays downloaded, keeps
            // its stored thumb and part images, and gets isUpdate on a changed source.
            findByIdWithDownloadFlag(it.id, true)?.apply {
                it.isDownloaded = true
                it.isUpdate = this.isUpdate || !it.isSameSource(this)
                it.thumb = this.thumb
                it.listPartImage = this.listPartImage
            }
        }
        // Only this category's rows are cleared; a match found in another category stays there.
        deleteByCategoryId(frameCollageCategoryId)
        insertAll(jsonObjects)
    }
}

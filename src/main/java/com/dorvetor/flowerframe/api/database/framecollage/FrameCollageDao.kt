package com.dorvetor.flowerframe.api.database.framecollage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage

@Dao
interface FrameCollageDao : BaseDao<FrameCollage> {

    @Query("SELECT COUNT(*) FROM frame_collage WHERE categoryId = :frameCollageCategoryId")
    suspend fun countByCategoryId(frameCollageCategoryId: String): Int

    @Query("SELECT * FROM frame_collage WHERE isDownloaded = 1 AND categoryId = :frameCollageCategoryId ORDER BY position DESC")
    fun observeByCategoryId(frameCollageCategoryId: String): LiveData<List<FrameCollage>>

    @Query("DELETE FROM frame_collage WHERE categoryId = :frameCollageCategoryId")
    fun deleteByCategoryId(frameCollageCategoryId: String)

    @Query("SELECT * FROM frame_collage WHERE id = :frameCollageId")
    suspend fun findById(frameCollageId: String): FrameCollage?

    @Query("SELECT * FROM frame_collage WHERE isDownloaded = :isDownloaded AND id = :frameCollageId")
    suspend fun findByIdWithDownloadFlag(frameCollageId: String, isDownloaded: Boolean): FrameCollage?

    suspend fun isEmpty(frameCollageCategoryId: String) =
        countByCategoryId(frameCollageCategoryId) == 0

    suspend fun deleteAndInsert(frameCollageCategoryId: String, jsonObjects: List<FrameCollage>) {
        // An empty list returns before any delete, so the category keeps its stored collages.
        if (jsonObjects.isEmpty()) return
        jsonObjects.forEach {
            // Stamp the category so deleteByCategoryId and observeByCategoryId cover these rows.
            it.categoryId = frameCollageCategoryId
            // Only downloaded rows match, by id in any category. A match stays downloaded, keeps
            // its stored thumb and imageUrl, and gets isUpdate on a changed source.
            findByIdWithDownloadFlag(it.id, true)?.apply {
                it.isDownloaded = true
                it.isUpdate = !it.isSameSource(this)
                it.thumb = this.thumb
                it.imageUrl = this.imageUrl
            }
        }
        // Runs after the lookups and removes only this category's rows, so other categories are
        // untouched.
        deleteByCategoryId(frameCollageCategoryId)
        insert(jsonObjects)
    }
}

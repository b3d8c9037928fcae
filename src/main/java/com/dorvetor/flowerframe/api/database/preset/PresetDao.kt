/*
 * Room DAO for presets grouped by categoryId, with per-category counting and observing.
 * deleteAndInsert refreshes one category from an incoming list in one transaction. It first looks
 * up each id's downloaded row so download state and local file fields carry over, then deletes the
 * category's rows and inserts the list.
 */
package com.dorvetor.flowerframe.api.database.preset

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.preset.TextPreset

@Dao
interface PresetDao : BaseDao<TextPreset> {

    @Query("SELECT COUNT(*) FROM preset WHERE categoryId = :categoryId")
    suspend fun countByCategoryId(categoryId: String): Int

    @Query("SELECT * FROM preset WHERE categoryId = :categoryId")
    fun observeByCategoryId(categoryId: String): LiveData<List<TextPreset>>

    @Query("SELECT * FROM preset WHERE isDownloaded = :isDownloaded AND id = :id")
    fun findByIdWithDownloadFlag(id: String, isDownloaded: Boolean): TextPreset?

    @Query("DELETE FROM preset WHERE categoryId = :categoryId")
    fun deleteByCategoryId(categoryId: String)

    /**
     * True when the category has no rows; for example, 3 rows give false.
     */
    suspend fun isEmpty(categoryId: String) = countByCategoryId(categoryId) == 0

    /**
     * Replaces the presets of one category. A downloaded preset keeps its unzipped files, and
     * isUpdate flags a changed zip.
     */
    @Transaction
    suspend fun deleteAndInsert(categoryId: String, jsonObjects: List<TextPreset>) {
        jsonObjects.forEach {
            it.categoryId = categoryId
            // Inside apply, this is the stored downloaded row and it is the incoming preset; a
            // non-downloaded or unknown id keeps the incoming values as they are.
            findByIdWithDownloadFlag(it.id, true)?.apply {
                it.isDownloaded = true
                // Once set, isUpdate stays true; otherwise it turns true only when the zip URL
                // changed, for example stored a.zip against incoming b.zip.
                it.isUpdate = this.isUpdate || !TextUtils.equals(it.zipFileUrl, this.zipFileUrl)
                it.name = this.name
                it.thumb = this.thumb
                it.fontPath = this.fontPath
                it.imageUrl = this.imageUrl
                it.fontUrl = this.fontUrl
            }
        }
        // The lookups above must run before this delete, or the downloaded rows they read would
        // already be gone.
        deleteByCategoryId(categoryId)
        insertAll(jsonObjects)
    }
}

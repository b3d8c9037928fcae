/*
 * Declares the Room queries on sticker_category: a row count, a live list ordered by priority,
 * lookups by id, a full delete and a partial update of the download fields. deleteAndInsert
 * refreshes the table from a new list and carries download state over from rows that were already
 * downloaded.
 */
package com.dorvetor.flowerframe.api.database.sticker

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

@Dao
interface StickerCategoryDao : BaseDao<StickerCategory> {

    @Query("SELECT COUNT(*) FROM sticker_category")
    suspend fun count(): Int

    @Query("SELECT * FROM sticker_category ORDER BY priority ASC")
    fun observeAll(): LiveData<List<StickerCategory>>

    @Query("SELECT * FROM sticker_category WHERE stickerCategoryId = :stickerCategoryId")
    suspend fun findById(stickerCategoryId: String): StickerCategory?

    @Query("SELECT * FROM sticker_category WHERE isDownloaded = :isDownloaded AND stickerCategoryId = :stickerCategoryId")
    fun findByIdWithDownloadFlag(stickerCategoryId: String, isDownloaded: Boolean): StickerCategory?

    @Query("DELETE FROM sticker_category")
    fun deleteAll()

    /**
     * Marks a category downloaded (or not) once its zip is unzipped; thumb is the downloaded
     * thumbnail.
     */
    @Query("UPDATE sticker_category SET thumb = :thumb, isDownloaded = :isDownloaded, isUpdate = :isUpdate, timeDownload = :timeDownload WHERE stickerCategoryId = :stickerCategoryId")
    suspend fun update(stickerCategoryId: String, thumb: String, isDownloaded: Boolean, isUpdate: Boolean, timeDownload: Long): Int

    suspend fun isEmpty() = count() == 0

    /**
     * Replaces the whole table with the list. A downloaded category keeps its thumb and download
     * time, and isUpdate flags a changed zip.
     */
    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<StickerCategory>) {
        // The lookups must come before deleteAll, because once the old rows are gone there is
        // nothing to copy from. For example, a stored downloaded row with zipFileUrl a and an
        // incoming row with b gives isUpdate true. Equal URLs keep the stored isUpdate.
        jsonObjects.forEach {
            findByIdWithDownloadFlag(it.stickerCategoryId, true)?.apply {
                it.isDownloaded = true
                // TextUtils.equals treats two nulls as equal, so two missing URLs do not count as
                // a change.
                it.isUpdate = this.isUpdate || !TextUtils.equals(it.zipFileUrl, this.zipFileUrl) ||
                    !TextUtils.equals(it.zipFileAutoUrl, this.zipFileAutoUrl)
                it.thumb = this.thumb
                it.timeDownload = this.timeDownload
            }
        }
        deleteAll()
        insertAll(jsonObjects)
    }
}

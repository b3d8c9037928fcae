/*
 * Room access to the background_category table, covering counts, lookups, a priority-ordered live
 * list, download-state updates and a full table replacement. deleteAndInsert merges each incoming
 * category with its stored downloaded row before wiping the table, so the old rows must be read
 * before deleteAll runs.
 */
package com.dorvetor.flowerframe.api.database.background

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory

@Dao
interface BackgroundCategoryDao : BaseDao<BackgroundCategory> {

    @Query("SELECT COUNT(*) FROM background_category")
    suspend fun count(): Int

    /**
     * The LiveData re-emits whenever the table changes, with the lowest priority value first.
     */
    @Query("SELECT * FROM background_category ORDER BY priority ASC")
    fun observeAll(): LiveData<List<BackgroundCategory>>

    @Query("SELECT * FROM background_category WHERE backgroundCategoryId = :backgroundCategoryId")
    suspend fun findById(backgroundCategoryId: String): BackgroundCategory?

    @Query("SELECT * FROM background_category WHERE isDownloaded = :isDownloaded AND backgroundCategoryId = :backgroundCategoryId")
    fun findByIdWithDownloadFlag(backgroundCategoryId: String, isDownloaded: Boolean): BackgroundCategory?

    @Query("DELETE FROM background_category")
    fun deleteAll()

    /**
     * Marks a category downloaded (or not) once its zip is unzipped; thumb is the downloaded
     * thumbnail.
     */
    @Query("UPDATE background_category SET thumb = :thumb, isDownloaded = :isDownloaded, isUpdate = :isUpdate, timeDownload = :timeDownload WHERE backgroundCategoryId = :backgroundCategoryId")
    suspend fun update(backgroundCategoryId: String, thumb: String, isDownloaded: Boolean, isUpdate: Boolean, timeDownload: Long): Int

    /**
     * Runs the count query, so an empty table gives true.
     */
    suspend fun isEmpty() = count() == 0

    /**
     * Replaces the whole table with the list. A downloaded category keeps its thumb and download
     * time, and isUpdate flags changed URLs.
     */
    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<BackgroundCategory>) {
        jsonObjects.forEach {
            // Only stored rows marked downloaded are merged; any other category is inserted
            // exactly as given.
            findByIdWithDownloadFlag(it.backgroundCategoryId, true)?.apply {
                it.isDownloaded = true
                // Once set, isUpdate stays true even if the URLs later match again.
                it.isUpdate = this.isUpdate || !it.hasSameUrls(this)
                it.thumb = this.thumb
                it.timeDownload = this.timeDownload
            }
        }
        // The delete and insert commit together inside the transaction.
        deleteAll()
        insertAll(jsonObjects)
    }
}

/*
 * Room DAO for the frames table, with two default bodies built on its queries. isEmpty is a check
 * on count, and deleteAndInsert replaces the whole table while carrying download state from the
 * stored rows over to the incoming ones.
 */
package com.dorvetor.flowerframe.api.database.frames

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.frames.Frames

@Dao
interface FramesDao : BaseDao<Frames> {

    @Query("SELECT COUNT(*) FROM frames")
    suspend fun count(): Int

    @Query("SELECT * FROM frames")
    fun observeAll(): LiveData<List<Frames>>

    @Query("SELECT * FROM frames WHERE frameId = :frameId")
    suspend fun findFrameById(frameId: String): Frames?

    @Query("SELECT * FROM frames WHERE isDownloaded = :isDownloaded AND frameId = :frameId")
    fun findByIdWithDownloadFlag(frameId: String, isDownloaded: Boolean): Frames?

    @Query("DELETE FROM frames")
    fun deleteAll()

    suspend fun isEmpty() = count() == 0

    /**
     * Replaces the whole table with the list. A downloaded frame keeps its thumb and temp files,
     * and isUpdate flags a changed appearance.
     */
    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<Frames>) {
        jsonObjects.forEach {
            // The lookup runs before deleteAll because afterwards the stored download data is
            // gone; frames that are not stored, or not downloaded, keep their incoming values.
            findByIdWithDownloadFlag(it.frameId, true)?.apply {
                it.isDownloaded = true
                // Once true, the flag stays true; it also turns true when the appearance has
                // changed.
                it.isUpdate = this.isUpdate || !it.isSameAppearance(this)
                it.thumb = this.thumb
                it.temp = this.temp
            }
        }
        deleteAll()
        insertAll(jsonObjects)
    }
}

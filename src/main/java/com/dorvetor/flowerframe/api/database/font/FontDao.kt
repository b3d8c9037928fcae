/*
 * Reads the font table and replaces it with a fresh catalogue, carrying over download state from
 * rows stored as downloaded; the delete and reinsert commit as one transaction.
 */
package com.dorvetor.flowerframe.api.database.font

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.font.Font

@Dao
interface FontDao : BaseDao<Font> {

    @Query("SELECT COUNT(*) FROM font")
    suspend fun count(): Int

    @Query("SELECT * FROM font WHERE isDownloaded = 1")
    fun observeAll(): LiveData<List<Font>>

    /** Every font of the catalogue, downloaded or not (the shop's fonts tab). */
    @Query("SELECT * FROM font")
    fun observeFonts(): LiveData<List<Font>>

    @Query("SELECT * FROM font WHERE id = :id")
    suspend fun findFontById(id: String): Font?

    @Query("SELECT * FROM font WHERE isDownloaded = :isDownloaded AND id = :id")
    fun findByIdWithDownloadFlag(id: String, isDownloaded: Boolean): Font?

    @Query("DELETE FROM font")
    fun deleteAll()

    suspend fun isEmpty() = count() == 0

    @Transaction
    suspend fun deleteAndInsert(jsonObjects: List<Font>) {
        // The lookup filters on isDownloaded = 1, so a match is always downloaded; e.g. a match
        // with isUpdate false and a different source makes the new row isUpdate true.
        jsonObjects.forEach {
            findByIdWithDownloadFlag(it.id, true)?.apply {
                it.isDownloaded = this.isDownloaded
                it.isUpdate = this.isUpdate || !it.isSameSource(this)
                it.thumb = this.thumb
                it.fontPath = this.fontPath
            }
        }
        // Clears every row, so downloaded fonts absent from the new list are dropped.
        deleteAll()
        insertAll(jsonObjects)
    }
}

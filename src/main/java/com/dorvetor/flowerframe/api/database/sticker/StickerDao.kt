/*
 * Room queries for the sticker table, grouped by stickerCategoryId. update and deleteAndInsert are
 * built from the single-statement queries above them: update makes one updatePath call per file,
 * and deleteAndInsert clears the category and then calls BaseDao's insertAll. isEmpty is simply a
 * count of zero.
 */
package com.dorvetor.flowerframe.api.database.sticker

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import java.io.File

@Dao
interface StickerDao : BaseDao<ItemSticker> {

    @Query("SELECT COUNT(*) FROM sticker WHERE stickerCategoryId = :stickerCategoryId")
    suspend fun countByCategoryId(stickerCategoryId: String): Int

    @Query("SELECT * FROM sticker")
    fun observeAll(): LiveData<List<ItemSticker>>

    @Query("DELETE FROM sticker WHERE stickerCategoryId = :stickerCategoryId")
    fun deleteByCategoryId(stickerCategoryId: String)

    @Query("UPDATE sticker SET temp = :path, thumb = :path WHERE stickerCategoryId = :stickerCategoryId AND stickerId = :stickerId")
    fun updatePath(stickerCategoryId: String, stickerId: String, path: String)

    suspend fun isEmpty(stickerCategoryId: String) = countByCategoryId(stickerCategoryId) == 0

    /**
     * Points the category's stickers at the files of its unzipped pack; each file is named by its
     * sticker's id.
     */
    @Transaction
    suspend fun update(stickerCategoryId: String, paths: List<String>) {
        // For example, "/pack/12.png" sets temp and thumb of sticker "12" in this category to that
        // path. A file with no matching row changes nothing.
        paths.forEach { updatePath(stickerCategoryId, File(it).nameWithoutExtension, it) }
    }

    /**
     * Replaces the stickers of one category; other categories are untouched.
     */
    @Transaction
    suspend fun deleteAndInsert(stickerCategoryId: String, jsonObjects: List<ItemSticker>) {
        // The category is stamped first, so each inserted row belongs to this category whatever
        // category it arrived with.
        jsonObjects.forEach { it.stickerCategoryId = stickerCategoryId }
        deleteByCategoryId(stickerCategoryId)
        insertAll(jsonObjects)
    }
}

/*
 * Room data access for background rows grouped by category. Room binds the query methods, and the
 * default bodies combine them: deleteAndInsert swaps a category's rows in one transaction, and
 * update points rows at file paths with one updatePath call per file.
 */
package com.dorvetor.flowerframe.api.database.background

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.background.Background
import java.io.File

@Dao
interface BackgroundDao : BaseDao<Background> {

    @Query("SELECT COUNT(*) FROM background WHERE backgroundCategoryId = :backgroundCategoryId")
    suspend fun countByCategoryId(backgroundCategoryId: String): Int

    @Query("SELECT * FROM background")
    fun observeAll(): LiveData<List<Background>>

    @Query("DELETE FROM background WHERE backgroundCategoryId = :backgroundCategoryId")
    fun deleteByCategoryId(backgroundCategoryId: String)

    @Query("UPDATE background SET image = :path, thumb = :path WHERE backgroundCategoryId = :backgroundCategoryId AND backgroundId = :backgroundId")
    fun updatePath(backgroundCategoryId: String, backgroundId: String, path: String)

    /**
     * True only when no row carries this category id, so an unknown category id also counts as
     * empty.
     */
    suspend fun isEmpty(backgroundCategoryId: String) = countByCategoryId(backgroundCategoryId) == 0

    /**
     * Points the category's backgrounds at the files of its unzipped pack; each file is named by
     * its background's id.
     */
    @Transaction
    suspend fun update(backgroundCategoryId: String, paths: List<String>) {
        // For example "/data/pack/b12.png" gives id "b12", and that row's image and thumb both
        // become the full path; a file whose name matches no row of this category changes nothing.
        paths.forEach { updatePath(backgroundCategoryId, File(it).nameWithoutExtension, it) }
    }

    /**
     * Replaces the backgrounds of one category; other categories are untouched.
     */
    @Transaction
    suspend fun deleteAndInsert(backgroundCategoryId: String, jsonObjects: List<Background>) {
        jsonObjects.forEach { it.backgroundCategoryId = backgroundCategoryId }
        deleteByCategoryId(backgroundCategoryId)
        // Insertion skips any row whose backgroundId is already stored, so a background still
        // filed under another category stays there.
        insertAll(jsonObjects)
    }
}

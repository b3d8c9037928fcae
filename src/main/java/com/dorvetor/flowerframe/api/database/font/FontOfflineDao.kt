/*
 * Room DAO over font_offline that returns one row, a live list, or a one-off list of every row.
 */
package com.dorvetor.flowerframe.api.database.font

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.font.FontOffline

@Dao
interface FontOfflineDao : BaseDao<FontOffline> {

    /**
     * Returns whichever row SQLite yields first, or null when the table is empty.
     */
    @Query("SELECT * FROM font_offline LIMIT 1")
    fun getSelectedFont(): FontOffline?

    @Query("SELECT * FROM font_offline")
    fun observeAll(): LiveData<List<FontOffline>>

    @Query("SELECT * FROM font_offline")
    fun getAll(): MutableList<FontOffline>
}

package com.dorvetor.flowerframe.api.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by the catalogue DAOs. Inserts skip a row whose key is already stored (its id
 * comes back as -1); update and delete match on the primary key.
 */
interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(list: List<T>): List<Long>

    @Update
    suspend fun update(obj: T): Int

    @Delete
    suspend fun delete(obj: T)
}

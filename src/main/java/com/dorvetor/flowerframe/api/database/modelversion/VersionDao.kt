package com.dorvetor.flowerframe.api.database.modelversion

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorvetor.flowerframe.api.model.modelversion.Version

@Dao
interface VersionDao {

    @Query("SELECT * FROM version LIMIT 1")
    suspend fun getVersion(): Version?

    /**
     * Writes the version row, replacing the stored one with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(version: Version)

    @Update
    suspend fun update(version: Version): Int
}

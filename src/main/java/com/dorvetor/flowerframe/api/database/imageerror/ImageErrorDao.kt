package com.dorvetor.flowerframe.api.database.imageerror

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dorvetor.flowerframe.api.database.BaseDao
import com.dorvetor.flowerframe.api.model.imageerror.ImageError

@Dao
interface ImageErrorDao : BaseDao<ImageError> {

    @Query("SELECT * FROM image_error")
    fun observeAll(): LiveData<List<ImageError>>

    /**
     * Records a path that failed to load; a path already recorded stays as it is.
     */
    @Transaction
    suspend fun insertNewImageError(imageError: ImageError) {
        insert(imageError)
    }
}

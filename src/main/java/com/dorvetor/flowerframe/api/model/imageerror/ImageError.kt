package com.dorvetor.flowerframe.api.model.imageerror

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The path of an image that failed to load; equal by path.
 */
@Entity(tableName = "image_error")
data class ImageError(
    @PrimaryKey
    var path: String = ""
)

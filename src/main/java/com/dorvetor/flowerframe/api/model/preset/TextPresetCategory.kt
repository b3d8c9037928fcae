package com.dorvetor.flowerframe.api.model.preset

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A text preset category in the preset_category table. iconRes and textRes are resource ids of
 * bundled categories; downloaded ones use the logo URLs instead.
 */
@Entity(tableName = "preset_category")
data class TextPresetCategory(
    @PrimaryKey
    var id: String = "",
    var language: String = "",
    var iconRes: Int = 0,
    var textRes: Int = 0,
    var name: String = "",
    var priority: Int = 0,
    var logoUrl: String? = null,
    var logoThumbnailUrl: String? = null,
    var totalItems: Int = 0
) {
    /** The category shown on the preset strip's pager. */
    @Ignore
    var isSelected: Boolean = false
}

package com.dorvetor.flowerframe.api.model.preset

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A text preset in the preset table. url, thumbUrl and zipFileUrl come from the server; name,
 * thumb, fontPath and imageUrl are the files unzipped from zipFileUrl, and fontUrl the font that
 * goes with them.
 */
@Entity(tableName = "preset")
data class TextPreset(
    @PrimaryKey
    var id: String = "",
    var url: String = "",
    var thumbUrl: String = "",
    var zipFileUrl: String = "",
    var textPresetData: TextPresetData = TextPresetData(),
    var categoryId: String = "",
    var name: String = "",
    var thumb: String = "",
    var fontPath: String = "",
    var imageUrl: String = "",
    var fontUrl: String = "",
    var isDownloaded: Boolean = false,
    var isUpdate: Boolean = false,
    @Ignore
    var isDownloading: Boolean = false,
    @Ignore
    var isSelected: Boolean = false,
    @Ignore
    var progress: Int = 0
) {
    /** A preset bundled in the app's assets (the bubble page): its files are asset paths. */
    @Ignore
    var isAsset: Boolean = false

    /** Set on a listed preset that is not downloaded and has a zip to fetch. */
    @Ignore
    var needDownload: Boolean = false
}

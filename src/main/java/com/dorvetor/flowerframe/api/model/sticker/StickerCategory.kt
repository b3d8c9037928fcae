package com.dorvetor.flowerframe.api.model.sticker

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A sticker category as stored locally. The first 14 parameters follow
 * StickerCategoryServer.toStickerCategory; thumb is the downloaded thumbnail path and the rest is
 * local state.
 */
@Entity(tableName = "sticker_category")
data class StickerCategory(
    @PrimaryKey
    var stickerCategoryId: String = "-1",
    var categoryName: String = "",
    var priority: Int = 0,
    var thumb: String? = null,
    var categoryLogo: String = "",
    var categoryThumbnail: String = "",
    var homeUrl: String? = null,
    var homeThumbnailUrl: String? = null,
    var isRepresent: Boolean = false,
    var backgroundColor: String? = null,
    var totalItems: Int = 0,
    var zipFileUrl: String? = null,
    var zipFileAutoUrl: String? = null,
    var levelVip: Int = 0,
    var levelVipShow: Int = -1,
    var isDownloaded: Boolean = false,
    @Ignore
    var isDownloading: Boolean = false,
    @Ignore
    var progress: Int = 0,
    var isUpdate: Boolean = false,
    var timeDownload: Long = 0L
)

package com.dorvetor.flowerframe.api.model.modelversion

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single row (id 0) that tells which catalogue sections must be fetched again. For each
 * section, xVersion is the server's version (written by the model-version check), localXVersion
 * the version of the stored rows and xAppVersion the app version that stored them. Sections
 * listed per language also keep the language of the stored rows (xLocale).
 *
 * A section needs an update when its stored version differs from the server's, when it was
 * stored by another app version, or (for the listed-per-language ones) in another language.
 */
@Entity(tableName = "version")
data class Version(
    @PrimaryKey
    var id: Int = 0,
    var frameCategoryVersion: Int = 0,
    var localFrameCategoryVersion: Int = 0,
    var frameCategoryAppVersion: String = "",
    var frameCategoryLocale: String = "",
    var frameVersion: Int = 0,
    var localFrameVersion: Int = 0,
    var frameAppVersion: String = "",
    var stickerCategoryVersion: Int = 0,
    var localStickerCategoryVersion: Int = 0,
    var stickerCategoryAppVersion: String = "",
    var stickerCategoryLocale: String = "",
    var stickerVersion: Int = 0,
    var localStickerVersion: Int = 0,
    var stickerAppVersion: String = "",
    var backgroundCategoryVersion: Int = 0,
    var localBackgroundCategoryVersion: Int = 0,
    var backgroundCategoryAppVersion: String = "",
    var backgroundCategoryLocale: String = "",
    var backgroundVersion: Int = 0,
    var localBackgroundVersion: Int = 0,
    var backgroundAppVersion: String = "",
    var fontVersion: Int = 0,
    var localFontVersion: Int = 0,
    var fontAppVersion: String = "",
    var presetCategoryVersion: Int = 0,
    var localPresetCategoryVersion: Int = 0,
    var presetCategoryAppVersion: String = "",
    var presetCategoryLocale: String = "",
    var presetVersion: Int = 0,
    var localPresetVersion: Int = 0,
    var presetAppVersion: String = "",
    var collageCategoryVersion: Int = 0,
    var localCollageCategoryVersion: Int = 0,
    var collageCategoryAppVersion: String = "",
    var collageVersion: Int = 0,
    var localCollageVersion: Int = 0,
    var collageAppVersion: String = ""
) {
    fun isFrameCategoryNeedUpdate(locale: String) =
        needsUpdate(localFrameCategoryVersion, frameCategoryVersion, frameCategoryAppVersion) ||
            frameCategoryLocale != locale

    val isFrameNeedUpdate: Boolean
        get() = needsUpdate(localFrameVersion, frameVersion, frameAppVersion)

    fun isStickerCategoryNeedUpdate(locale: String) =
        needsUpdate(localStickerCategoryVersion, stickerCategoryVersion, stickerCategoryAppVersion) ||
            stickerCategoryLocale != locale

    val isStickerNeedUpdate: Boolean
        get() = needsUpdate(localStickerVersion, stickerVersion, stickerAppVersion)

    fun isBackgroundCategoryNeedUpdate(locale: String) =
        needsUpdate(localBackgroundCategoryVersion, backgroundCategoryVersion, backgroundCategoryAppVersion) ||
            backgroundCategoryLocale != locale

    val isBackgroundNeedUpdate: Boolean
        get() = needsUpdate(localBackgroundVersion, backgroundVersion, backgroundAppVersion)

    val isFontNeedUpdate: Boolean
        get() = needsUpdate(localFontVersion, fontVersion, fontAppVersion)

    /**
     * The bundled offline fonts are checked again whenever the fonts were stored by another app
     * version.
     */
    val isOfflineFontNeedUpdate: Boolean
        get() = fontAppVersion != APP_VERSION

    fun isPresetCategoryNeedUpdate(locale: String) =
        needsUpdate(localPresetCategoryVersion, presetCategoryVersion, presetCategoryAppVersion) ||
            presetCategoryLocale != locale

    val isPresetNeedUpdate: Boolean
        get() = needsUpdate(localPresetVersion, presetVersion, presetAppVersion)

    val isCollageCategoryNeedUpdate: Boolean
        get() = needsUpdate(localCollageCategoryVersion, collageCategoryVersion, collageCategoryAppVersion)

    val isCollageNeedUpdate: Boolean
        get() = needsUpdate(localCollageVersion, collageVersion, collageAppVersion)

    private fun needsUpdate(local: Int, remote: Int, appVersion: String) =
        local != remote || appVersion != APP_VERSION

    companion object {
        /** The app version that the syncs record with every section they store. */
        const val APP_VERSION = "3.0.1"
    }
}

/*
 * Holds one frame's listing data together with mutable download, selection and progress state for
 * the UI.
 */
package com.dorvetor.flowerframe.api.model.frames

data class FramesPreview(
    var frameId: String = "",
    var levelVip: Int = 0,
    var levelVipShow: Int = -1,
    var numberFrame: Int = 0,
    var imageUrl: String = "",
    var imageThumbnailUrl: String = "",
    var thumb: String = "",
    var temp: String = "",
    var imageWidth: Int = 0,
    var imageHeight: Int = 0,
    var categoriesIds: MutableList<String> = mutableListOf(),
    var isDownloaded: Boolean = false,
    var isUpdate: Boolean = false,
    var isSelected: Boolean = false,
    var isDownloading: Boolean = false,
    var progress: Int = 0,
    var isLoadFailed: Boolean = false,
) {
    /**
     * True only when downloaded with no pending update. For example, isDownloaded=true with
     * isUpdate=true gives false.
     */
    val isDownloadedUpToDate: Boolean
        get() = isDownloaded && !isUpdate
}

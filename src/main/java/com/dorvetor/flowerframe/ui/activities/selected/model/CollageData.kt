package com.dorvetor.flowerframe.ui.activities.selected.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the photo picker goes on to once photos are picked, as the shop hands it in
 * (BUNDLE_COLLAGE_DATA > KEY_COLLAGE_DATA): type 0 a collage template ([catId] photos, [templateId]),
 * 1 a sticker pack, 2 fonts (their paths), 3 a background pack.
 */
data class CollageData(
    val type: Int,
    val fonts: List<String>? = null,
    val stickerCategoryId: String? = null,
    val backgroundCategoryId: String? = null,
    val catId: Int = 0,
    val templateId: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeStringList(fonts)
        dest.writeString(stickerCategoryId)
        dest.writeString(backgroundCategoryId)
        dest.writeInt(catId)
        dest.writeString(templateId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CollageData> {
        const val TYPE_TEMPLATE = 0
        const val TYPE_STICKER = 1
        const val TYPE_FONT = 2
        const val TYPE_BACKGROUND = 3

        override fun createFromParcel(source: Parcel): CollageData = CollageData(
            source.readInt(), source.createStringArrayList(), source.readString(), source.readString(),
            source.readInt(), source.readString()
        )

        override fun newArray(size: Int): Array<CollageData?> = arrayOfNulls(size)
    }
}

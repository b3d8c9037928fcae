/*
 * Room entity for the editor table, keyed by id, that can also be passed as a Parcelable.
 * writeToParcel and createFromParcel mirror each other: first the id, then a template count and
 * each template, then the nested Border and BackgroundEditor through their own writers and
 * CREATORs, then the ratio, the two floats and the two nullable strings.
 */
package com.dorvetor.flowerframe.api.model.editor

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "editor")
data class Editor(
    @PrimaryKey
    val id: Int = 0,
    val templateList: List<Template> = ArrayList(),
    var border: Border = Border(),
    var backgroundEditor: BackgroundEditor = BackgroundEditor(),
    var ratio: String = "-1f",
    var wR: Float = 1f,
    var hR: Float = 1f,
    var fontPath: String? = null,
    var stickerCategoryId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // The count is written first so the reader knows how many Template records follow, and
            // for an empty list only 0 is written.
            writeInt(templateList.count())
            templateList.forEach {
                it.writeToParcel(parcel, flags)
            }
            border.writeToParcel(parcel, flags)
            backgroundEditor.writeToParcel(parcel, flags)
            writeString(ratio)
            writeFloat(wR)
            writeFloat(hR)
            writeString(fontPath)
            writeString(stickerCategoryId)
        }
    }

    companion object CREATOR : Parcelable.Creator<Editor> {
        override fun createFromParcel(parcel: Parcel): Editor {
            // The readInt inside the range runs once, so a stored count of 3 reads three Template
            // records before Border starts reading.
            return Editor(
                parcel.readInt(),
                mutableListOf<Template>().apply {
                    (0 until parcel.readInt()).forEach {
                        add(
                            Template.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                Border.CREATOR.createFromParcel(parcel),
                BackgroundEditor.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Editor?> {
            return arrayOfNulls(size)
        }
    }
}

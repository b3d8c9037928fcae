/*
 * Pairs a font string with an integer font id and parcels them as a string followed by an int.
 * TextFontModelCreator reads them in that order, and its non-null assertion on font relies on font
 * being non-nullable when written.
 */
package com.xiaopo.flying.sticker.model

import android.os.Parcel
import android.os.Parcelable

data class TextFontModel(
    val font: String,
    val fontId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(font)
        dest.writeInt(fontId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFontModel> = TextFontModelCreator()
    }

    class TextFontModelCreator : Parcelable.Creator<TextFontModel> {
        override fun createFromParcel(parcel: Parcel): TextFontModel {
            return TextFontModel(
                font = parcel.readString()!!,
                fontId = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TextFontModel?> {
            return arrayOfNulls(size)
        }
    }
}

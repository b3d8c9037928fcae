/*
 * Pairs a template number with an icon name and writes them to a Parcel as an int then a string,
 * the layout Editor relies on when it reads its templates back one after another.
 */
package com.dorvetor.flowerframe.api.model.editor

import android.os.Parcel
import android.os.Parcelable

class Template(
    val number: Int,
    var iconName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(number)
        writeString(iconName)
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            return Template(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Stores four float border measurements, each defaulting to -1f, and moves them through a Parcel
 * as four floats in a fixed order.
 */
package com.dorvetor.flowerframe.api.model.editor

import android.os.Parcel
import android.os.Parcelable

class Border(
    var outer: Float = -1f,
    var inner: Float = -1f,
    var corner: Float = -1f,
    var border: Float = -1f
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes outer, inner, corner and border in that order, which must match the four reads in
     * createFromParcel because Parcel values carry no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(outer)
        parcel.writeFloat(inner)
        parcel.writeFloat(corner)
        parcel.writeFloat(border)
    }

    companion object CREATOR : Parcelable.Creator<Border> {
        override fun createFromParcel(parcel: Parcel): Border {
            return Border(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<Border?> {
            return arrayOfNulls(size)
        }
    }
}

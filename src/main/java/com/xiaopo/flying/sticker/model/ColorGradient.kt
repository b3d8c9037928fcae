/*
 * Holds a color string and an optional list of gradient strings and moves them across Android
 * Parcels. writeToParcel and ColorGradientCreator must keep the same field order, color first and
 * then gradients.
 */
package com.xiaopo.flying.sticker.model

import android.os.Parcel
import android.os.Parcelable

data class ColorGradient(
    var color: String? = null,
    var gradients: List<String>? = null
) : Parcelable {
    fun setColorAndGradients(color: String?, gradients: List<String>?) {
        this.color = color
        this.gradients = gradients
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(color)
        dest.writeStringList(gradients)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorGradient> = ColorGradientCreator()
    }

    class ColorGradientCreator : Parcelable.Creator<ColorGradient> {
        override fun createFromParcel(parcel: Parcel): ColorGradient {
            // Reads the color and then the list, in the order writeToParcel wrote them. A null
            // list written there comes back here as null.
            return ColorGradient(parcel.readString(), parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ColorGradient?> {
            return arrayOfNulls(size)
        }
    }

    constructor(color: String) : this(color, null)

    constructor(gradients: List<String>) : this(null, gradients)
}

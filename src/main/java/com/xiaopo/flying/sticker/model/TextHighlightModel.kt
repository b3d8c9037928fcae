/*
 * Holds optional lists of color ints and gradient ints and picks one value per index through
 * getColorAt. Each list is parcelled as a presence flag, then its size, then its elements, and
 * TextHighlightModelCreator reads them back in that same order.
 */
package com.xiaopo.flying.sticker.model

import android.os.Parcel
import android.os.Parcelable

data class TextHighlightModel(
    val colors: List<Int>?,
    val gradients: List<Int>?
) : Parcelable {

    /**
     * Prefers colors[count]. When colors is null or count is outside it, this falls back to
     * gradients[count % 5], and it returns -1 if that is missing too. Example: with three colors
     * and count 7, the result is gradients[2].
     */
    fun getColorAt(count: Int): Int {
        return colors?.getOrNull(count)
            ?: gradients?.getOrNull(count % 5)
            ?: -1
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (colors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(colors.size)
            colors.forEach { dest.writeInt(it) }
        }

        if (gradients == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gradients.size)
            gradients.forEach { dest.writeInt(it) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextHighlightModel> = TextHighlightModelCreator()
    }

    class TextHighlightModelCreator : Parcelable.Creator<TextHighlightModel> {
        override fun createFromParcel(parcel: Parcel): TextHighlightModel {
            val colors: List<Int>? = if (parcel.readInt() == 0) null else {
                val cSize = parcel.readInt()
                List(cSize) { parcel.readInt() }
            }
            val gradients: List<Int>? = if (parcel.readInt() == 0) null else {
                val gSize = parcel.readInt()
                List(gSize) { parcel.readInt() }
            }
            return TextHighlightModel(colors, gradients)
        }

        override fun newArray(size: Int): Array<TextHighlightModel?> = arrayOfNulls(size)
    }
}

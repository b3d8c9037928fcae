/*
 * Carries one preset's drawing settings across Android Parcels: an optional bitmap, two float
 * arrays, stroke, neon and placement percentages, text sizing and spacing, flags and an angle.
 * writeToParcel emits every property in declaration order, and PresetModelCreator reads them back
 * in exactly that order. Adding, removing or reordering a property means changing both sides
 * together, or every later field is misread.
 */
package com.xiaopo.flying.sticker.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class PresetModel(
    val id: String = "",
    val presetCategoryId: String = "",
    val bitmap: Bitmap? = null,
    val floatArray: FloatArray? = null,
    val floatStrokeArray: FloatArray? = null,
    val strokeWidth: Float = 0f,
    val neonType: String = "NORMAL",
    val neonWidth: Float = 0f,
    val percentWidthDraw: Float = 0f,
    val percentHeightDraw: Float = 0f,
    val percentDx: Float = 0f,
    val percentDy: Float = 0f,
    val textDefault: String = "",
    val maxTextSize: Float = 0f,
    val minTextSize: Float = 0f,
    val lineSpacing: Float = 0f,
    val letterSpacing: Float = 0f,
    val textAboveBackground: Boolean = true,
    val isVerticalGradient: Boolean = false,
    val isVerticalStrokeGradient: Boolean = false,
    val isVerticalNeonGradient: Boolean = false,
    val hasFixedSize: Boolean = true,
    val canMove: Boolean = true,
    val angle: Float = 0f
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(presetCategoryId)
        // writeParcelable records the bitmap's class name before its data, which is why the reader
        // passes a class loader. A null bitmap writes a null marker and reads back as null.
        dest.writeParcelable(bitmap, flags)
        // A null array is written with a -1 length and createFloatArray returns null for it, so
        // both arrays keep their nullability through the round trip.
        dest.writeFloatArray(floatArray)
        dest.writeFloatArray(floatStrokeArray)
        dest.writeFloat(strokeWidth)
        dest.writeString(neonType)
        dest.writeFloat(neonWidth)
        dest.writeFloat(percentWidthDraw)
        dest.writeFloat(percentHeightDraw)
        dest.writeFloat(percentDx)
        dest.writeFloat(percentDy)
        dest.writeString(textDefault)
        dest.writeFloat(maxTextSize)
        dest.writeFloat(minTextSize)
        dest.writeFloat(lineSpacing)
        dest.writeFloat(letterSpacing)
        // Each flag is stored as the int 1 or 0. The creator treats any nonzero int as true.
        dest.writeInt(if (textAboveBackground) 1 else 0)
        dest.writeInt(if (isVerticalGradient) 1 else 0)
        dest.writeInt(if (isVerticalStrokeGradient) 1 else 0)
        dest.writeInt(if (isVerticalNeonGradient) 1 else 0)
        dest.writeInt(if (hasFixedSize) 1 else 0)
        dest.writeInt(if (canMove) 1 else 0)
        dest.writeFloat(angle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetModel> = PresetModelCreator()
    }

    class PresetModelCreator : Parcelable.Creator<PresetModel> {
        override fun createFromParcel(parcel: Parcel): PresetModel {
            return PresetModel(
                id = parcel.readString()!!,
                presetCategoryId = parcel.readString()!!,
                bitmap = parcel.readParcelable(PresetModel::class.java.classLoader),
                floatArray = parcel.createFloatArray(),
                floatStrokeArray = parcel.createFloatArray(),
                strokeWidth = parcel.readFloat(),
                neonType = parcel.readString()!!,
                neonWidth = parcel.readFloat(),
                percentWidthDraw = parcel.readFloat(),
                percentHeightDraw = parcel.readFloat(),
                percentDx = parcel.readFloat(),
                percentDy = parcel.readFloat(),
                textDefault = parcel.readString()!!,
                maxTextSize = parcel.readFloat(),
                minTextSize = parcel.readFloat(),
                lineSpacing = parcel.readFloat(),
                letterSpacing = parcel.readFloat(),
                textAboveBackground = parcel.readInt() != 0,
                isVerticalGradient = parcel.readInt() != 0,
                isVerticalStrokeGradient = parcel.readInt() != 0,
                isVerticalNeonGradient = parcel.readInt() != 0,
                hasFixedSize = parcel.readInt() != 0,
                canMove = parcel.readInt() != 0,
                angle = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<PresetModel?> {
            return arrayOfNulls(size)
        }
    }
}

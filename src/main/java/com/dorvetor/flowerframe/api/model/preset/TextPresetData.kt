/*
 * Holds a preset's text style, read with Gson from snake_case JSON keys and passed between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order and
 * counts: 12 strings, 10 floats and 4 flags. A property added to the constructor must go into
 * both, or it is lost and every later value is read into the wrong slot.
 */
package com.dorvetor.flowerframe.api.model.preset

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The text style of a preset, as the text editor applies it. textLocalX and textLocalY are comma
 * separated lists of floats; textFormat and textAlignment are enum constant names.
 */
data class TextPresetData(
    @SerializedName("text_local_x") var textLocalX: String = "",
    @SerializedName("text_local_y") var textLocalY: String = "",
    @SerializedName("text_size") var textSize: Float = 0f,
    @SerializedName("sub_text") var subText: String = "",
    @SerializedName("sub_text_size") var subTextSize: Float = 0f,
    @SerializedName("margin_left") var marginLeft: Float = 0f,
    @SerializedName("margin_top") var marginTop: Float = 0f,
    @SerializedName("margin_right") var marginRight: Float = 0f,
    @SerializedName("margin_bottom") var marginBottom: Float = 0f,
    @SerializedName("default_text") var defaultText: String = "",
    @SerializedName("padding_left") var paddingLeft: Float = 0f,
    @SerializedName("padding_top") var paddingTop: Float = 0f,
    @SerializedName("padding_right") var paddingRight: Float = 0f,
    @SerializedName("padding_bottom") var paddingBottom: Float = 0f,
    @SerializedName("is_bold") var isBold: Boolean = false,
    @SerializedName("is_italic") var isItalic: Boolean = false,
    @SerializedName("is_underline") var isUnderline: Boolean = false,
    @SerializedName("is_uppercase") var isUppercase: Boolean = false,
    @SerializedName("text_color") var textColor: String = "",
    @SerializedName("text_gradient") var textGradient: String = "",
    @SerializedName("stroke_color") var strokeColor: String = "",
    @SerializedName("stroke_gradient") var strokeGradient: String = "",
    @SerializedName("neon_color") var neonColor: String = "",
    @SerializedName("neon_gradient") var neonGradient: String = "",
    @SerializedName("text_format") var textFormat: String = "",
    @SerializedName("text_alignment") var textAlignment: String = ""
) : Parcelable {

    /**
     * Strings, then floats, then the flags as 1 or 0; createFromParcel reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the index order s[0] to s[11] in createFromParcel, and it differs from the
        // constructor order.
        listOf(textLocalX, textLocalY, subText, defaultText, textColor, textGradient, strokeColor,
            strokeGradient, neonColor, neonGradient, textFormat, textAlignment).forEach(parcel::writeString)
        // Read back as f[0] to f[9] in exactly this order, with textSize first.
        listOf(textSize, subTextSize, marginLeft, marginTop, marginRight, marginBottom, paddingLeft,
            paddingTop, paddingRight, paddingBottom).forEach(parcel::writeFloat)
        // Any nonzero int reads back as true, so 1 and 0 round-trip the flags.
        listOf(isBold, isItalic, isUnderline, isUppercase).forEach { parcel.writeInt(if (it) 1 else 0) }
    }

    // Nothing special, such as a file descriptor, is written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs
    // to rebuild instances.
    companion object CREATOR : Parcelable.Creator<TextPresetData> {
        /**
         * The named arguments map each read slot back to its property, so the constructor order
         * does not matter here.
         */
        override fun createFromParcel(parcel: Parcel): TextPresetData {
            // A null string from the parcel becomes empty, to match the non-null properties.
            val s = Array(12) { parcel.readString().orEmpty() }
            // The ten floats come back in write order: textSize, subTextSize, then the four
            // margins and the four paddings.
            val f = FloatArray(10) { parcel.readFloat() }
            // Four flags in write order: bold, italic, underline, uppercase.
            val b = BooleanArray(4) { parcel.readInt() != 0 }
            return TextPresetData(
                textLocalX = s[0], textLocalY = s[1], subText = s[2], defaultText = s[3],
                textColor = s[4], textGradient = s[5], strokeColor = s[6], strokeGradient = s[7],
                neonColor = s[8], neonGradient = s[9], textFormat = s[10], textAlignment = s[11],
                textSize = f[0], subTextSize = f[1], marginLeft = f[2], marginTop = f[3],
                marginRight = f[4], marginBottom = f[5], paddingLeft = f[6], paddingTop = f[7],
                paddingRight = f[8], paddingBottom = f[9],
                isBold = b[0], isItalic = b[1], isUnderline = b[2], isUppercase = b[3]
            )
        }

        /**
         * Gives an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<TextPresetData?> = arrayOfNulls(size)
    }
}

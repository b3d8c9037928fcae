/*
 * A mutable data class that carries one text sticker's content, styling, placement and sizing,
 * with helpers to turn its text or hint into case-formatted lines and to clone or parcel it.
 * getTextLines also stores the formatted text in displayText, so that field is only current after
 * getTextLines has run. writeToParcel and ParcelCreator.createFromParcel must handle the fields in
 * exactly the same order, and each nullable nested model is preceded by an int flag. equals,
 * hashCode and toString are written by hand over the constructor properties only, so displayText
 * never affects identity, parceling or copies.
 */
package com.xiaopo.flying.sticker.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.TextAlignment
import unnamed.TextFormat
import java.util.Locale

/**
 * Every property is a var, so an instance can be edited in place; use deepCopy when an independent
 * copy is needed.
 */
data class TextStickerModel(
    var text : String = "",
    var textNormal: String = "",
    var textHint: String = "",
    var textColor: ColorGradient = ColorGradient("#FFFFFF"),
    var textSizePercent: Float = 0.5f,
    var textOpacity: Float = 1f,
    var textFontPath: String = "",
    var textAlignment: TextAlignment = TextAlignment.ALIGN_CENTER_CENTER,
    var textFormat: TextFormat = TextFormat.NONE,
    var letterSpacingPercent: Float = 0f,
    var lineSpacingPercent: Float = 0f,
    var strokeColor: ColorGradient ?= null,
    var strokeSizePercent: Float = 0.5f,
    var strokeOpacity: Float = 1f,
    var labelColor: ColorGradient ?= null,
    var labelSizePercent: Float = 0.5f,
    var labelOpacity: Float = 1f,
    var neonColor: ColorGradient ?= null,
    var neonOpacityPercent: Float = 0.5f,
    var neonAlphaPercent: Float = 1f,
    var highlightModel: TextHighlightModel ?= null,
    var angle: Int = 0,
    var presetModel: PresetModel ?= null,
    var deltaX: Float = 0f,
    var deltaY: Float = 0f,
    var isDefaultOfFrame: Boolean = false,
    var widthF: Float = 0f,
    var heightF: Float = 0f,
    var dxF: Float = 0f,
    var dyF: Float = 0f,
    var textSize: Float = 0f,
    var angleDefault: Float = 0f
) : Parcelable {

    /**
     * Not a constructor property, so copy(), deepCopy() and parcel round trips all reset it to the
     * empty string until getTextLines runs again.
     */
    var displayText: String = ""    // text with textFormat applied, set by getTextLines()

    /**
     * copy() alone would share the nested color, highlight and preset objects, so each is replaced
     * with its own copy(); nulls stay null through the safe calls.
     */
    fun deepCopy(): TextStickerModel {
        return this.copy(
            textColor = this.textColor.copy(),
            strokeColor = this.strokeColor?.copy(),
            labelColor = this.labelColor?.copy(),
            neonColor = this.neonColor?.copy(),
            highlightModel = this.highlightModel?.copy(),
            presetModel = this.presetModel?.copy()
        )
    }

    /**
     * Formats textHint with the same rules as getTextLines but does not touch displayText; an
     * empty hint yields a list with one empty string.
     */
    fun getHintLines(): List<String>{
        val hint = when (textFormat){
            TextFormat.UPPER_CASE -> textHint.uppercase(Locale.getDefault())
            TextFormat.LOWER_CASE -> textHint.lowercase(Locale.getDefault())
            // Lowercases everything, then titlecases only the first char, e.g. "hELLO wORLD"
            // becomes "hello world" and then "Hello world"; the isNotEmpty check avoids indexing
            // an empty string.
            TextFormat.CAPITAL_FIRST_LETTER -> {
                val l = textHint.lowercase(Locale.getDefault())
                if(l.isNotEmpty()) (l[0].titlecase() + l.substring(1)) else l
            }
            else -> textHint
        }
        // Splitting "a\nb" gives ["a", "b"]; a trailing newline adds a final empty line.
        return hint.split("\n")
    }

    /**
     * Same formatting as getHintLines applied to text, with the side effect of updating
     * displayText before splitting.
     */
    fun getTextLines(): List<String>{
        val text = when (textFormat){
            TextFormat.UPPER_CASE -> text.uppercase(Locale.getDefault())
            TextFormat.LOWER_CASE -> text.lowercase(Locale.getDefault())
            TextFormat.CAPITAL_FIRST_LETTER -> {
                val l = text.lowercase(Locale.getDefault())
                if(l.isNotEmpty()) (l[0].titlecase() + l.substring(1)) else l
            }
            else -> text
        }
        // Stores the whole formatted string, newlines included, so readers of displayText see the
        // same casing as the returned lines.
        this.displayText = text
        return text.split("\n")
    }

    /**
     * Zero tells the Parcelable contract that no special objects such as file descriptors are
     * written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares every constructor property; displayText is left out, so two models differing only
     * in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStickerModel) return false

        if (text != other.text) return false
        if (textNormal != other.textNormal) return false
        if (textHint != other.textHint) return false
        if (textColor != other.textColor) return false
        // Float.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how Float.hashCode behaves below.
        if (textSizePercent.compareTo(other.textSizePercent) != 0) return false
        if (textOpacity.compareTo(other.textOpacity) != 0) return false
        if (textFontPath != other.textFontPath) return false
        if (textAlignment != other.textAlignment) return false
        if (textFormat != other.textFormat) return false
        if (letterSpacingPercent.compareTo(other.letterSpacingPercent) != 0) return false
        if (lineSpacingPercent.compareTo(other.lineSpacingPercent) != 0) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeSizePercent.compareTo(other.strokeSizePercent) != 0) return false
        if (strokeOpacity.compareTo(other.strokeOpacity) != 0) return false
        if (labelColor != other.labelColor) return false
        if (labelSizePercent.compareTo(other.labelSizePercent) != 0) return false
        if (labelOpacity.compareTo(other.labelOpacity) != 0) return false
        if (neonColor != other.neonColor) return false
        if (neonOpacityPercent.compareTo(other.neonOpacityPercent) != 0) return false
        if (neonAlphaPercent.compareTo(other.neonAlphaPercent) != 0) return false
        if (highlightModel != other.highlightModel) return false
        if (angle != other.angle) return false
        if (presetModel != other.presetModel) return false
        if (deltaX.compareTo(other.deltaX) != 0) return false
        if (deltaY.compareTo(other.deltaY) != 0) return false
        if (isDefaultOfFrame != other.isDefaultOfFrame) return false
        if (widthF.compareTo(other.widthF) != 0) return false
        if (heightF.compareTo(other.heightF) != 0) return false
        if (dxF.compareTo(other.dxF) != 0) return false
        if (dyF.compareTo(other.dyF) != 0) return false
        if (textSize.compareTo(other.textSize) != 0) return false
        if (angleDefault.compareTo(other.angleDefault) != 0) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same properties equals checks, with null nested
     * models contributing 0; any property added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + textNormal.hashCode()
        result = 31 * result + textHint.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + textSizePercent.hashCode()
        result = 31 * result + textOpacity.hashCode()
        result = 31 * result + textFontPath.hashCode()
        result = 31 * result + textAlignment.hashCode()
        result = 31 * result + textFormat.hashCode()
        result = 31 * result + letterSpacingPercent.hashCode()
        result = 31 * result + lineSpacingPercent.hashCode()
        result = 31 * result + (strokeColor?.hashCode() ?: 0)
        result = 31 * result + strokeSizePercent.hashCode()
        result = 31 * result + strokeOpacity.hashCode()
        result = 31 * result + (labelColor?.hashCode() ?: 0)
        result = 31 * result + labelSizePercent.hashCode()
        result = 31 * result + labelOpacity.hashCode()
        result = 31 * result + (neonColor?.hashCode() ?: 0)
        result = 31 * result + neonOpacityPercent.hashCode()
        result = 31 * result + neonAlphaPercent.hashCode()
        result = 31 * result + (highlightModel?.hashCode() ?: 0)
        result = 31 * result + angle.hashCode()
        result = 31 * result + (presetModel?.hashCode() ?: 0)
        result = 31 * result + deltaX.hashCode()
        result = 31 * result + deltaY.hashCode()
        result = 31 * result + isDefaultOfFrame.hashCode()
        result = 31 * result + widthF.hashCode()
        result = 31 * result + heightF.hashCode()
        result = 31 * result + dxF.hashCode()
        result = 31 * result + dyF.hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + angleDefault.hashCode()
        return result
    }

    /**
     * Lists the constructor properties in declaration order; displayText is omitted.
     */
    override fun toString(): String {
        return "TextStickerModel(text=$text, textNormal=$textNormal, textHint=$textHint, textColor=$textColor, textSizePercent=$textSizePercent, textOpacity=$textOpacity, textFontPath=$textFontPath, textAlignment=$textAlignment, textFormat=$textFormat, letterSpacingPercent=$letterSpacingPercent, lineSpacingPercent=$lineSpacingPercent, strokeColor=$strokeColor, strokeSizePercent=$strokeSizePercent, strokeOpacity=$strokeOpacity, labelColor=$labelColor, labelSizePercent=$labelSizePercent, labelOpacity=$labelOpacity, neonColor=$neonColor, neonOpacityPercent=$neonOpacityPercent, neonAlphaPercent=$neonAlphaPercent, highlightModel=$highlightModel, angle=$angle, presetModel=$presetModel, deltaX=$deltaX, deltaY=$deltaY, isDefaultOfFrame=$isDefaultOfFrame, widthF=$widthF, heightF=$heightF, dxF=$dxF, dyF=$dyF, textSize=$textSize, angleDefault=$angleDefault)"
    }

    /**
     * Write order is the wire format: createFromParcel reads the same fields in the same sequence,
     * so inserting or reordering a field here requires the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textNormal)
        dest.writeString(textHint)
        // Nested models write themselves inline into the same parcel, so their own layout becomes
        // part of this one.
        this.textColor.writeToParcel(dest, flags)
        dest.writeFloat(this.textSizePercent)
        dest.writeFloat(this.textOpacity)
        dest.writeString(this.textFontPath)
        // Enums travel by constant name and are read back with valueOf, so renaming a constant
        // makes older parcels throw IllegalArgumentException on read.
        dest.writeString(this.textAlignment.name)
        dest.writeString(this.textFormat.name)
        dest.writeFloat(this.letterSpacingPercent)
        dest.writeFloat(this.lineSpacingPercent)
        // A 0 or 1 flag precedes each nullable nested model, so the reader knows whether a nested
        // model follows or the next field starts right away.
        if (this.strokeColor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.strokeColor!!.writeToParcel(dest, flags)
        }
        dest.writeFloat(this.strokeSizePercent)
        dest.writeFloat(this.strokeOpacity)
        if (this.labelColor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.labelColor!!.writeToParcel(dest, flags)
        }
        dest.writeFloat(this.labelSizePercent)
        dest.writeFloat(this.labelOpacity)
        if (this.neonColor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.neonColor!!.writeToParcel(dest, flags)
        }
        dest.writeFloat(this.neonOpacityPercent)
        dest.writeFloat(this.neonAlphaPercent)
        if (this.highlightModel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.highlightModel!!.writeToParcel(dest, flags)
        }
        dest.writeInt(this.angle)
        if (this.presetModel == null) dest.writeInt(0) else {
            dest.writeInt(1)
            this.presetModel!!.writeToParcel(dest, flags)
        }
        dest.writeFloat(this.deltaX)
        dest.writeFloat(this.deltaY)
        // The Boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (this.isDefaultOfFrame) 1 else 0)
        dest.writeFloat(this.widthF)
        dest.writeFloat(this.heightF)
        dest.writeFloat(this.dxF)
        dest.writeFloat(this.dyF)
        dest.writeFloat(this.textSize)
        dest.writeFloat(this.angleDefault)
    }

    /**
     * Rebuilds a model by reading values in the order writeToParcel wrote them.
     */
    class ParcelCreator: Parcelable.Creator<TextStickerModel> {
        override fun createFromParcel(parcel: Parcel): TextStickerModel {
            // The non-null assertions rely on writeToParcel having written these non-nullable
            // strings.
            val text = parcel.readString()!!
            val textNormal = parcel.readString()!!
            val textHint = parcel.readString()!!
            val textColor = ColorGradient.CREATOR.createFromParcel(parcel)
            val textSizePercent = parcel.readFloat()
            val textOpacity = parcel.readFloat()
            val textFontPath = parcel.readString()!!
            val textAlignment = TextAlignment.valueOf(parcel.readString()!!)
            val textFormat = TextFormat.valueOf(parcel.readString()!!)
            val letterSpacingPercent = parcel.readFloat()
            val lineSpacingPercent = parcel.readFloat()
            // The flag int is read first; only a nonzero flag makes the nested creator consume its
            // data.
            val strokeColor: ColorGradient? = if (parcel.readInt() == 0) null else ColorGradient.CREATOR.createFromParcel(parcel)
            val strokeSizePercent = parcel.readFloat()
            val strokeOpacity = parcel.readFloat()
            val labelColor: ColorGradient? = if (parcel.readInt() == 0) null else ColorGradient.CREATOR.createFromParcel(parcel)
            val labelSizePercent = parcel.readFloat()
            val labelOpacity = parcel.readFloat()
            val neonColor: ColorGradient? = if (parcel.readInt() == 0) null else ColorGradient.CREATOR.createFromParcel(parcel)
            val neonOpacityPercent = parcel.readFloat()
            val neonAlphaPercent = parcel.readFloat()
            val highlightModel: TextHighlightModel? = if (parcel.readInt() == 0) null else TextHighlightModel.CREATOR.createFromParcel(parcel)
            val angle = parcel.readInt()
            val presetModel = if (parcel.readInt() == 0) null else PresetModel.CREATOR.createFromParcel(parcel)
            val deltaX = parcel.readFloat()
            val deltaY = parcel.readFloat()
            // Any nonzero int reads as true, which matches the 1 written for true.
            val isDefaultOfFrame = parcel.readInt() != 0
            val widthF = parcel.readFloat()
            val heightF = parcel.readFloat()
            val dxF = parcel.readFloat()
            val dyF = parcel.readFloat()
            val textSize = parcel.readFloat()
            val angleDefault = parcel.readFloat()
            // Arguments are positional, so they must follow the constructor's declaration order;
            // swapping two Float arguments would compile but silently misassign values.
            return TextStickerModel(text, textNormal, textHint, textColor, textSizePercent, textOpacity, textFontPath, textAlignment,
                textFormat, letterSpacingPercent, lineSpacingPercent, strokeColor, strokeSizePercent, strokeOpacity, labelColor, labelSizePercent,
                labelOpacity, neonColor, neonOpacityPercent, neonAlphaPercent, highlightModel, angle, presetModel, deltaX, deltaY, isDefaultOfFrame,
                widthF, heightF, dxF, dyF, textSize, angleDefault)
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<TextStickerModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TextStickerModel> = ParcelCreator()
    }

}

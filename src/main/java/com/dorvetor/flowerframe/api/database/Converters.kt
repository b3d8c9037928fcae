/*
 * Room calls these through @TypeConverters on FrameDatabase: each pair writes a column's value as
 * JSON with one shared Gson and reads it back. On reading, null or empty text yields an empty
 * ArrayList for lists and a default-built object for Border, BackgroundEditor and TextPresetData.
 * It yields null only for ImageSupport, which is also the only type that can be written as null.
 */
package com.dorvetor.flowerframe.api.database

import androidx.room.TypeConverter
import com.dorvetor.flowerframe.api.model.editor.BackgroundEditor
import com.dorvetor.flowerframe.api.model.editor.Border
import com.dorvetor.flowerframe.api.model.editor.Template
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates
import com.dorvetor.flowerframe.api.model.frame.DataStickerCoordinates
import com.dorvetor.flowerframe.api.model.frame.ImageSupport
import com.dorvetor.flowerframe.api.model.frames.DataPresetText
import com.dorvetor.flowerframe.api.model.frames.DataUploadPresetText
import com.dorvetor.flowerframe.api.model.preset.TextPresetData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the list and object columns of the entities as JSON text.
 */
object Converters {
    private val gson = Gson()

    /**
     * The reified TypeToken keeps the element type, so List<DataCoordinates> comes back as
     * DataCoordinates objects rather than maps; text that is not valid JSON makes Gson throw, and
     * nothing here catches it.
     */
    private inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson(json, object : TypeToken<T>() {}.type)

    @TypeConverter
    fun fromPartImageList(list: List<String>): String = gson.toJson(list)

    /**
     * For example the text ["a","b"] reads as a two-item list, and a NULL column reads as a new
     * empty list.
     */
    @TypeConverter
    fun toPartImageList(json: String?): List<String> = fromJson(json) ?: ArrayList()

    /**
     * A null ImageSupport stays a NULL column instead of the text null.
     */
    @TypeConverter
    fun fromImageSupport(imageSupport: ImageSupport?): String? = imageSupport?.let { gson.toJson(it) }

    @TypeConverter
    fun toImageSupport(json: String?): ImageSupport? = fromJson(json)

    @TypeConverter
    fun fromDataCoordinatesList(list: List<DataCoordinates>): String = gson.toJson(list)

    @TypeConverter
    fun toDataCoordinatesList(json: String?): List<DataCoordinates> = fromJson(json) ?: ArrayList()

    @TypeConverter
    fun fromDataStickerCoordinatesList(list: List<DataStickerCoordinates>): String = gson.toJson(list)

    @TypeConverter
    fun toDataStickerCoordinatesList(json: String?): List<DataStickerCoordinates> = fromJson(json) ?: ArrayList()

    @TypeConverter
    fun fromDataPresetTextList(list: List<DataPresetText>): String = gson.toJson(list)

    @TypeConverter
    fun toDataPresetTextList(json: String?): List<DataPresetText> = fromJson(json) ?: ArrayList()

    @TypeConverter
    fun fromDataUploadPresetTextList(list: List<DataUploadPresetText>): String = gson.toJson(list)

    @TypeConverter
    fun toDataUploadPresetTextList(json: String?): List<DataUploadPresetText> = fromJson(json) ?: ArrayList()

    @TypeConverter
    fun fromTemplateList(list: List<Template>): String = gson.toJson(list)

    @TypeConverter
    fun toTemplateList(json: String?): List<Template> = fromJson(json) ?: ArrayList()

    @TypeConverter
    fun fromBorder(border: Border): String = gson.toJson(border)

    /**
     * A missing border reads as Border(), so readers never get null here.
     */
    @TypeConverter
    fun toBorder(json: String?): Border = fromJson(json) ?: Border()

    @TypeConverter
    fun fromBackgroundEditor(backgroundEditor: BackgroundEditor): String = gson.toJson(backgroundEditor)

    @TypeConverter
    fun toBackgroundEditor(json: String?): BackgroundEditor = fromJson(json) ?: BackgroundEditor()

    @TypeConverter
    fun fromTextPresetData(textPresetData: TextPresetData): String = gson.toJson(textPresetData)

    /**
     * As with Border, an absent value gives a fresh TextPresetData().
     */
    @TypeConverter
    fun toTextPresetData(json: String?): TextPresetData = fromJson(json) ?: TextPresetData()
}

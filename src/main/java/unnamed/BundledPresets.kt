package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.api.model.preset.TextPresetData
import com.google.gson.Gson

/**
 * The text presets bundled in assets/text_preset (the "-1" bubble page): presets.json gives each
 * one's id and style; its files sit beside it as ID.png (the bubble), thumb_ID.png (the thumbnail),
 * font_ID.ttf and font_thumb_ID.png (its font, which the offline font list also takes).
 */
object BundledPresets {
    private const val DIR = "text_preset"

    private class Entry(val id: String = "", val data: TextPresetData = TextPresetData())

    fun load(context: Context): LiveData<List<TextPreset>> {
        val entries = try {
            context.assets.open("$DIR/presets.json").bufferedReader().use {
                Gson().fromJson(it, Array<Entry>::class.java).toList()
            }
        } catch (e: Exception) {
            emptyList()
        }
        return MutableLiveData(entries.map {
            TextPreset(
                id = it.id, textPresetData = it.data, categoryId = "-1", name = "$DIR/${it.id}.png",
                thumb = "$DIR/font_thumb_${it.id}.png", fontPath = "$DIR/font_${it.id}.ttf",
                imageUrl = "$DIR/thumb_${it.id}.png", isDownloaded = true
            ).apply { isAsset = true }
        })
    }
}

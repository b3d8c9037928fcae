package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.model.font.FontOffline
import java.io.File

/**
 * The fonts the device already has: those bundled in the app's assets (fonts/, and the bundled
 * text presets in text_preset/ as font_NAME.ttf with font_thumb_NAME.png) and the downloaded
 * ones under the font folders.
 */
object FontAssetLoader {
    private const val FONTS = "fonts"
    private const val TEXT_PRESETS = "text_preset"

    /** A bundled text preset's font. */
    class TextPresetFont(val fontName: String, val fontPath: String, val thumbnail: String)

    fun loadBundledFonts(context: Context): List<FontOffline> =
        context.assets.list(FONTS).orEmpty().map { FontOffline(it, "$FONTS/$it", "", true) }

    fun getTextPresets(context: Context): List<TextPresetFont> {
        val files = context.assets.list(TEXT_PRESETS).orEmpty()
        return files.filter { it.startsWith("font_") && !it.startsWith("font_thumb_") }.map {
            val name = File(it).nameWithoutExtension.removePrefix("font_")
            val thumb = files.firstOrNull { f -> f.startsWith("font_thumb_$name.") }
            TextPresetFont(name, "$TEXT_PRESETS/$it", thumb?.let { t -> "$TEXT_PRESETS/$t" } ?: "")
        }
    }

    /** The font files (.ttf, .otf) that downloads left under the font folders. */
    fun loadDownloadedFonts(context: Context): List<FontOffline> =
        File(FontAssets.path(context.filesDir.path, "")).walk()
            .filter { it.isFile && it.extension.lowercase() in setOf("ttf", "otf") }
            .map { FontOffline(it.name, it.path, "", false) }
            .toList()
}

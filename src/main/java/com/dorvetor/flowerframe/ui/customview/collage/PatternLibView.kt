package com.dorvetor.flowerframe.ui.customview.collage

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.background.Background
import unnamed.AppPreferences
import unnamed.AssetFiles
import unnamed.ColorUtils
import unnamed.PatternAdapter
import unnamed.PatternItem
import java.io.File

/**
 * The frame editors' background panel ([PatternAdapter]): a row of plain colours, the patterns
 * bundled in assets/background/pattern, then the background patterns already downloaded from the
 * shop. A tap hands the colour, or the pattern's file, to the editor.
 */
class PatternLibView(context: Context, attrs: AttributeSet?) : Hilt_PatternLibView(context, attrs) {

    lateinit var userPreferences: AppPreferences

    var onColorSelected: ((Int) -> Unit)? = null
    var onPatternSelected: ((String) -> Unit)? = null

    var patternAdapter: PatternAdapter? = null
        private set

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setBackgrounds(emptyList())
    }

    /** Lists the colours, the bundled patterns and the patterns whose files are on the device. */
    fun setBackgrounds(backgrounds: List<Background>) {
        val items = ArrayList<PatternItem>()
        COLORS.forEach { items.add(PatternItem(type = 2, colorHex = String.format("#%08X", it))) }
        AssetFiles.list(context, PATTERN_FOLDER).forEach { items.add(PatternItem(type = 5, url = ASSET_ROOT + it)) }
        backgrounds.map { it.image }.filter { it.isNotEmpty() && File(it).exists() }.forEach {
            items.add(PatternItem(type = 5, url = Uri.fromFile(File(it)).toString()))
        }
        patternAdapter = PatternAdapter(context, userPreferences, items) { pattern ->
            if (pattern != null) onPatternPicked(pattern, items.indexOf(pattern))
        }
        recyclerView.adapter = patternAdapter
    }

    private fun onPatternPicked(pattern: PatternItem, position: Int) {
        patternAdapter?.selectPosition(position)
        when (pattern.type()) {
            2 -> onColorSelected?.invoke(ColorUtils.parseColor(pattern.colorHex(), Color.WHITE))
            5 -> patternFile(pattern.url())?.let { onPatternSelected?.invoke(it) }
        }
    }

    /** The pattern's file: a bundled one is copied out of the assets once. */
    private fun patternFile(url: String): String? {
        if (!url.startsWith(ASSET_ROOT)) return Uri.parse(url).path
        val asset = url.removePrefix(ASSET_ROOT)
        val file = File(context.cacheDir, asset)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            context.assets.open(asset).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file.path
    }

    companion object {
        private const val PATTERN_FOLDER = "background/pattern"
        private const val ASSET_ROOT = "file:///android_asset/"
        private val COLORS = listOf(
            0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFF8BBD0.toInt(), 0xFFFFF9C4.toInt(),
            0xFFC8E6C9.toInt(), 0xFFBBDEFB.toInt(), 0xFFD1C4E9.toInt(), 0xFFFFCCBC.toInt(),
        )
    }
}

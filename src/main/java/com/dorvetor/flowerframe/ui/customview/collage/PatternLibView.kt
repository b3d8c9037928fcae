package com.dorvetor.flowerframe.ui.customview.collage

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.background.Background
import unnamed.AppPreferences
import unnamed.BackgroundItem
import unnamed.BackgroundLoader
import unnamed.ColorUtils
import unnamed.PatternAdapter
import unnamed.PatternItem
import java.io.File

/**
 * The frame editors' background panel ([PatternAdapter]): the kinds of BackgroundViewModel2 (blur,
 * the colour picker, colours, the patterns bundled in assets/background/pattern), then the
 * background patterns already downloaded from the shop. A tap hands the kind, the colour or the
 * pattern's file to the editor.
 */
class PatternLibView(context: Context, attrs: AttributeSet?) : Hilt_PatternLibView(context, attrs) {

    lateinit var userPreferences: AppPreferences

    var onColorSelected: ((Int) -> Unit)? = null
    var onPatternSelected: ((String) -> Unit)? = null
    var onBlurSelected: (() -> Unit)? = null
    var onPickColor: (() -> Unit)? = null
    /** The colour picker ends: another entry is picked, or the panel closes. */
    var onPickerClosed: (() -> Unit)? = null

    private var entries: List<BackgroundItem> = emptyList()
    private var downloaded: List<Background> = emptyList()
    var items: List<PatternItem> = emptyList()
        private set

    var patternAdapter: PatternAdapter? = null
        private set

    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        showItems()
    }

    /** The background kinds (BackgroundViewModel2's list). */
    fun setEntries(entries: List<BackgroundItem>) {
        this.entries = entries
        showItems()
    }

    /** The downloaded patterns: those whose files are on the device are listed. */
    fun setBackgrounds(backgrounds: List<Background>) {
        downloaded = backgrounds
        showItems()
    }

    private fun showItems() {
        val items = ArrayList<PatternItem>()
        entries.forEach {
            when (it.type) {
                BackgroundLoader.TYPE_BLUR -> items.add(PatternItem(type = 0))
                BackgroundLoader.TYPE_PICK_COLOR -> items.add(PatternItem(type = 1))
                BackgroundLoader.TYPE_COLOR -> items.add(PatternItem(type = 2, colorHex = it.color.orEmpty()))
                BackgroundLoader.TYPE_PATTERN -> items.add(PatternItem(type = 5, url = it.image))
            }
        }
        downloaded.map { it.image }.filter { it.isNotEmpty() && File(it).exists() }.forEach {
            items.add(PatternItem(type = 5, url = Uri.fromFile(File(it)).toString()))
        }
        this.items = items
        patternAdapter = PatternAdapter(context, userPreferences, items) { pattern ->
            if (pattern != null) onPatternPicked(pattern, items.indexOf(pattern))
        }
        recyclerView.adapter = patternAdapter
    }

    private fun onPatternPicked(pattern: PatternItem, position: Int) {
        patternAdapter?.selectPosition(position)
        if (pattern.type() != 1) onPickerClosed?.invoke()
        when (pattern.type()) {
            0 -> onBlurSelected?.invoke()
            1 -> onPickColor?.invoke()
            2 -> onColorSelected?.invoke(ColorUtils.parseColor(pattern.colorHex(), Color.WHITE))
            5 -> patternFile(pattern.url())?.let { onPatternSelected?.invoke(it) }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility != VISIBLE) onPickerClosed?.invoke()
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
        private const val ASSET_ROOT = "file:///android_asset/"
    }
}

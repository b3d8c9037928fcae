package com.dorvetor.flowerframe.ui.customview.collage

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.background.Background
import unnamed.AppPreferences
import java.io.File

/**
 * The frame editors' background panel: a row of plain colours, then the background patterns
 * already downloaded from the shop. A tap hands the colour or the pattern's file to the editor.
 */
class PatternLibView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    var userPreferences: AppPreferences = AppPreferences.getInstance(context)

    var onColorSelected: ((Int) -> Unit)? = null
    var onPatternSelected: ((String) -> Unit)? = null

    /** Each entry is a colour (Int) or a pattern file's path (String). */
    private val entries = mutableListOf<Any>(*COLORS.toTypedArray())
    val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = PatternAdapter()
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Lists the patterns whose files are on the device, after the colours. */
    fun setBackgrounds(backgrounds: List<Background>) {
        entries.clear()
        entries.addAll(COLORS)
        entries.addAll(backgrounds.map { it.image }.filter { it.isNotEmpty() && File(it).exists() })
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private inner class PatternAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val size = (56 * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            when (val entry = entries[position]) {
                is Int -> {
                    image.setImageDrawable(ColorDrawable(entry))
                    image.setOnClickListener { onColorSelected?.invoke(entry) }
                }
                is String -> {
                    image.setImageBitmap(BitmapFactory.decodeFile(entry))
                    image.setOnClickListener { onPatternSelected?.invoke(entry) }
                }
            }
        }

        override fun getItemCount(): Int = entries.size
    }

    companion object {
        private val COLORS = listOf(
            0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFF8BBD0.toInt(), 0xFFFFF9C4.toInt(),
            0xFFC8E6C9.toInt(), 0xFFBBDEFB.toInt(), 0xFFD1C4E9.toInt(), 0xFFFFCCBC.toInt(),
        )
    }
}

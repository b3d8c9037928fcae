package com.dorvetor.flowerframe.ui.customview.frame

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import unnamed.AppPreferences
import unnamed.FrameAdapter

/**
 * The hot-frame editor's frame panel: a grid of the stored frames. A tap on a downloaded frame
 * selects it; a tap on one not yet downloaded asks to unlock or download it.
 */
class FrameLibView(context: Context, attrs: AttributeSet?) : Hilt_FrameLibView(context, attrs) {

    lateinit var userPreferences: AppPreferences

    var onFrameSelected: ((FramesPreview) -> Unit)? = null
    var onFrameLocked: ((FramesPreview) -> Unit)? = null

    val frameAdapter = FrameAdapter(context, userPreferences).apply {
        setSelectCallback { onFrameSelected?.invoke(it as FramesPreview) }
        setLockCallback { onFrameLocked?.invoke(it as FramesPreview) }
    }

    init {
        val height = (160 * resources.displayMetrics.density).toInt()
        addView(RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = frameAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, height))
    }

    /** Shows the frames, the one with selectedId marked. */
    fun setFrames(frames: List<FramesPreview>, selectedId: String?) {
        frames.forEach { it.isSelected = it.frameId == selectedId }
        frameAdapter.submitList(frames)
    }
}

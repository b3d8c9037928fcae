package com.dorvetor.flowerframe.ui.activities.edit.collage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.xiaopo.flying.puzzle.view.collage.PuzzleView

/** The collage editor's canvas: the PuzzleView that holds the photos in their cells. */
class TemplateViewCollage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val puzzleView = PuzzleView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}

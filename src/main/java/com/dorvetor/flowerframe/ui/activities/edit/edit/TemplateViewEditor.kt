package com.dorvetor.flowerframe.ui.activities.edit.edit

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.TemplateViewEditorBinding

/** The photo editor's canvas: background, the photo, the drawing, the stickers and text above it. */
class TemplateViewEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val binding: TemplateViewEditorBinding = TemplateViewEditorBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the photo being edited (or its filtered version). */
    fun setPhoto(bitmap: Bitmap?) {
        binding.imageBackground.setImageBitmap(bitmap)
    }
}

package com.dorvetor.flowerframe.ui.activities.edit.frame

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates
import unnamed.TemplateViewFrameBinding

/**
 * The frame editors' canvas: the background (a colour, pattern or the blurred photo), the frame with the user's
 * photos in its holes, and the stickers over them.
 */
class TemplateViewFrame @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: TemplateViewFrameBinding = TemplateViewFrameBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the frame image with a photo cell under each hole, and the photos in them. */
    fun setFrame(frame: Bitmap, holes: List<DataCoordinates>, photos: List<Bitmap>) {
        binding.puzzleFrameView.setFrame(frame, holes)
        binding.puzzleFrameView.setImages(photos)
    }

    fun setPattern(pattern: Bitmap) {
        binding.imageBackground.setImageDrawable(null)
        binding.backgroundShaderView.setPattern(pattern)
    }

    /** The blur background: the photo, blurred, filling the canvas. */
    fun setPicture(picture: Bitmap) {
        binding.imageBackground.setImageDrawable(null)
        binding.backgroundShaderView.setPicture(picture)
    }

    fun setBackgroundColorValue(color: Int) {
        binding.imageBackground.setImageDrawable(null)
        binding.backgroundShaderView.setBackgroundColorValue(color)
    }
}

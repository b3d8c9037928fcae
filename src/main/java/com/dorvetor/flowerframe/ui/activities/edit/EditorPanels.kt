package com.dorvetor.flowerframe.ui.activities.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushDrawView
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushLibView
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView
import com.dorvetor.flowerframe.ui.customview.sticker.TattooLibView
import com.xiaopo.flying.sticker.data.StickerView
import java.io.File

/** The editors' shared panel jobs: one panel open at a time, brush and sticker layers, rotate/flip a picture, ratio, share. */
object EditorPanels {

    /** Shows [panel] alone among [panels]; a second tap on its item closes it. */
    fun toggle(panel: View, panels: List<View>) {
        val open = panel.visibility != View.VISIBLE
        panels.forEach { it.visibility = if (it === panel && open) View.VISIBLE else View.GONE }
    }

    /** Joins the brush and sticker panels to a canvas' drawing and sticker layers; the brush panel's Done runs [onBrushDone]. */
    fun attachLayers(activity: FragmentActivity, brush: BrushLibView, stickers: TattooLibView, draw: BrushDrawView, stickerView: StickerView, onBrushDone: () -> Unit) {
        brush.attach(draw)
        brush.onSave = onBrushDone
        stickers.attach(activity, stickerView)
    }

    /** The drawing layer shows once drawn on, and takes touches only while the brush panel is open. */
    fun followBrush(draw: BrushDrawView, brush: View) {
        draw.isDrawingEnabled = brush.visibility == View.VISIBLE
        if (draw.isDrawingEnabled) draw.visibility = View.VISIBLE
    }

    /** The picture turned or mirrored as the rotate panel's action says. */
    fun transform(bitmap: Bitmap, action: RotateLibView.Action): Bitmap {
        val matrix = Matrix().apply {
            when (action) {
                RotateLibView.Action.ROTATE_LEFT -> postRotate(-90f)
                RotateLibView.Action.ROTATE_RIGHT -> postRotate(90f)
                RotateLibView.Action.FLIP_HORIZONTAL -> postScale(-1f, 1f)
                RotateLibView.Action.FLIP_VERTICAL -> postScale(1f, -1f)
            }
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Gives the canvas the chosen width:height ratio. */
    fun setRatio(canvas: View, width: Int, height: Int) {
        val params = canvas.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "$width:$height"
        canvas.layoutParams = params
    }

    /** Sends the saved picture at [path] to the app the user picks. */
    fun share(activity: Activity, path: String) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName, File(path))
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.panels_share)))
    }
}

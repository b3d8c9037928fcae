package com.dorvetor.flowerframe.ui.activities.edit.frame

import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.DownloadData
import unnamed.DownloadViewModel
import unnamed.StickerRenderer
import unnamed.UnlockDialogFragment
import unnamed.showToast

/** The frame editors' shared jobs: showing a stored frame with the photos, and unlocking a frame. */
object FrameEditorJobs {
    /** The photos to place in the frame's holes, as file paths (ArrayList<String>). */
    const val EXTRA_PHOTO_PATHS = "photo_paths"

    /** Shows the frame's image with the activity's photos in its holes; false when its image is not on the device. */
    suspend fun showFrame(activity: AppCompatActivity, view: TemplateViewFrame, frames: Frames): Boolean {
        val paths = activity.intent.getStringArrayListExtra(EXTRA_PHOTO_PATHS).orEmpty()
        val maxSize = StickerRenderer.getMaxBitmapSize(activity)
        val frame = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(frames.temp) } ?: return false
        val photos = withContext(Dispatchers.IO) { paths.mapNotNull { StickerRenderer.loadBitmap(activity, it, maxSize) } }
        view.setFrame(frame, frames.dataCoordinates, photos)
        return true
    }

    /**
     * Shows the unlock dialog for a frame not yet on the device. A tap on its button downloads the
     * frame, unless it is a VIP frame and the user is not VIP.
     */
    fun showUnlock(activity: CoreActivity<*>, preview: FramesPreview, downloads: DownloadViewModel): UnlockDialogFragment {
        val purchased = AppPreferences.getInstance(activity).isPurchased
        val dialog = UnlockDialogFragment()
        dialog.show(activity.supportFragmentManager, UnlockDialogFragment::class.java.simpleName)
        activity.supportFragmentManager.executePendingTransactions()
        dialog.bindDownloadData(
            DownloadData(
                id = preview.imageUrl, templateId = preview.frameId, title = activity.getString(R.string.frame_title),
                templateBackgroundUrl = preview.imageThumbnailUrl, isVip = purchased, level = preview.levelVip,
            )
        )
        dialog.setDownloadListener { _, level ->
            if (level >= 2 && !purchased) {
                activity.showToast(R.string.shop_vip_required)
                dialog.resetDownloadStarted()
            } else {
                dialog.showDownloadProgress()
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    FrameDatabase.getInstance().framesDao().findFrameById(preview.frameId)?.let { downloads.downloadFrame(it) }
                }
            }
        }
        return dialog
    }
}

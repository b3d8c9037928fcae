package com.dorvetor.flowerframe.ui.activities.edit.frame

import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity
import com.dorvetor.flowerframe.ui.customview.collage.PatternLibView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.BackgroundViewModel2
import unnamed.BlurImageLoader
import unnamed.DownloadData
import unnamed.DownloadViewModel
import unnamed.StickerRenderer
import unnamed.UnlockDialogFragment
import unnamed.showToast

/** The frame editors' shared jobs: showing a stored frame with the photos, the background panel, and unlocking a frame. */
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
     * Joins the background panel to the canvas: BackgroundViewModel2's kinds and the downloaded
     * patterns; blur shows the first photo blurred, the colour picker takes the colour under a touch
     * on the canvas (until another entry is picked or the panel closes), a colour or pattern fills it.
     */
    fun initBackgroundPanel(activity: AppCompatActivity, panel: PatternLibView, canvas: TemplateViewFrame) {
        val picker = canvas.binding.selectColorView
        panel.onColorSelected = { canvas.setBackgroundColorValue(it) }
        panel.onPatternSelected = { path -> BitmapFactory.decodeFile(path)?.let { canvas.setPattern(it) } }
        panel.onBlurSelected = {
            activity.lifecycleScope.launch {
                val path = activity.intent.getStringArrayListExtra(EXTRA_PHOTO_PATHS)?.firstOrNull() ?: return@launch
                val maxSize = StickerRenderer.getMaxBitmapSize(activity)
                val photo = withContext(Dispatchers.IO) { StickerRenderer.loadBitmap(activity, path, maxSize) } ?: return@launch
                canvas.setPicture(BlurImageLoader.create().blurBitmap(photo, BLUR_LEVEL, scale = 0.5f, keepSize = true))
            }
        }
        panel.onPickColor = {
            picker.pickFrom(canvas) { color ->
                canvas.setBackgroundColorValue(color)
                panel.patternAdapter?.setSelectedColor(String.format("#%08X", color))
            }
        }
        panel.onPickerClosed = picker::hide
        val backgrounds = ViewModelProvider(activity)[BackgroundViewModel2::class.java]
        backgrounds.loadCompleted().observe(activity) { panel.setEntries(backgrounds.backgrounds.toList()) }
        backgrounds.refreshData(false)
        FrameDatabase.getInstance().backgroundDao().observeAll().observe(activity) { panel.setBackgrounds(it) }
    }

    /** The blur background's level (0..100, BlurImageLoader's scale). */
    private const val BLUR_LEVEL = 60

    /**
     * Shows the unlock dialog for a frame not yet on the device. A tap on its button downloads the
     * frame, unless it is a VIP frame and the user is not VIP.
     */
    fun showUnlock(activity: CoreActivity<*>, preview: FramesPreview, downloads: DownloadViewModel): UnlockDialogFragment {
        val purchased = AppPreferences.getInstance(activity).isPurchased
        val dialog = UnlockDialogFragment()
        dialog.show(activity.supportFragmentManager, UnlockDialogFragment::class.java.simpleName)
        activity.supportFragmentManager.executePendingTransactions()
        activity.adsManager.loadAd(activity, AppAdPlaceName.ANCHORED_DOWNLOAD_PREVIEW, dialog::showBannerAd)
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

/*
 * Shows the picked frame with the user's photos on the canvas and lets the user switch frames from
 * a row fed by the frames table. A locked frame opens the shared unlock dialog. Its id is kept in
 * unlockingFrameId, and each database update checks whether that frame is now downloaded. If it
 * is, the dialog is dismissed and the frame opens. Save clears the colour picker and the cell
 * selection, then renders the canvas through the view model.
 */
package com.dorvetor.flowerframe.ui.activities.hotframe

import androidx.lifecycle.lifecycleScope
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameEditorJobs
import kotlinx.coroutines.launch
import unnamed.ActivityHotFrameBinding
import unnamed.DownloadViewModel
import unnamed.PhotoEditorViewModel
import unnamed.StickerRenderer
import unnamed.UnlockDialogFragment
import unnamed.showToast

/**
 * The hot-frame editor: the picked frame with the user's photos, a row of frames to switch to
 * (one not yet downloaded is unlocked or downloaded first), a background panel, and Save.
 */
class HotFrameActivity : Hilt_HotFrameActivity<PhotoEditorViewModel, ActivityHotFrameBinding>() {

    /**
     * Lazy, so it is only created when a locked frame is tapped; showUnlock starts the download
     * with it from the dialog's button.
     */
    private val downloads by lazy { DownloadViewModel(application) }
    private var unlockDialog: UnlockDialogFragment? = null
    /**
     * The frame whose unlock is pending, or null when none is; onFramesChanged matches stored
     * frames against it.
     */
    private var unlockingFrameId: String? = null

    override fun getViewModelClass(): Class<PhotoEditorViewModel> = PhotoEditorViewModel::class.java

    override fun inflateBinding(): ActivityHotFrameBinding = ActivityHotFrameBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.title = getString(R.string.frame_title)
        binding.toolbar.showTvAction = true
        binding.toolbar.textAction = getString(R.string.panels_save)
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = finish()
            override fun onTvAction() = save()
        })
        // This editor has no panel toggle, so the background panel stays open.
        binding.patternLibView.visibility = android.view.View.VISIBLE
        FrameEditorJobs.initBackgroundPanel(this, binding.patternLibView, binding.templateViewFrame)
        binding.frameLibView.onFrameSelected = { selectFrame(it.frameId) }
        binding.frameLibView.onFrameLocked = { preview ->
            unlockingFrameId = preview.frameId
            unlockDialog = FrameEditorJobs.showUnlock(this, preview, downloads)
        }
        viewModel.messageLiveData.observe(this) { message ->
            if (message.isSuccess) showToast(R.string.frame_saved) else showToast(R.string.frame_save_failed)
        }
        val db = FrameDatabase.getInstance()
        // Runs on every change to the frames table, so a finished download both refreshes the row
        // and opens the frame.
        db.framesDao().observeAll().observe(this) { frames -> onFramesChanged(frames) }
        // Opens the frame chosen before this screen started, if there is one.
        MyApplication.instance.frameManager.selectedFrameId?.let { selectFrame(it) }
    }

    private fun onFramesChanged(frames: List<Frames>) {
        val previews = frames.map(Frames::toFramesPreview)
        binding.frameLibView.setFrames(previews, MyApplication.instance.frameManager.selectedFrameId)
        // A frame being unlocked that has arrived opens in the editor.
        val arrived = frames.firstOrNull { it.frameId == unlockingFrameId && it.isDownloaded }
        // The pending state is cleared before selectFrame runs, so a later table update cannot
        // reopen the same frame.
        if (arrived != null) {
            unlockDialog?.dismissSafely()
            unlockDialog = null
            unlockingFrameId = null
            selectFrame(arrived.frameId)
        }
    }

    private fun selectFrame(frameId: String) {
        // The id is stored first because getSelectedFrame reads the frame back from the frame
        // manager.
        MyApplication.instance.frameManager.selectFrame(frameId)
        lifecycleScope.launch {
            val frames = MyApplication.instance.frameManager.getSelectedFrame() ?: return@launch
            // showFrame returns false when the frame's image file cannot be decoded.
            if (!FrameEditorJobs.showFrame(this@HotFrameActivity, binding.templateViewFrame, frames)) {
                showToast(R.string.text_download_frame_failed)
            }
        }
    }

    private fun save() {
        // The colour dropper's ring is no part of the picture.
        binding.templateViewFrame.binding.selectColorView.hide()
        binding.templateViewFrame.binding.puzzleFrameView.clearSelection()
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewFrame))
    }
}

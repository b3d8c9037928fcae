package com.dorvetor.flowerframe.ui.activities.edit.frame

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.edit.EditorPanels
import com.dorvetor.flowerframe.ui.activities.edit.TextStickers
import com.dorvetor.flowerframe.ui.customview.BottomView
import kotlinx.coroutines.launch
import unnamed.ActivityFrameBinding
import unnamed.DownloadViewModel
import unnamed.FrameListFragment
import unnamed.PhotoEditorViewModel
import unnamed.StickerRenderer
import unnamed.UnlockDialogFragment
import unnamed.showToast

/**
 * The frame editor: the frame library first (FrameListFragment in flFrameList); a frame picked
 * there opens on the canvas with the user's photos, which can be moved, scaled, rotated and
 * flipped; a background panel; the text tool; brush, sticker and share panels; Save.
 */
class FrameActivity : Hilt_FrameActivity<PhotoEditorViewModel, ActivityFrameBinding>() {

    private var shareSaved = false
    private val downloads by lazy { DownloadViewModel(application) }
    private var unlockDialog: UnlockDialogFragment? = null
    private var unlockingFrameId: String? = null

    override fun getViewModelClass(): Class<PhotoEditorViewModel> = PhotoEditorViewModel::class.java

    override fun inflateBinding(): ActivityFrameBinding = ActivityFrameBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.title = getString(R.string.frame_title)
        binding.toolbar.showTvAction = true
        binding.toolbar.textAction = getString(R.string.panels_save)
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = finish()
            override fun onTvAction() = save()
        })
        binding.bottomView.setItems(listOf(
            BottomView.Item(TOOL_FRAMES, getString(R.string.frame_frames)),
            BottomView.Item(TOOL_BACKGROUND, getString(R.string.frame_pattern)),
            BottomView.Item(TOOL_FLIP_H, getString(R.string.frame_flip_horizontal)),
            BottomView.Item(TOOL_FLIP_V, getString(R.string.frame_flip_vertical)),
            BottomView.Item(TOOL_ROTATE, getString(R.string.frame_rotate)),
            BottomView.Item(TOOL_TEXT, getString(R.string.editor_tool_text)),
        ) + panelItems())
        binding.bottomView.onItemClick = ::onTool
        initPanels()
        FrameEditorJobs.initBackgroundPanel(this, binding.patternLibView, binding.templateViewFrame)
        viewModel.messageLiveData.observe(this) { message ->
            if (message.isSuccess) showToast(R.string.frame_saved) else showToast(R.string.frame_save_failed)
        }
        if (supportFragmentManager.findFragmentById(R.id.flFrameList) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flFrameList, FrameListFragment.newInstance()).commit()
        }
        binding.flFrameList.visibility = View.VISIBLE
        // A frame being unlocked that has arrived opens on the canvas.
        FrameDatabase.getInstance().framesDao().observeAll().observe(this) { frames ->
            if (frames.any { it.frameId == unlockingFrameId && it.isDownloaded }) {
                unlockDialog?.dismissSafely()
                unlockDialog = null
                unlockingFrameId = null
                applySelectedFrame()
            }
        }
        if (intent.getBooleanExtra(EXTRA_SELECTED_FRAME, false)) applySelectedFrame()
    }

    private fun onTool(id: Int) {
        val frameView = binding.templateViewFrame.binding.puzzleFrameView
        when (id) {
            TOOL_FRAMES -> binding.flFrameList.visibility = View.VISIBLE
            TOOL_BACKGROUND -> binding.patternLibView.visibility =
                if (binding.patternLibView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            TOOL_FLIP_H -> frameView.flipHorizontally()
            TOOL_FLIP_V -> frameView.flipVertically()
            TOOL_ROTATE -> frameView.rotateSelected(90f)
            TOOL_TEXT -> TextStickers.openEditor(this, binding.templateViewFrame.binding.stickerView,
                viewModel.editorLiveData.value?.fontPath, binding.templateViewFrame.binding.selectColorView)
            else -> showPanel(id)
        }
    }

    /**
     * Opens the frame the library selected (MyApplication's frame manager) on the canvas; one not
     * yet on the device is unlocked or downloaded first, and opens once it has arrived.
     */
    fun applySelectedFrame() {
        lifecycleScope.launch {
            val frames = MyApplication.instance.frameManager.getSelectedFrame() ?: return@launch
            when {
                !frames.isDownloaded -> {
                    unlockingFrameId = frames.frameId
                    unlockDialog = FrameEditorJobs.showUnlock(this@FrameActivity, frames.toFramesPreview(), downloads)
                }
                FrameEditorJobs.showFrame(this@FrameActivity, binding.templateViewFrame, frames) -> binding.flFrameList.visibility = View.GONE
                else -> showToast(R.string.text_download_frame_failed)
            }
        }
    }

    override fun handleBack() {
        // Back from the library returns to the frame on the canvas, if one is open.
        if (binding.flFrameList.visibility == View.VISIBLE && binding.templateViewFrame.binding.puzzleFrameView.controllers.isNotEmpty()) {
            binding.flFrameList.visibility = View.GONE
        } else {
            super.handleBack()
        }
    }

    /** The tool panels the binding lays out, one bottom-bar item each. */
    private fun panelItems() = listOf(
        BottomView.Item(TOOL_BRUSH, getString(R.string.panels_brush)),
        BottomView.Item(TOOL_STICKER, getString(R.string.panels_sticker)),
        BottomView.Item(TOOL_SHARE, getString(R.string.panels_share)),
    )

    private val panels get() = listOf(binding.brushLibView, binding.tattooLibView, binding.shareLibView)

    /** Joins each panel to the canvas: strokes and stickers lie over the frame and are saved with it. */
    private fun initPanels() {
        val canvas = binding.templateViewFrame.binding
        EditorPanels.attachLayers(this, binding.brushLibView, binding.tattooLibView, canvas.brushDrawView, canvas.stickerView) { showPanel(TOOL_BRUSH) }
        binding.shareLibView.onSave = ::save
        binding.shareLibView.onShare = {
            shareSaved = true
            save()
        }
        viewModel.messageLiveData.observe(this) { message ->
            if (shareSaved && message.isSuccess) EditorPanels.share(this, message.message)
            shareSaved = false
        }
    }

    /** Opens (or closes) a panel; the drawing layer shows once drawn on, and takes touches only while the brush panel is open. */
    private fun showPanel(id: Int) {
        val panel = panels.getOrNull(id - TOOL_BRUSH) ?: return
        EditorPanels.toggle(panel, panels)
        EditorPanels.followBrush(binding.templateViewFrame.binding.brushDrawView, binding.brushLibView)
    }

    private fun save() {
        binding.templateViewFrame.binding.stickerView.currentSticker = null
        // The colour dropper's ring is no part of the picture.
        binding.templateViewFrame.binding.selectColorView.hide()
        binding.templateViewFrame.binding.puzzleFrameView.clearSelection()
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewFrame))
    }

    companion object {
        /** Opens the frame already selected in MyApplication's frame manager (a frame tile on home). */
        const val EXTRA_SELECTED_FRAME = "EXTRA_SELECTED_FRAME"
        private const val TOOL_FRAMES = 0
        private const val TOOL_BACKGROUND = 1
        private const val TOOL_FLIP_H = 2
        private const val TOOL_FLIP_V = 3
        private const val TOOL_ROTATE = 4
        private const val TOOL_TEXT = 10
        private const val TOOL_BRUSH = 11
        private const val TOOL_STICKER = 12
        private const val TOOL_SHARE = 13
    }
}

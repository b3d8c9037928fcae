/*
 * The photo editor's screen: the first path it is handed is loaded once into filterInput and onto
 * the canvas, and filtering, cropping and turning all read and replace that shared source and
 * crop. The filter, crop, frame-collage and text tools are called by their bottom-bar ids, and
 * every other id is sent to showPanel. A frame collage picked in its panel reaches the canvas
 * through the shared view model, then viewModel.selectFrameCollage, then frameCollageEvent; one
 * not yet on the device waits in a pending map until its download finishes. Save deselects and
 * hides overlays before rendering, and the shareSaved flag makes the next save message start a
 * share.
 */
package com.dorvetor.flowerframe.ui.activities.edit.edit

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.crop.UCropActivity
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.ui.activities.edit.EditorPanels
import com.dorvetor.flowerframe.ui.activities.edit.TextStickers
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView
import com.vn.ralralor.entities.FilterInputSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import unnamed.ActivityEditorBinding
import unnamed.DownloadError
import unnamed.DownloadViewModel
import unnamed.EditorSharedViewModel
import unnamed.EditorTypeThreeViewModel
import unnamed.FilterCategoryFragment
import unnamed.FrameCollageFragment
import unnamed.FrameCollageSelection
import unnamed.NetworkStatus
import unnamed.StickerRenderer

/**
 * The photo editor (editor id 3): the photo it is opened with (the first of EXTRA_PATHS) fills
 * the canvas; the filter panel filters and adjusts it, the crop tool crops it (UCropActivity), the
 * tool panels draw on it, add stickers, turn it, set the ratio or share it, and Save writes the
 * canvas to the album folder.
 */
class EditorActivity : Hilt_EditorActivity<EditorTypeThreeViewModel, ActivityEditorBinding>(), FrameCollageFragment.Listener {

    /**
     * The source and crop bitmaps and their paths; showFilters, startCrop, onCropped and
     * rotatePhoto all read or replace them, so each tool starts from the others' last change.
     */
    private val filterInput = FilterInputSource()
    /**
     * Set only by the share panel, and read and cleared by the next save message in initPanels.
     */
    private var shareSaved = false

    /** The crop of the photo (UCropActivity); the cropped file it hands back becomes the photo's crop. */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra(UCropActivity.EXTRA_OUTPUT_PATH)
        // A cancelled crop, or one without an output path, leaves the photo and filterInput as
        // they were.
        if (result.resultCode == RESULT_OK && path != null) onCropped(path)
    }

    override fun getViewModelClass(): Class<EditorTypeThreeViewModel> = EditorTypeThreeViewModel::class.java

    override fun inflateBinding(): ActivityEditorBinding = ActivityEditorBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = handleBack()
            override fun onTvAction() = save()
        })
        // The crop item's id is a resource id and the rest are companion constants; the when below
        // matches each one exactly.
        binding.bottomView.setItems(listOf(BottomView.Item(TOOL_FILTER, getString(R.string.editor_tool_filter)),
            BottomView.Item(R.id.toolCrop, getString(R.string.txt_crop)),
            BottomView.Item(TOOL_FRAME_COLLAGE, getString(R.string.tools_frame_collage)),
            BottomView.Item(TOOL_TEXT, getString(R.string.editor_tool_text))) + panelItems())
        binding.bottomView.onItemClick = {
            when (it) {
                TOOL_FILTER -> showFilters()
                R.id.toolCrop -> startCrop()
                TOOL_FRAME_COLLAGE -> showFrameCollages()
                TOOL_TEXT -> TextStickers.openEditor(this, binding.templateViewEditor.binding.stickerView,
                    viewModel.editorLiveData.value?.fontPath, binding.templateViewEditor.binding.selectColorView)
                else -> showPanel(it)
            }
        }
        initFrameCollages()
        initPanels()
    }

    override fun initSource() {
        // Only the first path is used; with no extra, nothing is loaded, so showFilters returns
        // early.
        intent.getStringArrayListExtra(EXTRA_PATHS)?.firstOrNull()?.let { path ->
            val bitmap = StickerRenderer.loadBitmap(this, path, StickerRenderer.getMaxBitmapSize(this))
            filterInput.setSourceBitmap(bitmap)
            filterInput.setPathSource(path)
            binding.templateViewEditor.setPhoto(bitmap)
        }
        // Only the shown photo changes; filterInput keeps its source and crop.
        viewModel.filterResultLiveData.observe(this) { result ->
            binding.templateViewEditor.setPhoto(result.resultBitmap)
        }
        // The bar shows while progress is 1 to 99; 0, 100 and anything outside that range hide it.
        viewModel.progressLiveData.observe(this) { progress ->
            if (progress in 1..99) binding.progressBar.show() else binding.progressBar.hide()
        }
        // The initPanels observer also gets every message, so a successful save can both show this
        // toast and start a share.
        viewModel.messageLiveData.observe(this) { message ->
            val text = if (message.isSuccess) getString(R.string.editor_saved, message.message) else message.msgError
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showFilters() {
        // With no photo loaded, the filter panel does not open.
        if (filterInput.getSourceBitmap() == null) return
        FilterCategoryFragment.show(supportFragmentManager, R.id.flFunctionBig, false, filterInput,
            { viewModel.applyFilter(0, filterInput) },
            {
                FilterCategoryFragment.removeFragment(supportFragmentManager)
                FilterCategoryFragment.clearInstance()
            })
    }

    /** Crops the photo as opened (a new crop replaces the last one). */
    private fun startCrop() {
        // The crop always starts from the source path, never from an earlier crop, so each crop
        // replaces the last.
        val source = filterInput.getSourcePath()
        if (source.isEmpty()) return
        cropLauncher.launch(Intent(this, UCropActivity::class.java).putExtra(UCropActivity.EXTRA_INPUT_PATH, source))
    }

    /** The crop is shown, and filtered as the photo is. */
    private fun onCropped(path: String) {
        // An unreadable crop file changes nothing.
        val bitmap = StickerRenderer.loadBitmap(this, path, StickerRenderer.getMaxBitmapSize(this)) ?: return
        // The crop is stored in filterInput before applyFilter runs, so the filter is applied to
        // the crop.
        filterInput.setCropBitmap(bitmap)
        filterInput.setPathCrop(path)
        binding.templateViewEditor.setPhoto(bitmap)
        viewModel.applyFilter(0, filterInput)
    }

    private fun showFrameCollages() {
        FrameCollageFragment.showFragment(supportFragmentManager, R.id.flFunctionBig)
    }

    /**
     * The frame-collage panel's jobs: a collage picked there that is on the device is laid over the
     * photo, one photo in each part; one that is not is downloaded first, then laid over it.
     */
    private fun initFrameCollages() {
        // Taken from the activity's ViewModelProvider, so every lookup in this activity gets the
        // same instance, as onCategorySelected does.
        val shared = ViewModelProvider(this)[EditorSharedViewModel::class.java]
        val downloads = ViewModelProvider(this)[DownloadViewModel::class.java]
        // Collages waiting for their download, keyed by id; asking again for the same id
        // overwrites the entry.
        val pending = HashMap<String, FrameCollage>()
        shared.selectionLiveData.observe(this) { viewModel.selectFrameCollage(it) }
        shared.downloadRequest.observe(this) { collage ->
            pending[collage.id] = collage
            downloads.downloadFrameCollage(collage)
        }
        // Each finished id is removed from pending before its job starts, so later progress
        // updates for it are skipped.
        downloads.itemProgressLiveData.observe(this) { progress ->
            pending.keys.filter { progress[it]?.isDownloaded == true }.forEach { id ->
                val collage = pending.remove(id) ?: return@forEach
                lifecycleScope.launch {
                    // The stored database row is preferred, with the collage that was asked for as
                    // the fallback if the row is missing.
                    val stored = withContext(Dispatchers.IO) { downloads.frameCollageDao.findById(id) } ?: collage
                    shared.finishDownload(stored, null)
                    // After the download is marked finished with no error, the stored collage is
                    // selected with its part images as files.
                    shared.select(FrameCollageSelection(stored.id, stored.name, stored.thumb,
                        stored.frameCollageCategoryId, stored.listPartImage.map(::File)))
                }
            }
        }
        // Only frame-collage errors for pending ids count; an SSL handshake failure keeps its
        // kind, and every other error is reported as TIMEOUT.
        downloads.errorLiveData.observe(this) { error ->
            if (error.type != DownloadViewModel.DownloadType.FRAME_COLLAGE) return@observe
            val collage = pending.remove(error.id) ?: return@observe
            shared.finishDownload(collage,
                if (error.error == DownloadError.NetworkError.SSL_HANDSHAKE) NetworkStatus.NetworkError.SSL_HANDSHAKE
                else NetworkStatus.NetworkError.TIMEOUT)
        }
        viewModel.frameCollageEvent.observe(this) { selection ->
            val frameView = binding.templateViewEditor.binding.frameEditorView
            // Part images that give no bitmap are dropped before the parts are set.
            frameView.setParts(selection.framePaths.mapNotNull { it.bitmap })
            (binding.templateViewEditor.binding.imageBackground.drawable as? BitmapDrawable)?.bitmap?.let { photo ->
                for (index in 0 until frameView.partCount) frameView.setPhoto(index, photo)
            }
            frameView.visibility = View.VISIBLE
        }
    }

    override fun onCategorySelected(categoryId: String) {
        ViewModelProvider(this)[EditorSharedViewModel::class.java].categoryLiveData.value = categoryId
    }

    /** Done: the panel closes, the collage stays. */
    override fun onPrimaryAction() = closeFrameCollages()

    /** Close: the panel closes and the collage is taken off the photo. */
    override fun onSecondaryAction() {
        // The parts are cleared before the view is hidden, so the saved picture has no collage.
        binding.templateViewEditor.binding.frameEditorView.clear()
        binding.templateViewEditor.binding.frameEditorView.visibility = View.GONE
        closeFrameCollages()
    }

    private fun closeFrameCollages() {
        FrameCollageFragment.removeFragment(supportFragmentManager)
        FrameCollageFragment.clearInstance()
    }

    /** The tool panels the binding lays out, one bottom-bar item each. */
    private fun panelItems() = listOf(
        BottomView.Item(TOOL_BRUSH, getString(R.string.panels_brush)),
        BottomView.Item(TOOL_STICKER, getString(R.string.panels_sticker)),
        BottomView.Item(TOOL_ROTATE, getString(R.string.panels_rotate)),
        BottomView.Item(TOOL_RATIO, getString(R.string.panels_ratio)),
        BottomView.Item(TOOL_SHARE, getString(R.string.panels_share)),
    )

    /**
     * The order must match TOOL_BRUSH to TOOL_SHARE, because showPanel uses id minus TOOL_BRUSH as
     * the index into this list.
     */
    private val panels get() = listOf(binding.brushLibView, binding.tattooLibView, binding.rotateLibView, binding.layoutView, binding.shareLibView)

    /** Joins each panel to the canvas: strokes and stickers lie over the photo and are saved with it. */
    private fun initPanels() {
        val canvas = binding.templateViewEditor.binding
        // Drawing stays off until followBrush finds the brush panel open.
        canvas.brushDrawView.isDrawingEnabled = false
        EditorPanels.attachLayers(this, binding.brushLibView, binding.tattooLibView, canvas.brushDrawView, canvas.stickerView) { showPanel(TOOL_BRUSH) }
        binding.rotateLibView.onAction = ::rotatePhoto
        binding.layoutView.onRatioSelected = { w, h -> EditorPanels.setRatio(binding.zoomLayoutChange, w, h) }
        binding.shareLibView.onSave = ::save
        // The flag is set before the save, so the message observer shares the saved file only on
        // success and clears the flag after any message.
        binding.shareLibView.onShare = {
            shareSaved = true
            save()
        }
        viewModel.messageLiveData.observe(this) { message ->
            if (shareSaved && message.isSuccess) EditorPanels.share(this, message.message)
            shareSaved = false
        }
    }

    /** Opens (or closes) the panel of a bottom-bar item; the brush draws only while its panel is open. */
    private fun showPanel(id: Int) {
        // For example, TOOL_ROTATE 13 minus 11 is index 2, the rotateLibView; an id outside 11 to
        // 15 gives null and nothing opens.
        val panel = panels.getOrNull(id - TOOL_BRUSH) ?: return
        EditorPanels.toggle(panel, panels)
        EditorPanels.followBrush(binding.templateViewEditor.binding.brushDrawView, binding.brushLibView)
    }

    /** Turns or mirrors the photo, and the source and crop the filters start from. */
    private fun rotatePhoto(action: RotateLibView.Action) {
        // The source and the crop are turned too, so later filters and crops match the photo on
        // screen.
        filterInput.getSourceBitmap()?.let { filterInput.setSourceBitmap(EditorPanels.transform(it, action)) }
        filterInput.getCropBitmap()?.let { filterInput.setCropBitmap(EditorPanels.transform(it, action)) }
        // If the shown drawable is no BitmapDrawable, only filterInput is turned.
        val shown = (binding.templateViewEditor.binding.imageBackground.drawable as? BitmapDrawable)?.bitmap ?: return
        binding.templateViewEditor.setPhoto(EditorPanels.transform(shown, action))
    }

    private fun save() {
        // The colour dropper's ring is no part of the picture.
        binding.templateViewEditor.binding.selectColorView.hide()
        // The sticker selection is cleared before the canvas is rendered.
        binding.templateViewEditor.binding.stickerView.currentSticker = null
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewEditor))
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val TOOL_FILTER = 1
        private const val TOOL_FRAME_COLLAGE = 2
        private const val TOOL_TEXT = 10
        /**
         * TOOL_BRUSH to TOOL_SHARE must stay consecutive and in the same order as panels.
         */
        private const val TOOL_BRUSH = 11
        private const val TOOL_STICKER = 12
        private const val TOOL_ROTATE = 13
        private const val TOOL_RATIO = 14
        private const val TOOL_SHARE = 15
    }
}

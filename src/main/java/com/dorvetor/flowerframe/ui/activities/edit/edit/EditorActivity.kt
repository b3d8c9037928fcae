package com.dorvetor.flowerframe.ui.activities.edit.edit

import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.core.view.isVisible
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.EditorPanels
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.dorvetor.flowerframe.ui.customview.rotate.RotateLibView
import com.vn.ralralor.entities.FilterInputSource
import unnamed.ActivityEditorBinding
import unnamed.EditorTypeThreeViewModel
import unnamed.FilterCategoryFragment
import unnamed.StickerRenderer

/**
 * The photo editor (editor id 3): the photo it is opened with (the first of EXTRA_PATHS) fills
 * the canvas; the filter panel filters and adjusts it, the tool panels draw on it, add stickers,
 * turn it, set the ratio or share it, and Save writes the canvas to the album folder.
 */
class EditorActivity : Hilt_EditorActivity<EditorTypeThreeViewModel, ActivityEditorBinding>() {

    private val filterInput = FilterInputSource()
    private var shareSaved = false

    override fun getViewModelClass(): Class<EditorTypeThreeViewModel> = EditorTypeThreeViewModel::class.java

    override fun inflateBinding(): ActivityEditorBinding = ActivityEditorBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = handleBack()
            override fun onTvAction() = save()
        })
        binding.bottomView.setItems(listOf(BottomView.Item(TOOL_FILTER, getString(R.string.editor_tool_filter))) + panelItems())
        binding.bottomView.onItemClick = { if (it == TOOL_FILTER) showFilters() else showPanel(it) }
        initPanels()
    }

    override fun initSource() {
        intent.getStringArrayListExtra(EXTRA_PATHS)?.firstOrNull()?.let { path ->
            val bitmap = StickerRenderer.loadBitmap(this, path, StickerRenderer.getMaxBitmapSize(this))
            filterInput.setSourceBitmap(bitmap)
            filterInput.setPathSource(path)
            binding.templateViewEditor.setPhoto(bitmap)
        }
        viewModel.filterResultLiveData.observe(this) { result ->
            binding.templateViewEditor.setPhoto(result.resultBitmap)
        }
        viewModel.progressLiveData.observe(this) { progress ->
            if (progress in 1..99) binding.progressBar.show() else binding.progressBar.hide()
        }
        viewModel.messageLiveData.observe(this) { message ->
            val text = if (message.isSuccess) getString(R.string.editor_saved, message.message) else message.msgError
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showFilters() {
        if (filterInput.getSourceBitmap() == null) return
        FilterCategoryFragment.show(supportFragmentManager, R.id.flFunctionBig, false, filterInput,
            { viewModel.applyFilter(0, filterInput) },
            {
                FilterCategoryFragment.removeFragment(supportFragmentManager)
                FilterCategoryFragment.clearInstance()
            })
    }

    /** The tool panels the binding lays out, one bottom-bar item each. */
    private fun panelItems() = listOf(
        BottomView.Item(TOOL_BRUSH, getString(R.string.panels_brush)),
        BottomView.Item(TOOL_STICKER, getString(R.string.panels_sticker)),
        BottomView.Item(TOOL_ROTATE, getString(R.string.panels_rotate)),
        BottomView.Item(TOOL_RATIO, getString(R.string.panels_ratio)),
        BottomView.Item(TOOL_SHARE, getString(R.string.panels_share)),
    )

    private val panels get() = listOf(binding.brushLibView, binding.tattooLibView, binding.rotateLibView, binding.layoutView, binding.shareLibView)

    /** Joins each panel to the canvas: strokes and stickers lie over the photo and are saved with it. */
    private fun initPanels() {
        val canvas = binding.templateViewEditor.binding
        canvas.brushDrawView.isDrawingEnabled = false
        binding.brushLibView.attach(canvas.brushDrawView)
        binding.brushLibView.onSave = { showPanel(TOOL_BRUSH) }
        binding.tattooLibView.attach(this, canvas.stickerView)
        binding.rotateLibView.onAction = ::rotatePhoto
        binding.layoutView.onRatioSelected = { w, h -> EditorPanels.setRatio(binding.zoomLayoutChange, w, h) }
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

    /** Opens (or closes) the panel of a bottom-bar item; the brush draws only while its panel is open. */
    private fun showPanel(id: Int) {
        val panel = panels.getOrNull(id - TOOL_BRUSH) ?: return
        EditorPanels.toggle(panel, panels)
        binding.templateViewEditor.binding.brushDrawView.isDrawingEnabled = binding.brushLibView.isVisible
    }

    /** Turns or mirrors the photo, and the source the filters start from. */
    private fun rotatePhoto(action: RotateLibView.Action) {
        filterInput.getSourceBitmap()?.let { filterInput.setSourceBitmap(EditorPanels.transform(it, action)) }
        val shown = (binding.templateViewEditor.binding.imageBackground.drawable as? BitmapDrawable)?.bitmap ?: return
        binding.templateViewEditor.setPhoto(EditorPanels.transform(shown, action))
    }

    private fun save() {
        binding.templateViewEditor.binding.stickerView.currentSticker = null
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewEditor))
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val TOOL_FILTER = 1
        private const val TOOL_BRUSH = 11
        private const val TOOL_STICKER = 12
        private const val TOOL_ROTATE = 13
        private const val TOOL_RATIO = 14
        private const val TOOL_SHARE = 15
    }
}

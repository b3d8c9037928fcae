package com.dorvetor.flowerframe.ui.activities.edit.edit

import android.widget.Toast
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.customview.BottomView
import androidx.lifecycle.ViewModelProvider
import com.vn.ralralor.entities.FilterInputSource
import unnamed.ActivityEditorBinding
import unnamed.EditorTypeThreeViewModel
import unnamed.FilterCategoryFragment
import unnamed.StickerRenderer
import unnamed.TextEditFragment
import unnamed.TextEditorViewModel
import unnamed.TextSticker

/**
 * The photo editor (editor id 3): the photo it is opened with (the first of EXTRA_PATHS) fills
 * the canvas; the filter panel filters and adjusts it, and Save writes the canvas to the album
 * folder.
 */
class EditorActivity : Hilt_EditorActivity<EditorTypeThreeViewModel, ActivityEditorBinding>() {

    private val filterInput = FilterInputSource()

    override fun getViewModelClass(): Class<EditorTypeThreeViewModel> = EditorTypeThreeViewModel::class.java

    override fun inflateBinding(): ActivityEditorBinding = ActivityEditorBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = handleBack()
            override fun onTvAction() = save()
        })
        binding.bottomView.setItems(listOf(BottomView.Item(TOOL_FILTER, getString(R.string.editor_tool_filter)),
            BottomView.Item(TOOL_TEXT, getString(R.string.editor_tool_text))))
        binding.bottomView.onItemClick = { if (it == TOOL_FILTER) showFilters() else if (it == TOOL_TEXT) showTextEditor() }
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

    /**
     * The text tool: the text editor opens in the panel on a new sticker (in the editor's last
     * font); each sticker it hands over is drawn on the canvas as a TextSticker (a new one added,
     * else the selected one restyled), and closing it removes the panel.
     */
    private fun showTextEditor() {
        val textEditor = ViewModelProvider(this)[TextEditorViewModel::class.java]
        if (!textEditor.stickerResult.hasObservers()) {
            textEditor.stickerResult.observe(this) { result ->
                val stickerView = binding.templateViewEditor.binding.stickerView
                if (result.isNew) {
                    val sticker = TextSticker(this, result.data)
                    sticker.setViewSize(stickerView.width, stickerView.height)
                    sticker.applyStyle(result.data)
                    stickerView.addSticker(sticker)
                    // A copy ("add") lies a little beside the first one.
                    sticker.matrix.postTranslate(result.data.deltaX, result.data.deltaY)
                } else {
                    (stickerView.currentSticker as? TextSticker)?.applyStyle(result.data)
                    stickerView.invalidate()
                }
            }
            textEditor.toolReset.observe(this) {
                TextEditFragment.removeFragment(supportFragmentManager)
                TextEditFragment.clearInstance()
            }
        }
        // A panel closed by the back key leaves the editor's instance behind: start afresh.
        if (supportFragmentManager.findFragmentByTag(TextEditFragment.TAG) == null) TextEditFragment.clearInstance()
        textEditor.defaultFontPath = viewModel.editorLiveData.value?.fontPath
        textEditor.setEditingSticker(null, true)
        TextEditFragment.show(supportFragmentManager, R.id.flFunctionBig) {}
    }

    private fun save() {
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewEditor))
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val TOOL_FILTER = 1
        private const val TOOL_TEXT = 10
    }
}

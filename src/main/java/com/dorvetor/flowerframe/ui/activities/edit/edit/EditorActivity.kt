package com.dorvetor.flowerframe.ui.activities.edit.edit

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.crop.UCropActivity
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.vn.ralralor.entities.FilterInputSource
import unnamed.ActivityEditorBinding
import unnamed.EditorTypeThreeViewModel
import unnamed.FilterCategoryFragment
import unnamed.StickerRenderer

/**
 * The photo editor (editor id 3): the photo it is opened with (the first of EXTRA_PATHS) fills
 * the canvas; the filter panel filters and adjusts it, the crop tool crops it (UCropActivity), and
 * Save writes the canvas to the album folder.
 */
class EditorActivity : Hilt_EditorActivity<EditorTypeThreeViewModel, ActivityEditorBinding>() {

    private val filterInput = FilterInputSource()

    /** The crop of the photo (UCropActivity); the cropped file it hands back becomes the photo's crop. */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringExtra(UCropActivity.EXTRA_OUTPUT_PATH)
        if (result.resultCode == RESULT_OK && path != null) onCropped(path)
    }

    override fun getViewModelClass(): Class<EditorTypeThreeViewModel> = EditorTypeThreeViewModel::class.java

    override fun inflateBinding(): ActivityEditorBinding = ActivityEditorBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = handleBack()
            override fun onTvAction() = save()
        })
        binding.bottomView.setItems(listOf(BottomView.Item(TOOL_FILTER, getString(R.string.editor_tool_filter)),
            BottomView.Item(R.id.toolCrop, getString(R.string.txt_crop))))
        binding.bottomView.onItemClick = { if (it == TOOL_FILTER) showFilters() else if (it == R.id.toolCrop) startCrop() }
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

    /** Crops the photo as opened (a new crop replaces the last one). */
    private fun startCrop() {
        val source = filterInput.getSourcePath()
        if (source.isEmpty()) return
        cropLauncher.launch(Intent(this, UCropActivity::class.java).putExtra(UCropActivity.EXTRA_INPUT_PATH, source))
    }

    /** The crop is shown, and filtered as the photo is. */
    private fun onCropped(path: String) {
        val bitmap = StickerRenderer.loadBitmap(this, path, StickerRenderer.getMaxBitmapSize(this)) ?: return
        filterInput.setCropBitmap(bitmap)
        filterInput.setPathCrop(path)
        binding.templateViewEditor.setPhoto(bitmap)
        viewModel.applyFilter(0, filterInput)
    }

    private fun save() {
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.templateViewEditor))
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val TOOL_FILTER = 1
    }
}

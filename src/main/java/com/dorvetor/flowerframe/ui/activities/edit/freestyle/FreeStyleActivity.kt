package com.dorvetor.flowerframe.ui.activities.edit.freestyle

import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.core.view.doOnLayout
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.vn.ralralor.entities.FilterInputSource
import com.xiaopo.flying.sticker.data.DrawableSticker
import unnamed.Sticker
import unnamed.ActivityFreeStyleBinding
import unnamed.EditorTypeTwoViewModel
import unnamed.FilterCategoryFragment
import unnamed.StickerRenderer
import com.dorvetor.flowerframe.ui.activities.edit.TextStickers

/**
 * The free-style editor (editor id 2): the photos it is opened with (EXTRA_PATHS) lie freely on
 * the canvas, each one moved, scaled and rotated by hand; the filter panel filters the chosen photo,
 * and Save writes the canvas to the album folder.
 */
class FreeStyleActivity : Hilt_FreeStyleActivity<EditorTypeTwoViewModel, ActivityFreeStyleBinding>() {

    /** One filter input per photo, in the order the photos were placed. */
    private val photos = mutableListOf<Pair<Sticker, FilterInputSource>>()

    override fun getViewModelClass(): Class<EditorTypeTwoViewModel> = EditorTypeTwoViewModel::class.java

    override fun inflateBinding(): ActivityFreeStyleBinding = ActivityFreeStyleBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = handleBack()
            override fun onTvAction() = save()
        })
        binding.bottomView.setItems(listOf(BottomView.Item(TOOL_FILTER, getString(R.string.editor_tool_filter)),
            BottomView.Item(TOOL_TEXT, getString(R.string.editor_tool_text))))
        binding.bottomView.onItemClick = {
            if (it == TOOL_FILTER) showFilters()
            else if (it == TOOL_TEXT) TextStickers.openEditor(this, binding.stickerView, viewModel.editorLiveData.value?.fontPath)
        }
    }

    override fun initSource() {
        // Placed once the canvas has its size: a sticker is added at the centre, fitted to the view.
        binding.stickerView.doOnLayout { intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty().forEach(::addPhoto) }
        viewModel.filterResultLiveData.observe(this) { result ->
            val (sticker, input) = photos.getOrNull(result.index) ?: return@observe
            val bitmap = result.resultBitmap ?: return@observe
            binding.stickerView.currentSticker = sticker
            val filtered = DrawableSticker(BitmapDrawable(resources, bitmap), input.getEffectivePath())
            if (binding.stickerView.replace(filtered)) photos[result.index] = filtered to input
        }
        viewModel.progressLiveData.observe(this) { progress ->
            if (progress in 1..99) binding.progressBar.show() else binding.progressBar.hide()
        }
        viewModel.messageLiveData.observe(this) { message ->
            val text = if (message.isSuccess) getString(R.string.editor_saved, message.message) else message.msgError
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }

    private fun addPhoto(path: String) {
        val bitmap = StickerRenderer.loadBitmap(this, path, StickerRenderer.getMaxBitmapSize(this)) ?: return
        val input = FilterInputSource().apply {
            setSourceBitmap(bitmap)
            setPathSource(path)
        }
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap), path)
        binding.stickerView.addSticker(sticker)
        photos.add(sticker to input)
    }

    /** Opens the filter panel on the chosen photo (the first one when none is chosen). */
    private fun showFilters() {
        val index = photos.indexOfFirst { it.first == binding.stickerView.currentSticker }.coerceAtLeast(0)
        val input = photos.getOrNull(index)?.second ?: return
        FilterCategoryFragment.show(supportFragmentManager, R.id.flFunctionBig, false, input,
            { viewModel.applyFilter(photos.indexOfFirst { it.second == input }, input) },
            {
                FilterCategoryFragment.removeFragment(supportFragmentManager)
                FilterCategoryFragment.clearInstance()
            })
    }

    private fun save() {
        viewModel.saveBitmap(StickerRenderer.RenderConfig(binding.stickerView))
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val TOOL_FILTER = 1
        private const val TOOL_TEXT = 10
    }
}

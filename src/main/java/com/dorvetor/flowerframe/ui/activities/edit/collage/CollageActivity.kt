package com.dorvetor.flowerframe.ui.activities.edit.collage

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.core.baseui.toolbar.CoreToolbarView
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.editor.BackgroundEditor
import com.dorvetor.flowerframe.api.model.editor.Border
import com.dorvetor.flowerframe.api.model.editor.Editor
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.EditorPanels
import com.dorvetor.flowerframe.ui.activities.edit.TextStickers
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.dorvetor.flowerframe.ui.customview.collage.BorderLibView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityCollageBinding
import unnamed.AppViewModel
import unnamed.BackgroundLoader
import unnamed.BackgroundStickerViewModel
import unnamed.SpecialPuzzleLayout
import unnamed.StickerRenderer
import unnamed.TemplateLayoutFactory
import unnamed.TemplateLoader

/**
 * The collage editor (editor id 0): the picked photos (extra EXTRA_PATHS) laid out by
 * TemplateLayoutFactory for their count, or in the shop template they were picked for (a sticker
 * pack, font or background pack the shop's Use hands in goes to its tool); the bottom
 * bar opens the layout view (the layouts for that count, and the ratio), the border panel, the text
 * tool and the brush and sticker panels (strokes and stickers lie over the photos and are saved with
 * them), and the toolbar action saves the collage,
 * and the share panel saves and shares it.
 */
class CollageActivity : Hilt_CollageActivity<AppViewModel, ActivityCollageBinding>() {

    private var style = 0
    private var template: SpecialPuzzleLayout? = null
    private var shareSaved = false
    private var photos: List<Bitmap> = emptyList()
    private var border = Border(0f, 0f, 0f, 0f)
    private val borderLibView by lazy { BorderLibView(this) }
    private val puzzleView get() = binding.templateViewCollage.puzzleView
    private val canvas get() = binding.templateViewCollage

    override fun getViewModelClass(): Class<AppViewModel> = AppViewModel::class.java

    override fun inflateBinding(): ActivityCollageBinding = ActivityCollageBinding.inflate(layoutInflater)

    override fun initViews() {
        photos = intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty().mapNotNull { decode(it) }
        template = chosenTemplate()
        applyLayout()
        initLayoutList()

        binding.bottomView.setItems(listOf(
            BottomView.Item(ITEM_LAYOUT, "Layout"),
            BottomView.Item(ITEM_RATIO, "Ratio"),
            BottomView.Item(ITEM_BORDER, "Border"),
            BottomView.Item(ITEM_TEXT, getString(R.string.editor_tool_text)),
        ) + panelItems())
        binding.bottomView.onItemClick = { id ->
            when (id) {
                ITEM_LAYOUT -> showPanel(binding.layoutView)
                ITEM_RATIO -> showPanel(binding.layoutView)
                ITEM_BORDER -> showPanel(borderLibView)
                ITEM_TEXT -> TextStickers.openEditor(this, canvas.stickerView,
                    viewModel.editorLiveData.value?.fontPath, canvas.selectColorView)
                ITEM_BRUSH -> showPanel(binding.brushLibView)
                ITEM_STICKER -> showPanel(binding.tattooLibView)
                ITEM_SHARE -> showPanel(binding.shareLibView)
            }
        }
        binding.layoutView.onRatioSelected = { w, h ->
            val params = binding.zoomLayoutChange.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "$w:$h"
            binding.zoomLayoutChange.layoutParams = params
        }
        borderLibView.showSeekPanels(borderMode = false, cornerMode = true)
        borderLibView.onChangeBorderListener = object : BorderLibView.BorderChangeListener {
            override fun onOuterChanging(value: Float) { border.outer = value; applyBorder() }
            override fun onInnerChanging(value: Float) { border.inner = value; applyBorder() }
            override fun onCornerChanging(value: Float) { border.corner = value; applyBorder() }
            override fun onBorderChanging(value: Float) { border.border = value }
            override fun onTrackingChanged(tracking: Boolean, sync: Boolean) {
                if (!tracking) viewModel.updateBorder(border)
            }
            override fun onBorderApplied(border: Border) {
                this@CollageActivity.border = Border(border.outer, border.inner, border.corner, border.border)
                applyBorder()
                viewModel.updateBorder(this@CollageActivity.border)
            }
        }
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() = finish()
            override fun onAction() = save()
            override fun onTvAction() = onAction()
        })
        initPanels()
    }

    override fun initSource() {
        var shopUse = collageData?.takeIf { it.type != CollageData.TYPE_TEMPLATE }
        viewModel.editorLiveData.observe(this) { editor ->
            val saved = editor.border
            border = Border(saved.outer.coerceAtLeast(0f), saved.inner.coerceAtLeast(0f),
                saved.corner.coerceAtLeast(0f), saved.border.coerceAtLeast(0f))
            borderLibView.setDefaultBorder(border.inner, border.outer, border.corner, border.border)
            borderLibView.setDefaultBorderReset(viewModel.createDefaultBorder())
            applyBorder()
            // The shop's Use, once the collage's Editor row is loaded.
            shopUse?.let { applyShopUse(it, editor) }
            shopUse = null
        }
        viewModel.messageLiveData.observe(this) { message ->
            Toast.makeText(this, message.message ?: message.msgError, Toast.LENGTH_SHORT).show()
        }
    }

    /** The tool panels of the binding that the collage canvas can take: brush, sticker, share. */
    private fun panelItems() = listOf(
        BottomView.Item(ITEM_BRUSH, getString(R.string.panels_brush)),
        BottomView.Item(ITEM_STICKER, getString(R.string.panels_sticker)),
        BottomView.Item(ITEM_SHARE, getString(R.string.panels_share)),
    )

    /** Joins the brush and sticker panels to the canvas; save and share the collage from the share panel. */
    private fun initPanels() {
        EditorPanels.attachLayers(this, binding.brushLibView, binding.tattooLibView, canvas.brushDrawView, canvas.stickerView) {
            showPanel(binding.brushLibView)
        }
        binding.shareLibView.onSave = ::save
        binding.shareLibView.onShare = {
            shareSaved = true
            binding.shareLibView.onSave?.invoke()
        }
        viewModel.messageLiveData.observe(this) { message ->
            if (shareSaved && message.isSuccess) EditorPanels.share(this, message.message)
            shareSaved = false
        }
    }

    private fun applyLayout() {
        val layout = template?.also { it.build(); applyTemplateRatio(it) } ?: TemplateLayoutFactory.create(this, photos.size, style)
        puzzleView.setPuzzleLayout(layout, photos)
        applyBorder()
    }

    /** What the shop handed in with the photos (a template, a sticker pack, fonts, a background pack), if anything. */
    private val collageData by lazy {
        intent.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)?.getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA)
    }

    /**
     * The shop's Use of a pack or font: a sticker pack opens the sticker panel on its page; a font
     * becomes the editor's font (Editor.fontPath) and opens the text tool with it; a background
     * pack's first picture becomes the collage's background (Editor.backgroundEditor), drawn under the cells.
     */
    private fun applyShopUse(data: CollageData, editor: Editor) {
        when (data.type) {
            CollageData.TYPE_STICKER -> {
                binding.tattooLibView.openCategoryId = data.stickerCategoryId
                showPanel(binding.tattooLibView)
            }
            CollageData.TYPE_FONT -> data.fonts?.lastOrNull()?.let { font ->
                editor.fontPath = font
                viewModel.updateEditor(fontPath = font)
                TextStickers.openEditor(this, canvas.stickerView, font, canvas.selectColorView)
            }
            CollageData.TYPE_BACKGROUND -> lifecycleScope.launch {
                val pack = FrameDatabase.getInstance().backgroundDao().observeAll().asFlow().first()
                    .filter { it.backgroundCategoryId == data.backgroundCategoryId }
                val first = pack.sortedWith(BackgroundStickerViewModel.BackgroundOrderComparator()).firstOrNull() ?: return@launch
                val background = BackgroundEditor(type = BackgroundLoader.TYPE_PATTERN, path = first.image,
                    backgroundCategoryId = first.backgroundCategoryId)
                editor.backgroundEditor = background
                viewModel.updateEditor(backgroundEditor = background)
                withContext(Dispatchers.IO) { BitmapFactory.decodeFile(background.path) }?.let(canvas::setPattern)
            }
        }
    }

    /** The template the shop handed in (CollageData type 0, its name as templateId), if there is one. */
    private fun chosenTemplate(): SpecialPuzzleLayout? {
        val data = collageData
        if (data?.type != CollageData.TYPE_TEMPLATE) return null
        return TemplateLoader.loadTemplates(this, TEMPLATE_SET).firstOrNull { it.getName() == data.templateId }
    }

    /** The template's canvas keeps its width to height. */
    private fun applyTemplateRatio(template: SpecialPuzzleLayout) {
        val params = binding.zoomLayoutChange.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "${template.specialData.width}:${template.specialData.height}"
        binding.zoomLayoutChange.layoutParams = params
    }

    /** The layout view lists the layouts for the photo count; one chosen replaces the layout (or template). */
    private fun initLayoutList() {
        binding.layoutView.setLayouts((0 until TemplateLayoutFactory.styleCount(photos.size))
            .map { TemplateLayoutFactory.create(this, photos.size, it) })
        binding.layoutView.onLayoutSelected = { chosen ->
            style = chosen
            template = null
            applyLayout()
        }
    }

    private fun applyBorder() = puzzleView.setBorders(border.outer, border.inner, border.corner)

    private fun showPanel(panel: View) {
        if (panel.parent == null) binding.flBottomSmall.addView(panel)
        for (i in 0 until binding.flBottomSmall.childCount) {
            val child = binding.flBottomSmall.getChildAt(i)
            child.visibility = if (child === panel && panel.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        }
        EditorPanels.followBrush(canvas.brushDrawView, binding.brushLibView)
    }

    private fun save() {
        canvas.stickerView.currentSticker = null
        // The colour dropper's ring is no part of the picture.
        canvas.selectColorView.hide()
        viewModel.saveBitmap(StickerRenderer.RenderConfig(canvas))
    }

    private fun decode(path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        private const val ITEM_LAYOUT = 0
        private const val ITEM_RATIO = 1
        private const val ITEM_BORDER = 2
        private const val ITEM_TEXT = 10
        private const val ITEM_BRUSH = 11
        private const val ITEM_STICKER = 12
        private const val ITEM_SHARE = 13
        private const val MAX_SIDE = 1024
        /** The template set the shop lists (template_svg/template_20.json). */
        private const val TEMPLATE_SET = 20
    }
}

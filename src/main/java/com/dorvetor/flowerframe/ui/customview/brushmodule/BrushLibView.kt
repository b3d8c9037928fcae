/*
 * Wires an inflated panel to the single BrushDrawView given through attach. The brush, colour,
 * size, eraser, undo, redo and save controls call into that view, and the view's history callback
 * turns undo and redo on or off here. Brushes arrive from BrushViewModel once the panel is in a
 * window, or through setBrushes. One adapter class shows either the brush list or the colour list.
 * Only one of the brush list, colour list or size slider is visible at a time. Before attach,
 * calls to the drawing layer are skipped and only the panel's own state changes.
 */
package com.dorvetor.flowerframe.ui.customview.brushmodule

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import unnamed.BrushItem
import unnamed.BrushLibBinding
import unnamed.BrushViewModel
import unnamed.ColorPalette
import unnamed.TextStyleColor

/**
 * The brush panel of the editors: the brush list (style), the colours, the size slider, the
 * eraser, undo/redo and save. It drives the [BrushDrawView] it is attached to.
 */
class BrushLibView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: BrushLibBinding = BrushLibBinding.inflate(LayoutInflater.from(context), this, true)

    /** Save: the host keeps the drawing ([BrushDrawView.getDrawing]) and closes the panel. */
    var onSave: (() -> Unit)? = null

    /** A brush that needs an ad: the host shows it and runs the callback once earned. */
    var onAdNeeded: ((BrushItem, () -> Unit) -> Unit)? = null

    /**
     * Null until attach; every control reaches the drawing through a safe call on this.
     */
    private var drawView: BrushDrawView? = null
    private val brushes = ArrayList<BrushItem>()
    private val colors = ColorPalette.defaultColors()
    /**
     * Positions into brushes and colors: the first brush and the third palette colour are chosen
     * at start.
     */
    private var selectedBrush = 0
    private var selectedColor = 2

    init {
        binding.glitterRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The same adapter class serves both lists; true selects brush mode and false selects
        // colour mode.
        binding.glitterRecycler.adapter = SwatchAdapter(true)
        binding.colorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.colorRecycler.adapter = SwatchAdapter(false)
        binding.styleLayout.setOnClickListener { showPart(binding.glitterRecycler) }
        binding.colorLayout.setOnClickListener { showPart(binding.colorRecycler) }
        // Reselects the current brush, so returning from the eraser restores it, then shows the
        // size slider.
        binding.brushLayout.setOnClickListener {
            selectBrush(selectedBrush)
            showPart(binding.seekBarSize)
        }
        binding.eraserLayout.setOnClickListener {
            drawView?.setEraser()
            showPart(binding.seekBarSize)
        }
        binding.flUndo.setOnClickListener { drawView?.undo() }
        binding.flRedo.setOnClickListener { drawView?.redo() }
        binding.rivSave.setOnClickListener { onSave?.invoke() }
        binding.seekBarSize.max = 100
        // The slider starts at 30 of 0..100, matching the label and the drawing layer's own
        // starting size.
        binding.seekBarSize.progress = 30
        binding.tvProgressSize.text = "30"
        binding.seekBarSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvProgressSize.text = progress.toString()
                // The slider value goes to the drawing layer unchanged as the brush width.
                drawView?.setBrushSize(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // The brush list shows first, and undo and redo stay disabled until attach reports the
        // real history.
        showPart(binding.glitterRecycler)
        updateHistory(false, false)
    }

    /** Joins the panel to the drawing layer it drives. */
    fun attach(drawView: BrushDrawView) {
        this.drawView = drawView
        // From now on, each undo, redo, clear or finished stroke in the view updates these
        // buttons.
        drawView.onHistoryChanged = ::updateHistory
        // Pushes the panel's current colour and size so the view and the panel agree from the
        // start.
        drawView.setBrushColor(colors[selectedColor].colorInt)
        drawView.setBrushSize(binding.seekBarSize.progress.toFloat())
        updateHistory(drawView.canUndo(), drawView.canRedo())
    }

    /** Shows the brushes the editor's [BrushViewModel] lists. */
    fun setBrushes(items: List<BrushItem>) {
        brushes.clear()
        brushes.addAll(items)
        // The whole list is replaced, so every row is rebound; selectedBrush stays the same
        // position number.
        binding.glitterRecycler.adapter?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no view model store owner or lifecycle owner in the view tree, nothing loads and
        // only setBrushes fills the list.
        val owner = findViewTreeViewModelStoreOwner() ?: return
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        val viewModel = ViewModelProvider(owner)[BrushViewModel::class.java]
        viewModel.brushes.observe(lifecycleOwner) { setBrushes(it) }
        // Loads only while the live data holds nothing, so a list that is already loaded is
        // reused, and observe delivers it at once.
        if (viewModel.brushes.value == null) viewModel.loadBrushes()
    }

    private fun showPart(part: View) {
        // Shows just the part passed and hides the other two; the size label follows the slider.
        binding.glitterRecycler.isVisible = part === binding.glitterRecycler
        binding.colorRecycler.isVisible = part === binding.colorRecycler
        binding.seekBarSize.isVisible = part === binding.seekBarSize
        binding.tvProgressSize.isVisible = part === binding.seekBarSize
    }

    private fun updateHistory(canUndo: Boolean, canRedo: Boolean) {
        binding.flUndo.isEnabled = canUndo
        // Disabled buttons stay in place but are drawn at 40% opacity.
        binding.imageUndo.alpha = if (canUndo) 1f else 0.4f
        binding.flRedo.isEnabled = canRedo
        binding.imageRedo.alpha = if (canRedo) 1f else 0.4f
    }

    private fun selectBrush(position: Int) {
        // An out-of-range position, such as -1 from a holder no longer in the adapter, does
        // nothing.
        val item = brushes.getOrNull(position) ?: return
        // The selection is wrapped in this lambda so it can run at once or only after an ad. The
        // brush's path is its key, so each path keeps its own cached tool in the drawing layer.
        val apply: () -> Unit = {
            selectedBrush = position
            val stamp = if (item.specialIds.isEmpty()) null else runCatching {
                // Only brushes with special ids get a stamp, decoded from the asset path after
                // removing the android_asset URL prefix; a failed open or decode leaves the stamp
                // null.
                context.assets.open(item.path.removePrefix("file:///android_asset/")).use(BitmapFactory::decodeStream)
            }.getOrNull()
            drawView?.setBrush(item.type, stamp, item.path)
            drawView?.setBrushColor(colors[selectedColor].colorInt)
            drawView?.setBrushSize(binding.seekBarSize.progress.toFloat())
            binding.glitterRecycler.adapter?.notifyDataSetChanged()
        }
        val gate = onAdNeeded
        // Without an onAdNeeded handler, ad-gated brushes apply at once; otherwise the host
        // decides whether apply ever runs.
        if (item.isAdNeeded && gate != null) gate(item, apply) else apply()
    }

    private fun selectColor(position: Int) {
        selectedColor = position
        // The drawing layer keeps this colour and reapplies it when a brush or the eraser is
        // picked later.
        drawView?.setBrushColor(colors[position].colorInt)
        // All swatches are rebound so the previous choice dims back to 60%.
        binding.colorRecycler.adapter?.notifyDataSetChanged()
    }

    private inner class SwatchAdapter(private val isBrush: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Square swatches of 40 dp with a fifth of that after each, which is 120 px and 24 px
            // at density 3.
            val size = (40 * parent.resources.displayMetrics.density).toInt()
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 5 }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount() = if (isBrush) brushes.size else colors.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            if (isBrush) {
                // Glide loads the brush preview from its path; the selected brush is fully opaque
                // and the others are at 60%.
                Glide.with(image).load(brushes[position].path).into(image)
                image.isSelected = position == selectedBrush
                image.alpha = if (position == selectedBrush) 1f else 0.6f
                // Reads the holder's position at tap time rather than the bound one, since rows
                // may have shifted since binding.
                image.setOnClickListener { selectBrush(holder.bindingAdapterPosition) }
            } else {
                val color: TextStyleColor = colors[position]
                // Colour swatches are only a background colour, with no image.
                image.setImageDrawable(null)
                image.setBackgroundColor(color.colorInt)
                image.alpha = if (position == selectedColor) 1f else 0.6f
                image.setOnClickListener { selectColor(holder.bindingAdapterPosition) }
            }
        }
    }
}

/*
 * Fragment for choosing a colour filter from a categorised list and adjusting its strength with a
 * slider. onViewCreated wires the list adapter, whose callbacks clear the filter, scroll to a
 * category or pick a filter, and the slider, which changes the active filter when released. A
 * chosen filter becomes either a duotone filter or a 3D lookup filter built from an asset bitmap,
 * and it is stored through setCurrentFilter, which also shows or hides the slider. setInput swaps
 * the thumbnail source and the active filter, regenerates thumbnails and then selects the input's
 * filter in the list; the adapter exists only after onViewCreated, and before that the selection
 * step does nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.vn.ralralor.customscroll.CustomScrollLinearLayoutManager
import com.vn.ralralor.entities.Filter
import com.vn.ralralor.entities.FilterCategory
import com.vn.ralralor.entities.FilterInputSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class LutFilterFragment : Fragment() {
    private var thumbnailBitmap: Bitmap? = null
    /**
     * Receives the active GPUImageFilter and the chosen Filter, null when the filter was cleared.
     */
    private var filterChangeListener: ((GPUImageFilter, Filter?) -> Unit)? = null
    private var seekBar: SeekBar? = null
    private var intensityText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var filterAdapter: FilterListAdapter? = null
    /**
     * Starts as a plain GPUImageFilter, which setCurrentFilter treats as having no strength, so
     * the slider stays hidden until a real filter is chosen.
     */
    private var currentFilter = GPUImageFilter()
    /**
     * Filled only once; loadCategories fetches categories just while this list is empty, and later
     * calls only rebuild thumbnails.
     */
    private var categories = mutableListOf<FilterCategory>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = LayoutInflater.from(context)
        .inflate(R.layout.fragment_lut_3d_filter, container, false)


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        seekBar = view.findViewById(R.id.sbIntensityFilter)
        intensityText = view.findViewById(R.id.tvIntensityValueFilter)
        recyclerView = view.findViewById(R.id.recyclerViewFilters)

        // id 0 clears the filter and reports null as the chosen Filter; any id of 1 or more
        // scrolls to the category's index among the adapter items; negative ids are ignored.
        val lutAdapter = FilterListAdapter(context, thumbnailBitmap, { category, id, lutAdapter ->
            if (id == 0) {
                setCurrentFilter(GPUImageFilter())
                filterChangeListener?.invoke(currentFilter, null)
            } else if (id > -1) {
                val position = lutAdapter.items.indexOf(category)
                recyclerView?.let { recyclerView ->
                    position?.let {
                        recyclerView.smoothScrollToPosition(it)
                    }
                }
            }
        }) { filter ->
            onFilterSelected(filter)
        }
        // On the first load this also passes the categories to the adapter, before the adapter is
        // attached to the list.
        loadCategories(lutAdapter = lutAdapter)
        filterAdapter = lutAdapter
        recyclerView?.let {
            it.layoutManager = CustomScrollLinearLayoutManager(context)
            it.adapter = filterAdapter
            filterAdapter?.notifyDataSetChanged()
        }

        recyclerView?.itemAnimator = null
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // The label follows every progress change, including the ones setCurrentFilter
                // makes in code.
                intensityText?.text = "$progress"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Strength is applied only on release, as progress divided by 100; for example, 75
            // gives 0.75. For any other filter type nothing is changed or reported.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val strength = seekBar.progress / 100.0f
                when (val filter = currentFilter) {
                    is GPUImageDuoToneFilter -> {
                        filter.opacity = strength
                        filterChangeListener?.invoke(currentFilter, filterAdapter?.selectedFilter)
                    }

                    is GPUImageLookupFilter3D -> {
                        filter.intensity = strength
                        filterChangeListener?.invoke(currentFilter, filterAdapter?.selectedFilter)
                    }
                }
            }
        })
    }

    fun loadCategories(
        lutAdapter: FilterListAdapter?,
        callback: () -> Unit = {}
    ) {
        val context = context ?: return
        if (categories.isEmpty()) {
            categories.addAll(getFilterCategories(context))
            lutAdapter?.setCategories(categories)
        }
        CoroutineScope(Dispatchers.Main).launch {
            // render the filter thumbnails off the main thread, then notify on it
            withContext(Dispatchers.Default) {
                categories.forEach {
                    it.items?.forEach { filter ->
                        filter.createThumbnail(context, thumbnailBitmap)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // Runs only after every thumbnail has been created, so the selection that setInput
                // passes in happens once the thumbnails are ready.
                callback()
            }
        }
    }

    fun setInput(
        input: FilterInputSource,
        bmpThumb: Bitmap?,
        useDefaultThumb: Boolean
    ) {
        // Set before loadCategories so that the regenerated thumbnails are made from the new
        // bitmap.
        thumbnailBitmap = bmpThumb
        setCurrentFilter(input.getLut3dFilter())

        loadCategories(filterAdapter) {
            applyThumbnail(useDefaultThumb, input, bmpThumb)
        }
    }

    fun setOnFilterChangedListener(onFilterChanged: ((GPUImageFilter, Filter?) -> Unit)?) {
        filterChangeListener = onFilterChanged
    }

    private fun applyThumbnail(
        useDefaultThumb: Boolean,
        input: FilterInputSource,
        bitmap: Bitmap?
    ) {
        // With the default thumbnail, the asset path and the passed bitmap are used; otherwise the
        // input's own path and bitmap are used and the passed bitmap is ignored.
        val imagePath = if (useDefaultThumb) "file:///android_asset/thumb_filter.jpg"
        else input.getSourcePath()
        val bmpImage = if (!useDefaultThumb) input.getSourceBitmap() else bitmap
        filterAdapter?.selectFilter(
            input.getLutSource(),
            bmpImage,
            imagePath
        ) {
            // The adapter hands back the position of the selected filter, and the list scrolls to
            // it.
            recyclerView?.smoothScrollToPosition(it)
        }
    }


    private fun onFilterSelected(filter: Filter) {
        val context = context ?: return
        // A value holding ';' is read as two integers; for example, "12;34" gives 12 and 34. A
        // part that is not an integer makes toInt throw NumberFormatException.
        if (filter.value.contains(";")) {
            val values = filter.value // two integers separated by ';'
            val opacity = 0.50f
            setCurrentFilter(
                GPUImageDuoToneFilter(
                    values.substringBefore(";").toInt(),
                    values.substringAfter(";").toInt(),
                    opacity
                )
            )
            // An opacity of 0.50 moves the slider to 50; setCurrentFilter has already set the same
            // value.
            seekBar?.let {
                it.progress = ((currentFilter as GPUImageDuoToneFilter).opacity * 100).toInt()
            }
            filterChangeListener?.invoke(currentFilter, filter)
        } else {
            // Any other value is taken as an asset name, whose decoded bitmap becomes the lookup
            // table, at full intensity, which puts the slider at 100.
            val filterIntensity = 1.0f
            val assetManager = context.assets
            val lookupFilter = GPUImageLookupFilter3D(filterIntensity)
            lookupFilter.setLookupBitmap(
                assetManager.decodeBitmap(
                    filter.value
                )
            )
            seekBar?.progress = (lookupFilter.intensity * 100).toInt()
            setCurrentFilter(lookupFilter)
            filterChangeListener?.invoke(currentFilter, filter)
        }
    }

    fun setCurrentFilter(value: GPUImageFilter) {
        currentFilter = value
        // Only the duotone and 3D lookup filters have a strength to adjust; INVISIBLE hides the
        // views but keeps their layout space.
        val applyEnable = value is GPUImageDuoToneFilter || value is GPUImageLookupFilter3D
        seekBar?.visibility = if (applyEnable) View.VISIBLE else View.INVISIBLE
        intensityText?.visibility = if (applyEnable) View.VISIBLE else View.INVISIBLE
        if (value is GPUImageDuoToneFilter) {
            // The product is truncated by toInt; for example, 0.755 gives 75.
            seekBar?.progress = (value.opacity * 100).toInt()
        }
        if (value is GPUImageLookupFilter3D) {
            seekBar?.progress = (value.intensity * 100).toInt()
        }
    }
}

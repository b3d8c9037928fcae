/*
 * Runs a two-tab panel, a LUT filter list and an adjustment page, that both work on one shared
 * FilterInputSource. The companion keeps a single live instance: show() creates it, hands over
 * input and callbacks, and adds it to a container with a back stack entry, while later calls
 * update and re-show that same instance. updateFilterInput may run before the view exists, storing
 * only the fields, so onViewCreated replays it once the child fragments are built. A change in
 * either tab is reported through onFilterChangedCallback with the current useDefaultThumb flag.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.core.gscore.view.RippleImageView
import com.dorvetor.flowerframe.R
import com.google.android.material.tabs.TabLayout
import com.vn.ralralor.entities.Filter
import com.vn.ralralor.entities.FilterInputSource
import com.vn.ralralor.ui.custom.CustomViewPager
import kotlin.math.min
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class FilterCategoryFragment : Fragment(){

    var pagerAdapter: FilterPagerAdapter? = null
    private var filterInput: FilterInputSource = FilterInputSource()
    private var useDefaultThumb: Boolean = false
    private var onFilterChangedCallback: ((Boolean) -> Unit)? = null
    private var onDoneCallback: (() -> Unit)? = null
    private var defaultThumb: Bitmap? = null
    private var thumbBitmap: Bitmap? = null
    private var filterListFragment: LutFilterFragment? = null
    private var adjustFragment: AdjustFragment? = null
    private var viewPager: CustomViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.fragment_filter_category, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared only if it still points here, so destroying an older fragment
        // cannot drop a newer instance that show() has already stored.
        if (instance === this) instance = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context == null) return

        defaultThumb = BitmapFactory.decodeResource(resources, R.drawable.thumb_filter)
        // copy yields a separate mutable ARGB_8888 bitmap, so thumbBitmap starts as its own object
        // rather than sharing defaultThumb.
        thumbBitmap = defaultThumb?.copy(Bitmap.Config.ARGB_8888, true)

        filterListFragment = LutFilterFragment().apply {
            setOnFilterChangedListener { lut3dFilter, filter -> onFilterSelected(lut3dFilter, filter) }
        }

        adjustFragment = AdjustFragment().apply {
            setAdjustUpdateListener { notifyFilterChanged() }
        }

        // Replays the input stored earlier by show(), when the child fragments were still null, so
        // both tabs now receive it.
        updateFilterInput(filterInput, useDefaultThumb)

        val f = filterListFragment
        val f2 = adjustFragment
        if (f != null && f2 != null) {
            val titleList = listOf(
                    getString(R.string.pager_filter),
                    getString(R.string.pager_adjust)
            )
            val fragments = listOf<Fragment>(
                    f,
                    f2
            )
            // Titles and fragments are matched by position, so tab 0 is the filter list and tab 1
            // the adjust page, and updateFilterInput resets to tab 0.
            pagerAdapter = FilterPagerAdapter(titleList, fragments, childFragmentManager)
        }

        view.findViewById<RippleImageView>(R.id.rivDone).setOnClickListener(::onDoneClicked)
        view.findViewById<ConstraintLayout>(R.id.bottom).setOnClickListener(::onBottomClicked)
        viewPager = view.findViewById(R.id.viewPager)
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager?.adapter = pagerAdapter
    }

    fun updateFilterInput(filterInputSource: FilterInputSource, useDefaultThumb: Boolean) {
        filterInput = filterInputSource
        this.useDefaultThumb = useDefaultThumb
        if (!useDefaultThumb) {
            // Center-crop a square thumbnail of at most 200dp from the source bitmap
            thumbBitmap = filterInput.getSourceBitmap()?.run {
                val minSide = min(width, height)
                // Falls back to 200 pixels while no context is attached. Example: a 1080x720
                // source where dp(200) gives 525 has minSide 720 and targetSize 525, so startX is
                // (1080-525)/2 = 277 and startY is (720-525)/2 = 97.
                val targetSize = min(minSide, context?.dp(200) ?: 200)
                val startX = (width - targetSize) / 2
                val startY = (height - targetSize) / 2
                Bitmap.createBitmap(this, startX, startY, targetSize, targetSize) ?: defaultThumb
            } ?: defaultThumb
        }
        // With useDefaultThumb set, the earlier thumbBitmap is left as it was, and the list gets
        // defaultThumb instead.
        filterListFragment?.setInput(filterInput, if (useDefaultThumb) defaultThumb else thumbBitmap, useDefaultThumb)
        adjustFragment?.setFilterInputSource(filterInput)
        // Before the view is created, viewPager is null and this step does nothing.
        viewPager?.setCurrentItem(0, false)
    }

    fun setCallbacks(onFilterChangedCallback: ((Boolean) -> Unit)?, onDoneCallback: (() -> Unit)?) {
        this.onFilterChangedCallback = onFilterChangedCallback
        this.onDoneCallback = onDoneCallback
    }

    private fun onFilterSelected(lut3dFilter: GPUImageFilter, filterData: Filter?) {
        // The chosen LUT is written into the same FilterInputSource object the caller passed in,
        // so the caller sees it when the callback fires.
        filterInput.setLutSource(filterData)
        filterInput.setLut3dFilter(lut3dFilter)
        onFilterChangedCallback?.invoke(useDefaultThumb)
    }

    private fun notifyFilterChanged() {
        onFilterChangedCallback?.invoke(useDefaultThumb)
    }

    private fun onDoneClicked(view: View) {
        onDoneCallback?.invoke()
    }

    // Swallows clicks on the bottom panel
    private fun onBottomClicked(view: View) {

    }

    companion object {
        private val TAG = FilterCategoryFragment::class.java.simpleName
        var instance: FilterCategoryFragment? = null

        fun getTag(): String {
            return TAG
        }

        /**
         * Finds the fragment by the tag that show() used. The commit is asynchronous, so true
         * means the removal was scheduled, not that it has finished.
         */
        fun removeFragment(fragmentManager: FragmentManager): Boolean { val f = fragmentManager.findFragmentByTag(getTag())
            return if (f != null) {
                fragmentManager.beginTransaction().remove(f).commit()
                true
            } else false
        }

        fun isShowing(fragmentManager: FragmentManager): Boolean { val f = fragmentManager.findFragmentByTag(getTag())
            // False once the fragment has been removed, even while instance may still point to it.
            return f != null && f.isAdded
        }

        fun clearInstance() {
            instance = null
        }

        fun updateFilter( useDefaultThumb: Boolean,filterInputParam: FilterInputSource,  callbackError: () -> Unit) {
            val f = instance
            if (f != null) {
                f.updateFilterInput(filterInputParam, useDefaultThumb)
            } else {
                // callbackError runs only when no instance is held, and the input is then dropped.
                callbackError()
            }
        }

        fun updateAndShow(
            fragmentManager: FragmentManager,
                            useDefaultThumb: Boolean = false,
            filterInputParam: FilterInputSource,
            onDone : (() -> Unit)? = null
            ) {
            val f = instance
            if (f != null) {
                f.updateFilterInput(filterInputParam, useDefaultThumb)
                // commitAllowingStateLoss lets this run after the activity state is saved. show
                // only makes an already added, hidden fragment visible again.
                fragmentManager.beginTransaction().show(f).commitAllowingStateLoss()
            }else {
                // onDone is run at once here, not stored, and only when there is no instance.
                onDone?.invoke()
            }
        }

        fun show(fragmentManager: FragmentManager, @IdRes containerVR: Int,useDefaultThumb: Boolean,
                 filterInputParam: FilterInputSource,
                 onFilterChanged: (Boolean) -> Unit,
                 onDone : () -> Unit)
        {
            if (instance != null) {
                // The existing callbacks stay in place, so onFilterChanged and onDone from this
                // call are not installed.
                updateAndShow(fragmentManager, useDefaultThumb,filterInputParam)
                return
            }
            // instance is set before the transaction commits and stays set until clearInstance()
            // or until this fragment is destroyed (a back stack pop, the activity finishing);
            // removeFragment() alone does not destroy it while its back stack entry remains.
            instance = FilterCategoryFragment()
            // This runs before the view exists, so it only stores the input, the flag and a
            // thumbnail.
            instance?.updateFilterInput(filterInputParam,useDefaultThumb)
            instance?.setCallbacks(onFilterChanged,onDone)
            instance?.let {
                fragmentManager.beginTransaction()
                    .add(containerVR, it, getTag())
                        .addToBackStack(getTag())
                        .commit()
            }

        }
    }
}

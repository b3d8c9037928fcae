/*
 * Shows text presets as a horizontal strip of category tabs above a pager that cannot be swiped,
 * both built from categories the view model streams from the database. When categories arrive, the
 * pager gets one page per id with "-1" in front. The strip gets two leading entries before the
 * categories: an icon-only one, then the "-1" bubble entry. So strip position p opens pager page p
 * - 1. Loading is turned off on each category emission, and network-state changes start a fetch
 * only while no pager exists or it holds a single page.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory

class TextPresetFragment2 : Hilt_TextPresetFragment2<TextPresetViewModel2, TextPresetBinding>() {

    companion object {

        fun newInstance() = TextPresetFragment2()
    }

    private val presetRecycler get() = binding.recyclerTextPreset

    private val presetProgressBar get() = binding.progressBarPreset

    private var presetAdapter: TextPresetAdapter2? = null
    private var pagerAdapter: TextPagerAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextPresetBinding {
        return TextPresetBinding.inflate(inflater)
    }

    override fun getViewModelClass(): Class<TextPresetViewModel2> {
        return TextPresetViewModel2::class.java
    }

    override fun getProgressBar(): ContentLoadingProgressBar {
        return presetProgressBar
    }

    fun listView(): RecyclerView {
        return presetRecycler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        context?.run {
            // The first callback clears the preset store's selection with select(null). The second
            // switches the pager without animation and, when asked, scrolls the strip to the
            // tapped tab. Example: tabPos 1, the bubble entry, opens page 0, whose id is "-1".
            presetAdapter = TextPresetAdapter2(
                this,
                {
                    presetStore()?.select(null)
                }, { _, tabPos, scroll ->
                    binding.viewPager.setCurrentItem(tabPos - 1, false)
                    if (scroll) {
                        listView().smoothScrollToPosition(tabPos)
                    }
                }
            )
            listView().adapter = presetAdapter
            listView().layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            RecyclerDecorator.decorate(listView())
            viewModel().getPresetLiveData().observe(viewLifecycleOwner, Observer { categories ->
                setLoading(false)
                // The leading "-1" gives the bubble entry its own page at index 0, ahead of the
                // category pages.
                val ids = mutableListOf<String>().apply {
                    add("-1")
                    addAll(
                        categories.map {
                            it.id
                        }
                    )
                }
                pagerAdapter = TextPagerAdapter(
                    ids, childFragmentManager, lifecycle
                )
                binding.viewPager.adapter = pagerAdapter
                // Swiping is off, so pages change only through the strip's callback.
                binding.viewPager.isUserInputEnabled = false
                val newCategories = mutableListOf<TextPresetCategory>().apply {
                    // Empty space for NoFrame
                    add(
                        TextPresetCategory(
                            iconRes = R.drawable.selector_ic_no_frame_collage
                        )
                    )
                    add(
                        TextPresetCategory(
                            id = "-1",
                            textRes = R.string.text_preset_bubble
                        )
                    )
                    addAll(categories)
                }
                presetAdapter?.setCategories(newCategories)
            })
            presetStore().networkState.observe(viewLifecycleOwner, Observer { loading ->
                if (pagerAdapter != null && pagerAdapter?.itemCount != 1) {
                    return@Observer
                }
                setLoading(true)
                viewModel().fetchPresets()
            })
        }
    }
}

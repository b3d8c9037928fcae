/*
 * Shows collage templates in a four-column grid fed by the view model's categories pair: the first
 * list goes to the adapter, the second to the side scroller as its index list. Scrolling the grid
 * moves the scroller's selection to the first visible item, while dragging the scroller jumps the
 * grid and floats a number label or icon at the touch point until the drag ends. Tapping a
 * template stores it as the selected category, then opens the multi-select screen, which reads
 * that selection back.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseShopActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import com.dorvetor.flowerframe.ui.customview.ViewScrollCollageShop

class CollageTemplateFragment : Hilt_CollageTemplateFragment<BackgroundViewModel, ShopTemplateBinding>() {

  companion object {
    fun newInstance() = CollageTemplateFragment().apply {
      arguments = Bundle()
    }
  }

  override fun getViewModelClass(): Class<BackgroundViewModel> = BackgroundViewModel::class.java
  override fun getRecyclerView(): RecyclerView = binding.recyclerShopTemplate

  private var adapter: TemplateAdapter? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShopTemplateBinding {
    return ShopTemplateBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(savedInstanceState: Bundle?) {
    super.onViewCreated(savedInstanceState)

    // Bind data.
    viewModel.categories.observe(viewLifecycleOwner) { data ->
      bindData(data)
    }

    // Without a context the method stops here, so the adapter stays null, no layout manager or
    // listeners are set, and later bindData calls only update the scroller.
    val ctx = context ?: return
    adapter = TemplateAdapter(ctx) {
      selectTemplate(it)
    }

    val binding = this.binding
    binding.recyclerShopTemplate.adapter = adapter

    // Setup recycler view; view type 1 spans the whole row.
    val lm = GridLayoutManager(ctx, 4).apply {
      // Other view types take one of four spans, so after a full-row item, e.g. six templates fill
      // one row of four and a second row of two.
      setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return when (adapter?.getItemViewType(position)) {
            1 -> 4
            else -> 1
          }
        }
      })
    }
    val binding2 = this.binding

    binding2.recyclerShopTemplate.setLayoutManager(lm)
    binding2.recyclerShopTemplate.setHasFixedSize(true)

    RecyclerDecorator.decorate(binding2.recyclerShopTemplate)

    // Keep the side scroller in sync with the first visible item.
    binding2.recyclerShopTemplate.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // On an empty list this gives RecyclerView.NO_POSITION, which is passed on to the scroller
        // unchanged.
        val firstVisiblePosition: Int = lm.findFirstVisibleItemPosition()
        this@CollageTemplateFragment.binding.viewScrollCollageShop.selectByPosition(firstVisiblePosition)
      }
    })

    binding2.viewScrollCollageShop.onListener = (object : ViewScrollCollageShop.SelectionListener {
      override fun onItemSelected(
          from: Int,
          to: Int,
          buffer: Float,
          offset: Float
      ) {
        // A running fling would keep firing onScrolled and move the scroller selection away from
        // the position chosen by the drag.
        getRecyclerView().stopScroll()

        // Show label.
        binding2.tvFloatNumberSelected.setVisible()

        // Scroll to position.
        lm.scrollToPositionWithOffset(to, 0)

        // Show the label for positive values and the icon for negative ones.
        binding2.tvFloatNumberSelected.setVisibleIf(from > 0)
        binding2.ivFloatNumberSelected.setVisibleIf(from < 0)

        // Set label text.
        binding2.tvFloatNumberSelected.text = "$from"

        // Move the label to the touch offset.
        binding2.tvFloatNumberSelected.layoutParams.also {
          it as ConstraintLayout.LayoutParams
          // Centers the label vertically on the touch offset, e.g. offset 300 and height 40 give a
          // top margin of 280.
          it.topMargin = offset.toInt() - binding2.tvFloatNumberSelected.height / 2
        }.let { binding2.tvFloatNumberSelected.layoutParams = it }

        // Move the icon to the touch offset.
        binding2.ivFloatNumberSelected.layoutParams.also {
          it as ConstraintLayout.LayoutParams
          it.topMargin = offset.toInt() - binding2.ivFloatNumberSelected.height / 2
        }.let { binding2.ivFloatNumberSelected.layoutParams = it }
      }

      // Both floating views are hidden when the drag ends, whichever one was shown.
      override fun onSelectionEnd() {
        binding2.tvFloatNumberSelected.setGone()

        binding2.ivFloatNumberSelected.setGone()
      }
    })
  }

  /**
   * Items reach the list only once the adapter exists; the second list is the scroller's index.
   */
  private fun bindData(data: Pair<List<Any>, List<Int>>) {
    val entries = data.first
    adapter?.setItems(entries)
    binding.viewScrollCollageShop.setListIndex(data.second)
  }

  private fun selectTemplate(template: CollageTemplate) {
    requestMultiSelectForCollage {
      applyTemplate(template, it)
    }
  }

  /**
   * The template is stored even when isProcessed is false, but the picker opens only when it is
   * true.
   */
  private fun applyTemplate(template: CollageTemplate, isProcessed: Boolean) {
    viewModel.setSelectedCategory(template)
    if (isProcessed) {
      launchMultiSelect()
    }
  }

  /** The picker asks for the media permission itself, so the template goes on at once. */
  private fun requestMultiSelectForCollage(callback: (Boolean) -> Unit) = callback(true)

  fun launchMultiSelect() {
    context?.let {
      val intent = Intent(it, MultiSelectedActivity::class.java)
      val template = viewModel.getSelectedCategory()
      // With no selected template the picker is still started, just without the collage bundle.
      if (template != null) {
        Bundle().also {
          it.putParcelable("KEY_COLLAGE_DATA", CollageData(
              0,
              catId = template.catId,
              templateId = template.templateId
          ))
        }.also {
          intent.putExtra("BUNDLE_COLLAGE_DATA", it)
        }
      }
      // If the host is not a BaseShopActivity the intent is built but never launched.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
          Intent.FLAG_ACTIVITY_SINGLE_TOP)
      (activity as? BaseShopActivity<*, *>)?.launchActivity(intent)
    }
  }

}

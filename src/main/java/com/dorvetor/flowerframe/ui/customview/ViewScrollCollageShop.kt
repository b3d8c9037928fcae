/*
 * A vertical strip of ten item views turns a touch position into a selected item and reports it
 * through SelectionListener. selectByPosition goes the other way, mapping a position to an item.
 * Both use listIndexes from setListIndex, where item k ≥ 1 pairs with listIndexes[k - 1].
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.ViewScrollCollageShopBinding

class ViewScrollCollageShop @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

  private lateinit var binding: ViewScrollCollageShopBinding

  private val itemViews: ArrayList<View> = arrayListOf()
  private var listIndexes: ArrayList<Int> = arrayListOf()

  var onListener: SelectionListener? = null

  init {
    binding = ViewScrollCollageShopBinding.inflate(LayoutInflater.from(context), this, true)

    itemViews.run {
      add(binding.itemIndex0)
      add(binding.itemIndex1)
      add(binding.itemIndex2)
      add(binding.itemIndex3)
      add(binding.itemIndex4)
      add(binding.itemIndex5)
      add(binding.itemIndex6)
      add(binding.itemIndex7)
      add(binding.itemIndex8)
      add(binding.itemIndex9)
      onEachIndexed { index, view ->
        view.tag = index
      }
    }

    // Overrides the 0 set above. Item 0 then looks up index -2, gets null and reports position 0.
    binding.itemIndex0.tag = -1

  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        updateSelectionByTouch(event)
      }

      MotionEvent.ACTION_MOVE -> {
        updateSelectionByTouch(event)
        return true
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        onListener?.onSelectionEnd()
        return true
      }

      else -> return true
    }
    return true
  }

  fun updateSelectionByTouch(event: MotionEvent) {
    val size = itemViews.size

    itemViews.forEachIndexed { index, view ->
      if (index == size - 1) {
        // The last item catches any y at or below its top, so dragging past the strip still
        // selects it. The other items use inclusive edges, so a y exactly on a shared edge selects
        // two.
        view.isSelected = event.y >= view.y
      } else {
        view.isSelected = view.y <= event.y && event.y <= view.y + view.height
      }
      if (view.isSelected) {
        val tag = view.tag as Int
        // With listIndexes [0, 5, 12], item 2 reports 5. Adding this view's y gives the parent's
        // coordinates.
        onListener?.onItemSelected(tag, listIndexes.getOrNull(tag - 1) ?: 0, view.x, y + view.y)
      }

      if (view is TextView) view.setTypeface(null, if (view.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
  }

  fun setListIndex(list: List<Int>) {
    listIndexes = ArrayList(list)
  }

  fun selectByPosition(position: Int) {
    // Takes the last entry not above position and uses its index + 1. With [0, 5, 12], position 7
    // gives 2; a position below every entry, or an empty list, gives 0.
    val selectedIndex = listIndexes.findLast { position >= it }?.run {
      listIndexes.indexOf(this) + 1
    } ?: 0
    itemViews.forEachIndexed() { index, view ->
      if (selectedIndex >= itemViews.size && (itemViews.size - 1 == index)) {
        view.isSelected = true
      } else {
        view.isSelected = selectedIndex == index
      }

      if (view is TextView) view.setTypeface(null, if (view.isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
  }

  interface SelectionListener {
    fun onSelectionEnd()
    fun onItemSelected(index: Int, selectedPosition: Int, x: Float, y: Float)
  }
}

/*
 * A collapsible question-and-answer block with a numbered title, up to four extra text lines and
 * eight optional images, plus an icon that toggles expanded and collapsed. Each setter writes
 * straight into the inflated binding, so init inflates before anything else. Init reads the XML
 * attributes once. Clicking imageExtend flips extend, and its setter calls updateViews to swap the
 * icon and recompute which lines and images show.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvetor.flowerframe.R
import unnamed.TextQAViewBinding
import unnamed.setGone
import unnamed.setVisibleIf

class TextQAView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Assigned first in init. The property initializers below store their defaults without running
   * the setters, so nothing touches the binding before this.
   */
  private lateinit var binding: TextQAViewBinding

  /**
   * Shares tvQATitle with textTitle. Both setters rebuild the same "index. title" string, so index
   * 3 with title "Foo" shows "3. Foo" whichever is set last.
   */
  var index: Int = 1
    set(value) {
      field = value
      binding.tvQATitle.text = "$value. $textTitle"
      invalidate()
    }

  var textTitle: String = ""
    set(value) {
      field = value
      binding.tvQATitle.text = "$index. $value"
      invalidate()
    }

  var textExtend1: String = ""
    set(value) {
      field = value
      binding.tvQAExtend1.text = value
      invalidate()
    }

  var textExtend2: String = ""
    set(value) {
      field = value
      binding.tvQAExtend2.text = value
      invalidate()
    }

  var textExtend3: String = ""
    set(value) {
      field = value
      binding.tvQAExtend3.text = value
      invalidate()
    }

  var textExtend4: String = ""
    set(value) {
      field = value
      binding.tvQAExtend4.text = value
      invalidate()
    }

  /**
   * Plain properties with no setter, so changing one leaves the icon as it is until extend is next
   * assigned.
   */
  var expandIconRes: Int = R.drawable.ic_up
  var collapseIconRes: Int = R.drawable.ic_down

  /**
   * Zero means no image. updateViews passes any slot still at 0 to setGone, whatever extend is.
   */
  private var imageQA1Res: Int = 0
    set(value) {
      field = value
      binding.imageQA1.setImageResource(value)
      invalidate()
    }

  private var imageQA11Res: Int = 0
    set(value) {
      field = value
      binding.imageQA11.setImageResource(value)
      invalidate()
    }

  private var imageQA2Res: Int = 0
    set(value) {
      field = value
      binding.imageQA2.setImageResource(value)
      invalidate()
    }

  private var imageQA21Res: Int = 0
    set(value) {
      field = value
      binding.imageQA21.setImageResource(value)
      invalidate()
    }

  private var imageQA3Res: Int = 0
    set(value) {
      field = value
      binding.imageQA3.setImageResource(value)
      invalidate()
    }

  private var imageQA31Res: Int = 0
    set(value) {
      field = value
      binding.imageQA31.setImageResource(value)
      invalidate()
    }

  private var imageQA4Res: Int = 0
    set(value) {
      field = value
      binding.imageQA4.setImageResource(value)
      invalidate()
    }

  private var imageQA41Res: Int = 0
    set(value) {
      field = value
      binding.imageQA41.setImageResource(value)
      invalidate()
    }

  /**
   * Only this setter calls updateViews. The icon and the visibility of the extra lines and images
   * are recomputed when extend is assigned, not when texts or images change.
   */
  var extend: Boolean = false
    set(value) {
      field = value
      updateViews()
      invalidate()
    }

  init {
    binding = TextQAViewBinding.inflate(LayoutInflater.from(context), this, true)

    if (attrs != null) {
      val typeArray = context.obtainStyledAttributes(attrs, R.styleable.TextQAView)

      // index is applied before textTitle, so the title first reads "N. " with the empty default
      // and is then rebuilt with the real title.
      index = typeArray.getInt(R.styleable.TextQAView_index, index)
      // getString returns null for a missing attribute, and the elvis then keeps the current
      // default.
      textTitle = typeArray.getString(R.styleable.TextQAView_textTitle) ?: textTitle
      textExtend1 = typeArray.getString(R.styleable.TextQAView_textExtend1) ?: textExtend1
      textExtend2 = typeArray.getString(R.styleable.TextQAView_textExtend2) ?: textExtend2
      textExtend3 = typeArray.getString(R.styleable.TextQAView_textExtend3) ?: textExtend3
      textExtend4 = typeArray.getString(R.styleable.TextQAView_textExtend4) ?: textExtend4
      expandIconRes = typeArray.getResourceId(R.styleable.TextQAView_expandIconRes, expandIconRes)
      collapseIconRes = typeArray.getResourceId(R.styleable.TextQAView_collapseIconRes, collapseIconRes)

      imageQA1Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA1, imageQA1Res)
      imageQA11Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA11, imageQA11Res)
      imageQA2Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA2, imageQA2Res)
      imageQA21Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA21, imageQA21Res)
      imageQA3Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA3, imageQA3Res)
      imageQA31Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA31, imageQA31Res)
      imageQA4Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA4, imageQA4Res)
      imageQA41Res = typeArray.getResourceId(R.styleable.TextQAView_imageQA41, imageQA41Res)

      typeArray.recycle()
    }
    binding.imageExtend.setOnClickListener { extend = !extend }
  }

  /**
   * expandIconRes is used when extend is true, collapseIconRes when false. A text line gets true
   * only if it is non-empty and extended; for example, textExtend3 = "" with extend = true passes
   * false for tvQAExtend3.
   */
  private fun updateViews() {
    if (extend) binding.imageExtend.setImageResource(expandIconRes)
    else binding.imageExtend.setImageResource(collapseIconRes)

    binding.tvQAExtend1.setVisibleIf(!TextUtils.isEmpty(textExtend1) && extend)
    binding.tvQAExtend2.setVisibleIf(!TextUtils.isEmpty(textExtend2) && extend)
    binding.tvQAExtend3.setVisibleIf(!TextUtils.isEmpty(textExtend3) && extend)
    binding.tvQAExtend4.setVisibleIf(!TextUtils.isEmpty(textExtend4) && extend)

    if (imageQA1Res == 0) binding.imageQA1.setGone()
    else binding.imageQA1.setVisibleIf(extend)

    if (imageQA11Res == 0) binding.imageQA11.setGone()
    else binding.imageQA11.setVisibleIf(extend)

    if (imageQA2Res == 0) binding.imageQA2.setGone()
    else binding.imageQA2.setVisibleIf(extend)

    if (imageQA21Res == 0) binding.imageQA21.setGone()
    else binding.imageQA21.setVisibleIf(extend)

    if (imageQA3Res == 0) binding.imageQA3.setGone()
    else binding.imageQA3.setVisibleIf(extend)

    if (imageQA31Res == 0) binding.imageQA31.setGone()
    else binding.imageQA31.setVisibleIf(extend)

    if (imageQA4Res == 0) binding.imageQA4.setGone()
    else binding.imageQA4.setVisibleIf(extend)

    if (imageQA41Res == 0) binding.imageQA41.setGone()
    else binding.imageQA41.setVisibleIf(extend)
  }
}

/*
 * Wraps an inflated icon-and-text layout in a LinearLayout and exposes each visual option as a
 * property. Each property's setter pushes the value onto the bound child view and then calls
 * invalidate. When the view is inflated from XML, the init block reads the TextWithIconView
 * styleable and assigns the properties one by one, so each setter runs once. Property initializers
 * write only the backing field and do not run setters. A view built in code without an
 * AttributeSet therefore keeps its layout's own values until a property is assigned.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorvetor.flowerframe.R
import unnamed.TextWithIconViewBinding
import unnamed.setVisibleIf

class TextWithIconView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    /**
     * Must be declared before the properties, because Kotlin runs initializers and init in
     * declaration order and the setters called from init use binding.
     */
    private val binding: TextWithIconViewBinding =
        TextWithIconViewBinding.inflate(LayoutInflater.from(context), this, true)

    var resIcon: Int = R.drawable.ic_star_vip
        set(value) {
            field = value
            binding.imageIcon.setImageResource(value)
            // The image is tied to a non-zero resource id, so assigning 0 is how the icon is
            // switched off.
            binding.imageIcon.setVisibleIf(field != 0)
            invalidate()
        }
    var textTitle: String = ""
        set(value) {
            field = value
            binding.textView.text = value
            invalidate()
        }
    /**
     * Defaults to 10dp, truncated to whole pixels: at density 2.625 that is 26.25, stored as 26.
     */
    var paddingIcon: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics)
            .toInt()
        set(value) {
            field = value
            val params: ViewGroup.MarginLayoutParams =
                binding.imageIcon.layoutParams as MarginLayoutParams
            params.setMargins(value, 0, value, 0)
            binding.imageIcon.layoutParams = params
            invalidate()
        }
    var backgroundRes: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
            invalidate()
        }
    var textColor: Int = Color.BLACK
        set(value) {
            field = value
            binding.textView.setTextColor(value)
            invalidate()
        }
    var textColorSelector: ColorStateList? = null
        set(value) {
            field = value
            // A null selector leaves the current color in place, so clearing this property does
            // not bring back textColor.
            textColorSelector?.let {
                binding.textView.setTextColor(it)
            }
            invalidate()
        }
    /**
     * Stored in pixels; the setter passes COMPLEX_UNIT_PX so the value is not scaled by sp again.
     */
    var textSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
        set(value) {
            field = value
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
            invalidate()
        }
    var textAllCap: Boolean = false
        set(value) {
            field = value
            binding.textView.isAllCaps = field
            invalidate()
        }
    var textGravity: TextGravity = TextGravity.DEFAULT
        set(value) {
            field = value
            when (field) {
                TextGravity.DEFAULT -> {
                    binding.textView.gravity = Gravity.START or Gravity.TOP
                }
                TextGravity.CENTER -> {
                    binding.textView.gravity = Gravity.CENTER
                }
            }
            invalidate()
        }
    var textStyle: TextStyle = TextStyle.NORMAL
        set(value) {
            field = value
            when (field) {
                TextStyle.NORMAL ->
                    binding.textView.setTypeface(
                        Typeface.create(binding.textView.typeface, Typeface.NORMAL)
                    )
                TextStyle.BOLD ->
                    binding.textView.setTypeface(binding.textView.typeface, Typeface.BOLD)
                TextStyle.ITALIC ->
                    binding.textView.setTypeface(binding.textView.typeface, Typeface.ITALIC)
                TextStyle.BOLD_ITALIC ->
                    binding.textView.setTypeface(binding.textView.typeface, Typeface.BOLD_ITALIC)
            }
            invalidate()
        }

    init {
        if (attr != null) {
            val array: TypedArray =
                context.obtainStyledAttributes(
                    attr, R.styleable.TextWithIconView
                )
            resIcon = array.getResourceId(R.styleable.TextWithIconView_resIcon, resIcon)
            textTitle = array.getString(R.styleable.TextWithIconView_textTitle) ?: textTitle
            paddingIcon =
                array.getDimensionPixelSize(R.styleable.TextWithIconView_paddingIcon, paddingIcon)
            // Guarded so that an absent attribute never calls setBackgroundResource(0), which
            // would clear a background set by the LinearLayout constructor.
            if (array.hasValue(R.styleable.TextWithIconView_background)) {
                backgroundRes = array.getResourceId(
                    R.styleable.TextWithIconView_background,
                    backgroundRes
                )
            }
            textColor = array.getColor(R.styleable.TextWithIconView_textColor, textColor)
            // Read after textColor, so a selector replaces the plain color when one is given. An
            // absent attribute yields null, and the setter then does nothing.
            textColorSelector = array.getColorStateList(R.styleable.TextWithIconView_textColorSelector)
            // Rounded to whole pixels: a 14sp default at scaled density 3 is 42px.
            textSize = array.getDimensionPixelSize(
                R.styleable.TextWithIconView_textSize,
                textSize.toInt()
            ).toFloat()
            textAllCap = array.getBoolean(R.styleable.TextWithIconView_textAllCap, textAllCap)
            // The attribute int indexes values() directly, so XML values must follow declaration
            // order (0 DEFAULT, 1 CENTER). 0 is the fallback.
            textGravity =
                TextGravity.values()[array.getInt(R.styleable.TextWithIconView_textGravity, 0)]
            // Same ordinal mapping: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC.
            textStyle =
                TextStyle.values()[array.getInt(R.styleable.TextWithIconView_textStyle, 0)]
            array.recycle()
        }
    }

    enum class TextGravity {
        DEFAULT, CENTER
    }

    enum class TextStyle {
        NORMAL, BOLD, ITALIC, BOLD_ITALIC
    }
}

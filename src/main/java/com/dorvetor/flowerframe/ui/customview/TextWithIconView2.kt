/*
 * Wraps an inflated layout holding an icon, a title and content text in a LinearLayout, and
 * exposes each visual option as a property. Each property's setter updates the bound child and
 * calls invalidate. When inflated from XML, the init block reads the TextWithIconView2 styleable
 * and assigns the properties in a fixed order. That order matters because icon visibility combines
 * resIcon with showIcon. Title and content have separate colors and sizes, while gravity applies
 * to both and the text style only to the title. Initializers skip the setters, so without an
 * AttributeSet the layout's own values remain until a property is assigned.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorvetor.flowerframe.R
import unnamed.TextWithIconView2Binding
import unnamed.setVisibleIf

class TextWithIconView2 @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    /**
     * Must come before the properties, since the setters run from init dereference it.
     */
    private val binding: TextWithIconView2Binding =
        TextWithIconView2Binding.inflate(LayoutInflater.from(context), this, true)

    var resIcon: Int = R.drawable.ic_tick
        set(value) {
            field = value
            binding.imageIcon.setImageResource(value)
            // Shown only when showIcon is on and an icon id is set. In init this runs before
            // showIcon is read, so it sees showIcon's initial true.
            binding.imageIcon.setVisibleIf(showIcon && field != 0)
            invalidate()
        }
    var textTitle: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
            invalidate()
        }
    var textContent: String = ""
        set(value) {
            field = value
            binding.tvContent.text = value
            invalidate()
        }
    var backgroundRes: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
            invalidate()
        }
    var textColorContent: Int = Color.parseColor("#666666")
        set(value) {
            field = value
            binding.tvContent.setTextColor(value)
            invalidate()
        }
    var textColorTitle: Int = Color.BLACK
        set(value) {
            field = value
            binding.tvTitle.setTextColor(value)
            invalidate()
        }
    /**
     * Defaults to 13sp stored in pixels; the setter passes COMPLEX_UNIT_PX so the value is not
     * scaled a second time.
     */
    var textSizeContent: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics)
        set(value) {
            field = value
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
            invalidate()
        }
    var textSizeTitle: Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            17f,
            context.resources.displayMetrics
        )
        set(value) {
            field = value
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, field)
            invalidate()
        }
    var textGravity: TextGravity = TextGravity.DEFAULT
        set(value) {
            field = value
            when (field) {
                TextGravity.DEFAULT -> {
                    binding.tvTitle.gravity = Gravity.START or Gravity.TOP
                    binding.tvContent.gravity = Gravity.START or Gravity.TOP
                    // textAlignment is set along with gravity because any textAlignment other than
                    // gravity takes precedence over gravity for horizontal placement.
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    binding.tvContent.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                TextGravity.CENTER -> {
                    binding.tvTitle.gravity = Gravity.CENTER
                    binding.tvContent.gravity = Gravity.CENTER
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    binding.tvContent.textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            }
            invalidate()
        }
    var textStyle: TextStyle = TextStyle.NORMAL
        set(value) {
            field = value
            when (field) {
                // Style applies to tvTitle only; tvContent keeps its typeface.
                TextStyle.NORMAL ->
                    binding.tvTitle.setTypeface(
                        Typeface.create(binding.tvTitle.typeface, Typeface.NORMAL),
                        Typeface.NORMAL
                    )
                TextStyle.BOLD ->
                    binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
                TextStyle.ITALIC ->
                    binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.ITALIC)
                TextStyle.BOLD_ITALIC ->
                    binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD_ITALIC)
            }
            invalidate()
        }
    var marginTopContent: Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics)
            .toInt()
        set(value) {
            field = value
            val params: ViewGroup.MarginLayoutParams =
                binding.tvContent.layoutParams as MarginLayoutParams
            params.setMargins(0, value, 0, 0)
            binding.tvContent.layoutParams = params
            invalidate()
        }
    var hasContent: Boolean = true
        set(value) {
            field = value
            // Only tvContent is hidden; tvTitle stays visible either way.
            binding.tvContent.setVisibleIf(field)
            invalidate()
        }
    var showIcon: Boolean = true
        set(value) {
            field = value
            // Visibility here comes from showIcon alone, with no resIcon check. Because init
            // assigns showIcon after resIcon, this is the result in force after inflation.
            binding.imageIcon.setVisibleIf(field)
            invalidate()
        }

    init {
        if (attr != null) {
            val array: TypedArray =
                context.obtainStyledAttributes(
                    attr, R.styleable.TextWithIconView2
                )
            resIcon = array.getResourceId(R.styleable.TextWithIconView2_resIcon, resIcon)
            // Read right after resIcon, so its setter settles the icon's visibility last.
            showIcon = array.getBoolean(R.styleable.TextWithIconView2_showIcon, showIcon)
            textTitle = array.getString(R.styleable.TextWithIconView2_textTitle) ?: textTitle
            textContent =
                array.getString(R.styleable.TextWithIconView2_textContent) ?: textContent
            hasContent = array.getBoolean(R.styleable.TextWithIconView2_hasContent, hasContent)
            // Guarded so that an absent attribute never calls setBackgroundResource(0) and clears
            // a background set by the superclass constructor.
            if (array.hasValue(R.styleable.TextWithIconView2_background)) {
                backgroundRes = array.getResourceId(
                    R.styleable.TextWithIconView2_background,
                    backgroundRes
                )
            }
            // Also guarded, so tvContent keeps its layout's top margin unless the attribute is
            // given. Otherwise the 6dp default is never applied to the view.
            if (array.hasValue(R.styleable.TextWithIconView2_marginTopContent)) {
                marginTopContent = array.getDimensionPixelSize(
                    R.styleable.TextWithIconView2_marginTopContent,
                    marginTopContent
                )
            }
            textColorTitle =
                array.getColor(R.styleable.TextWithIconView2_textColorTitle, textColorTitle)
            textColorContent = array.getColor(
                R.styleable.TextWithIconView2_textColorContent,
                textColorContent
            )
            // Rounded to whole pixels: a 17sp default at scaled density 2 is 34px, and
            // getDimensionPixelSize also rounds XML values.
            textSizeTitle = array.getDimensionPixelSize(
                R.styleable.TextWithIconView2_textSizeTitle,
                textSizeTitle.toInt()
            ).toFloat()
            textSizeContent = array.getDimensionPixelSize(
                R.styleable.TextWithIconView2_textSizeContent,
                textSizeContent.toInt()
            ).toFloat()
            // The attribute int indexes values() directly, so XML values must match declaration
            // order (0 DEFAULT, 1 CENTER). 0 is the fallback.
            textGravity = TextGravity.values()[array.getInt(
                R.styleable.TextWithIconView2_textGravity,
                0
            )]
            // Same ordinal mapping: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC.
            textStyle = TextStyle.values()[array.getInt(R.styleable.TextWithIconView2_textStyle, 0)]
            // Recycled only after the last read, because the TypedArray cannot be used afterwards.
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

package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorvetor.flowerframe.R

import unnamed.CoreToolbarBinding
import unnamed.Styleable
import unnamed.setThrottledClickListener
import unnamed.setVisibleIf

class CoreToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the properties and the init block: Kotlin initializes in declaration order,
     * and every setter reaches into binding.
     */
    val binding: CoreToolbarBinding = CoreToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    var onToolbarListener: OnToolbarListener? = null

    /**
     * Empty default bodies let an implementer override only the callbacks it needs.
     */
    interface OnToolbarListener {
        fun onBack() {}
        fun onUpDown(isUp: Boolean) {}
        fun onTvAction() {}
        fun onAction() {}
    }

    var showBack: Boolean = true
        set(value) {
            field = value
            binding.rivBack.setVisibleIf(value)
            invalidate()
        }

    var enableBack: Boolean = true
        set(value) {
            field = value
            binding.rivBack.isEnabled = value
            invalidate()
        }

    var resBack: Int = R.drawable.selector_ic_back
        set(value) {
            field = value
            binding.rivBack.setIconRippleRes(value)
            invalidate()
        }

    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
            invalidate()
        }

    /**
     * ARGB int, opaque black; toInt keeps the bits of the Long literal.
     */
    var textColorTitle: Int = 0xFF000000.toInt()
        set(value) {
            field = value
            binding.tvTitle.setTextColor(value)
            invalidate()
        }

    var showUpDown: Boolean = false
        set(value) {
            field = value
            binding.imageUpDown.setVisibleIf(value)
            invalidate()
        }

    var resUp: Int = R.drawable.icon_up
        set(value) {
            field = value
            updateUpDownIcon()
            invalidate()
        }

    var resDown: Int = R.drawable.icon_down
        set(value) {
            field = value
            updateUpDownIcon()
            invalidate()
        }

    var isUp: Boolean = true
        set(value) {
            field = value
            updateUpDownIcon()
            invalidate()
        }

    var showTvAction: Boolean = false
        set(value) {
            field = value
            binding.tvAction.setVisibleIf(value)
            invalidate()
        }

    var textAction: String = ""
        set(value) {
            field = value
            binding.tvAction.text = value
            invalidate()
        }

    var enableTvAction: Boolean = true
        set(value) {
            field = value
            binding.tvAction.isEnabled = value
            invalidate()
        }

    var resBackgroundTvAction: Int = R.drawable.core_bg_save_language
        set(value) {
            field = value
            binding.tvAction.setBackgroundResource(value)
            invalidate()
        }

    var textColorTvAction: Int = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            binding.tvAction.setTextColor(value)
            invalidate()
        }

    var showAction: Boolean = false
        set(value) {
            field = value
            binding.rivAction.setVisibleIf(value)
            invalidate()
        }

    var resAction: Int = R.drawable.selector_ic_home
        set(value) {
            field = value
            binding.rivAction.setIconRippleRes(value)
            invalidate()
        }

    var enableAction: Boolean = true
        set(value) {
            field = value
            binding.rivAction.isEnabled = value
            invalidate()
        }

    /**
     * Initial property values go straight to the backing fields without running setters. The views
     * only pick up these defaults when attrs is non-null, because each read below assigns through
     * a setter. Otherwise the inflated layout's own state stays.
     */
    init {
        attrs?.let {
            // Indices follow the order of the CoreToolbarView styleable attributes
            context.obtainStyledAttributes(it, Styleable.CoreToolbarView, 0, 0).run {
                showBack = getBoolean(5, showBack)
                resBack = getResourceId(4, resBack)
                enableBack = getBoolean(3, enableBack)
                // getString returns null when the attribute is absent, so the current title is
                // kept.
                title = getString(14) ?: title
                textColorTitle = getColor(15, textColorTitle)

                showUpDown = getBoolean(8, showUpDown)
                // isUp is not read from attributes, so the icon shown here follows its default of
                // true.
                resUp = getResourceId(7, resUp)
                resDown = getResourceId(6, resDown)

                showTvAction = getBoolean(11, showTvAction)
                enableTvAction = getBoolean(10, enableTvAction)
                textAction = getString(12) ?: textAction
                resBackgroundTvAction = getResourceId(9, resBackgroundTvAction)
                textColorTvAction = getColor(13, textColorTvAction)

                showAction = getBoolean(2, showAction)
                resAction = getResourceId(1, resAction)
                enableAction = getBoolean(0, enableAction)
                // The TypedArray must not be read after recycle, so this stays the last call.
                recycle()
            }
        }

        binding.rivBack.setThrottledClickListener {
            onToolbarListener?.onBack()
        }

        binding.clTitle.setThrottledClickListener {
            // The flag flips before the listener runs, so onUpDown receives the new state, and the
            // isUp setter has already swapped the arrow icon.
            isUp = !isUp
            onToolbarListener?.onUpDown(isUp)
        }

        binding.tvAction.setThrottledClickListener {
            onToolbarListener?.onTvAction()
        }

        binding.rivAction.setThrottledClickListener {
            onToolbarListener?.onAction()
        }
    }

    /**
     * Called by the resUp, resDown and isUp setters, so the icon always matches the latest of the
     * three.
     */
    private fun updateUpDownIcon() {
        if (isUp) {
            binding.imageUpDown.setImageResource(resUp)
        } else {
            binding.imageUpDown.setImageResource(resDown)
        }
    }

}

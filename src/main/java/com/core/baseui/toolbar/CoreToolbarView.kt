/*
 * A toolbar made of a back icon, a tappable title with an up/down indicator, a text action and an
 * icon action, all inflated from a layout binding into this horizontal container. Each public
 * property stores its value and pushes it straight to one child view. XML attributes feed those
 * same setters during construction. Throttled tap handlers on four child views forward to an
 * optional OnToolbarListener. Tapping the title also flips isUp, which swaps the indicator icon.
 */
package com.core.baseui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorvetor.flowerframe.R

import unnamed.CoreToolbarBinding
import unnamed.setThrottledClickListener
import unnamed.setVisibleIf

class CoreToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     * Public so callers can reach the child views directly.
     */
    val binding: CoreToolbarBinding = CoreToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null means taps only update the view: a title tap still flips isUp, but no callback runs.
     */
    private var onToolbarListener: OnToolbarListener? = null

    fun setOnToolbarListener(listener: OnToolbarListener?) {
        onToolbarListener = listener
    }

    /**
     * Default bodies let an implementer override only the callbacks it needs. Each tap calls one
     * of the first four; their defaults hand on to the names other screens override (back:
     * onBackClick, title: onCategoryClick, icon action: onActionClick, then onRefreshClick).
     */
    interface OnToolbarListener {
        fun onBack() { onBackClick() }
        fun onUpDown(isUp: Boolean) { onCategoryClick() }
        /**
         * Unlike the other three tap callbacks, its default forwards to nothing, so a text-action
         * tap is ignored unless this is overridden.
         */
        fun onTvAction() {}
        fun onAction() { onActionClick() }
        fun onBackClick() {}
        fun onCategoryClick() {}
        fun onActionClick() { onRefreshClick() }
        fun onRefreshClick() {}
    }

    /**
     * Kotlin initializers set backing fields without calling setters. These defaults reach the
     * child views only when a setter runs. With no attrs, the views keep whatever the layout file
     * declares.
     */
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
     * An ARGB value for opaque black. The literal is a Long because it exceeds Int range, hence
     * toInt().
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

    /**
     * resUp, resDown and isUp all refresh the indicator through updateUpDownIcon, so changing any
     * one keeps the shown icon consistent with the other two.
     */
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

    init {
        attrs?.let {
            // isUp is never read from attributes, so it stays true here. The resUp and resDown
            // setters therefore leave the indicator showing resUp. recycle() must run after the
            // last read.
            context.obtainStyledAttributes(it, R.styleable.CoreToolbarView, 0, 0).run {
                showBack = getBoolean(R.styleable.CoreToolbarView_showBack, showBack)
                resBack = getResourceId(R.styleable.CoreToolbarView_resBack, resBack)
                enableBack = getBoolean(R.styleable.CoreToolbarView_enableBack, enableBack)
                // getString returns null when the attribute is absent, so the current value is
                // kept rather than cleared.
                title = getString(R.styleable.CoreToolbarView_title) ?: title
                textColorTitle = getColor(R.styleable.CoreToolbarView_textColorTitle, textColorTitle)

                showUpDown = getBoolean(R.styleable.CoreToolbarView_showUpDown, showUpDown)
                resUp = getResourceId(R.styleable.CoreToolbarView_resUp, resUp)
                resDown = getResourceId(R.styleable.CoreToolbarView_resDown, resDown)

                showTvAction = getBoolean(R.styleable.CoreToolbarView_showTvAction, showTvAction)
                enableTvAction = getBoolean(R.styleable.CoreToolbarView_enableTvAction, enableTvAction)
                textAction = getString(R.styleable.CoreToolbarView_textAction) ?: textAction
                resBackgroundTvAction = getResourceId(R.styleable.CoreToolbarView_resBackgroundTvAction, resBackgroundTvAction)
                textColorTvAction = getColor(R.styleable.CoreToolbarView_textColorTvAction, textColorTvAction)

                showAction = getBoolean(R.styleable.CoreToolbarView_showAction, showAction)
                resAction = getResourceId(R.styleable.CoreToolbarView_resAction, resAction)
                enableAction = getBoolean(R.styleable.CoreToolbarView_enableAction, enableAction)
                recycle()
            }
        }

        binding.rivBack.setThrottledClickListener {
            onToolbarListener?.onBack()
        }

        // The toggle runs before the callback, so the listener gets the new state with the icon
        // already swapped. For example, isUp true, then a tap, then resDown is shown and
        // onUpDown(false) is called. This also happens while showUpDown is false.
        binding.clTitle.setThrottledClickListener {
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
     * Picks the drawable for the current isUp. It runs only from the three setters, so changing
     * visibility alone never changes the icon.
     */
    private fun updateUpDownIcon() {
        if (isUp) {
            binding.imageUpDown.setImageResource(resUp)
        } else {
            binding.imageUpDown.setImageResource(resDown)
        }
    }

}

package com.core.gsbaseandroid.ui.view.recylerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A vertical grid whose scrolling can be switched off while a drag belongs to the picker's panel. */
class CustomGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}

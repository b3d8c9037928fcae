package com.dorvetor.flowerframe.ui.customview.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * A scrollable tab row over a ViewPager2: the titles come from the listener and follow the
 * pager's adapter as it changes; a selected tab is reported with its position.
 */
class CustomTabLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    interface OnUpdateTitleTabLayoutListener {
        fun getTabTitle(index: Int): String
    }

    private var titleListener: OnUpdateTitleTabLayoutListener? = null

    init {
        tabMode = MODE_SCROLLABLE
    }

    fun setOnUpdateTitleTabLayoutListener(listener: OnUpdateTitleTabLayoutListener) {
        titleListener = listener
    }

    fun setupWithViewPager(viewPager: ViewPager2, onTabSelected: (Int) -> Unit) {
        TabLayoutMediator(this, viewPager) { tab, position ->
            tab.text = titleListener?.getTabTitle(position).orEmpty()
        }.attach()
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) = onTabSelected(tab.position)
            override fun onTabUnselected(tab: Tab) {}
            override fun onTabReselected(tab: Tab) {}
        })
    }
}

package com.dorvetor.flowerframe.ui.customview.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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

    fun setIndicatorColor(color: Int) = setSelectedTabIndicatorColor(color)

    /** Where the selection indicator sits (Gravity.BOTTOM, TOP or CENTER). */
    fun setGravityItem(gravity: Int) {
        setSelectedTabIndicatorGravity(
            when (gravity) {
                Gravity.TOP -> INDICATOR_GRAVITY_TOP
                Gravity.CENTER -> INDICATOR_GRAVITY_CENTER
                else -> INDICATOR_GRAVITY_BOTTOM
            }
        )
    }

    /** Asks the listener for every tab's title again. */
    fun refreshTabs() {
        for (index in 0 until tabCount) getTabAt(index)?.text = titleListener?.getTabTitle(index).orEmpty()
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

package com.dorvetor.flowerframe.ui.customview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dorvetor.flowerframe.R
import unnamed.AppPreferences
import javax.inject.Inject

/**
 * The download button of packs (frames, stickers, backgrounds, collages): "Download" with an
 * ad or VIP badge by level, the progress while downloading, "Update" or "Use" once downloaded.
 * The forms that also style their container hand it a background drawable.
 */
class ButtonDownload(context: Context, attrs: AttributeSet?) : Hilt_ButtonDownload(context, attrs) {

    @Inject
    lateinit var userPreferences: AppPreferences

    private val icon = ImageView(context)
    private val label = TextView(context)
    private val spinner = ProgressBar(context)
    private var pulse: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val size = (20 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(spinner, LayoutParams(size, size))
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = size / 4 })
        label.setTextColor(0xFFFFFFFF.toInt())
        spinner.visibility = View.GONE
        showLabel(R.string.baseui_download, 0)
    }

    /** Item form (lists of frames, stickers, backgrounds). */
    fun updateState(isDownloaded: Boolean, isDownloading: Boolean, isUpdate: Boolean, progress: Int, levelVip: Int) {
        when {
            isDownloading -> setupProgressDownload(progress)
            isDownloaded && isUpdate -> showLabel(R.string.baseui_update, 0)
            isDownloaded -> showLabel(R.string.baseui_use, 0)
            else -> showLabel(R.string.baseui_download, badge(levelVip, false))
        }
        setBackgroundResource(background(isDownloaded && !isUpdate, isUpdate, !isDownloaded && badge(levelVip, false) != 0))
    }

    /** Unlock dialog: enabled once the item may be downloaded; loading shows the spinner. */
    fun updateState(isEnabled: Boolean, loading: Boolean) {
        this.isEnabled = isEnabled
        showLoading(loading)
    }

    /** Unlock dialog: the label by state, the container background by lock. */
    fun setDownloadState(isEnabled: Boolean, isLoading: Boolean, progress: Int, levelVip: Int, isVip: Boolean, onBackground: (Int) -> Unit) {
        val locked = !isEnabled && badge(levelVip, isVip) != 0
        when {
            isLoading -> setupProgressDownload(progress)
            locked -> showLabel(R.string.baseui_unlock, badge(levelVip, isVip))
            else -> showLabel(R.string.baseui_download, 0)
        }
        onBackground(background(false, false, locked))
    }

    /** Pack detail: "Use" when the pack is on, else "Download" (or "Unlock" while locked). */
    fun setupState(isEnabled: Boolean, isLocked: Boolean, isAutoSelect: Boolean, itemCount: Int, onBackground: (Int) -> Unit) {
        val use = isEnabled && !isAutoSelect
        when {
            use -> showLabel(R.string.baseui_use, 0)
            isLocked -> showLabel(R.string.baseui_unlock, R.drawable.ic_star_vip)
            else -> showLabel(R.string.baseui_download, 0)
        }
        if (!use && !isLocked && itemCount > 0) label.append(" ($itemCount)")
        onBackground(background(use, false, isLocked))
    }

    fun showLoading(loading: Boolean) {
        spinner.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) icon.visibility = View.GONE
    }

    /** Pulses the button while it waits for the user (true) or stops (false). */
    fun startAnimationDownload(start: Boolean) {
        pulse?.cancel()
        scaleX = 1f
        scaleY = 1f
        pulse = if (start) ObjectAnimator.ofPropertyValuesHolder(
            this, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.06f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.06f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        } else null
    }

    fun setupProgressDownload(percent: Int = 0) {
        icon.visibility = View.GONE
        spinner.visibility = View.VISIBLE
        label.text = "$percent %"
    }

    fun updateVisibility(isVisible: Boolean, keepSpace: Boolean = false) {
        visibility = if (isVisible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
    }

    /** Redraws after the container changed; removeListener also drops the click listener. */
    fun refresh(removeListener: Boolean) {
        if (removeListener) setOnClickListener(null)
        requestLayout()
        invalidate()
    }

    private fun showLabel(text: Int, badge: Int) {
        spinner.visibility = View.GONE
        label.setText(text)
        icon.visibility = if (badge != 0) View.VISIBLE else View.GONE
        if (badge != 0) icon.setImageResource(badge)
    }

    /** Level 1 items are unlocked by a rewarded ad, level 2 and up by VIP (none for VIP users). */
    private fun badge(levelVip: Int, isVip: Boolean): Int = when {
        isVip || (levelVip >= 2 && userPreferences.isPurchased()) -> 0
        levelVip >= 2 -> R.drawable.ic_star_vip
        levelVip == 1 -> R.drawable.ic_video_ad
        else -> 0
    }

    private fun background(use: Boolean, update: Boolean, locked: Boolean): Int = when {
        locked -> R.drawable.bg_button_locked
        update -> R.drawable.bg_button_update
        use -> R.drawable.bg_button_use
        else -> R.drawable.bg_button_download
    }
}

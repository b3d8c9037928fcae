/*
 * Shows one picture at a time with Glide, stepping through them with a self-reposting Runnable on
 * the main-thread handler. currentIndex is the only position state. The runnable is posted in
 * onResume and removed in onPause, so each return to the front restarts a full interval.
 */
package com.dorvetor.flowerframe.ui.activities.slideshow

import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import unnamed.ActivitySlideShowBinding
import unnamed.BaseViewModel

/**
 * Plays the given pictures one after another, [SLIDE_DURATION_MS] each, from the given position,
 * starting over after the last one. It runs while the screen is in front.
 */
class SlideShowActivity : Hilt_SlideShowActivity<BaseViewModel, ActivitySlideShowBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    private var paths: List<String> = emptyList()

    var currentIndex: Int = 0
        private set

    private val nextSlide = object : Runnable {
        override fun run() {
            // Wraps with modulo: with 3 paths, index 2 goes to 0. paths is never empty here, since
            // onResume posts only when there is more than one path.
            showSlide((currentIndex + 1) % paths.size)
            handler.postDelayed(this, SLIDE_DURATION_MS)
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ActivitySlideShowBinding = ActivitySlideShowBinding.inflate(layoutInflater)

    override fun initSource() {
        paths = intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty()
        if (paths.isEmpty()) {
            finish()
            return
        }
        // An out-of-range start is clamped: position 7 with 3 paths shows index 2.
        showSlide(intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, paths.size - 1))
    }

    private fun showSlide(index: Int) {
        currentIndex = index
        Glide.with(this).load(paths[index]).into(binding.imageSlide)
    }

    override fun onResume() {
        super.onResume()
        // A single picture never advances.
        if (paths.size > 1) handler.postDelayed(nextSlide, SLIDE_DURATION_MS)
    }

    override fun onPause() {
        handler.removeCallbacks(nextSlide)
        super.onPause()
    }

    companion object {
        const val EXTRA_PATHS = "EXTRA_PATHS"
        const val EXTRA_POSITION = "EXTRA_POSITION"
        const val SLIDE_DURATION_MS = 3000L
    }
}

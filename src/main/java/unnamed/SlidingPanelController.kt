/*
 * Moves a panel by changing its ConstraintLayout bottom margin, driven by touch drags, scrollBy
 * calls and value animators, and shifts every view in panelsAbove by the same amount. show()
 * animates the margin from 0 up to 30% of the parent height, hide() animates it back to 0 and then
 * sets the anchor GONE, and snapTo() animates it to one of the two drag limits. The limits depend
 * on both views' measured heights, so init sets them right away or through one-shot layout
 * listeners. Each changed margin is passed to onMarginChanged, and press, release, fling and tap
 * outcomes go to the listener.
 */
package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

/**
 * Manages the sliding panel's touch interactions, margin animations, and layout constraints.
 */
open class SlidingPanelController(
    private val context: Context,
    private val panelsAbove: List<View>,
    val viewAnchor: View,
    val panelParent: View,
    private val offsetView: View?,
) : View.OnTouchListener {
    /**
     * Direction arguments follow two conventions. onRelease gets true when the finger ends higher
     * than where it pressed. onFling gets true when it ends lower, or when the first event is
     * null. Both get null when the movement stays within flingThreshold.
     */
    interface PanelListener {
        fun onPress(event: MotionEvent)

        fun onRelease(up: Boolean?)

        fun onFling(up: Boolean?)

        fun onTap(event: MotionEvent)
    }

    /**
     * Raw Y of the previous event, used to compute per-move drag deltas.
     */
    private var lastTouchY = 0f
    /**
     * Raw Y at press, used to classify the release direction.
     */
    private var downTouchY = 0f
    val flingThreshold = 20f
    /**
     * Clamping bounds for drags, scrollBy and snapTo; the defaults are replaced once layout
     * heights are known.
     */
    var minBottomMargin = 0f
    var maxBottomMargin = 50f
    var onMarginChanged: (Int) -> Unit = { }
    /**
     * Scratch field: each method re-reads viewAnchor.layoutParams into it before use, so its value
     * is not relied on between calls.
     */
    private var layoutParams: ConstraintLayout.LayoutParams? = null
    /**
     * Shared by show and snapTo, so starting either one cancels a running instance of the other.
     */
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null

    var listener: PanelListener? = null

    fun show(animationStart: () -> Unit = { }, animationEnd: () -> Unit = { }) {
        if (viewAnchor.visibility == View.VISIBLE) return
        viewAnchor.visibility = View.VISIBLE

        openAnimator?.cancel()
        val anim =
            ValueAnimator.ofInt(0, (panelParent.height * 0.3).roundToInt()).apply {
                duration = 300
                addUpdateListener { valueAnimator ->
                    layoutParams =
                        viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                    if (layoutParams != null) {
                        // The cast holds because the animator was built with ofInt.
                        layoutParams!!.bottomMargin = valueAnimator.animatedValue as Int
                        // With a margin of 600 and a 100 px offsetView, translationY becomes -500;
                        // without offsetView it is -600.
                        panelsAbove.forEach { view ->
                            view.translationY = (-layoutParams!!.bottomMargin.toFloat()).let { bottomMargin ->
                                offsetView?.let { offset -> bottomMargin + offset.height } ?: bottomMargin
                            }
                        }
                        // Reassigning the params, rather than only mutating them, is what makes
                        // the view lay out again.
                        viewAnchor.layoutParams = layoutParams
                        onMarginChanged(layoutParams!!.bottomMargin)
                    }
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            animationStart()
                        }

                        // ValueAnimator also calls onAnimationEnd after a cancel, so animationEnd
                        // runs for a cancelled show as well.
                        override fun onAnimationEnd(animation: Animator) {
                            layoutParams = viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                            if (layoutParams != null) {
                                onMarginChanged(layoutParams!!.bottomMargin)
                            }
                            openAnimator = null
                            animationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        openAnimator = anim
        anim.start()
    }

    fun hide(animationStart: () -> Unit, animationEnd: () -> Unit) {
        if (viewAnchor.visibility != View.VISIBLE) return
        layoutParams = viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
        val start = layoutParams ?: return
        // Cancels both animators so no other margin animation competes with this one.
        openAnimator?.cancel()
        closeAnimator?.cancel()
        val anim =
            ValueAnimator.ofInt(start.bottomMargin, 0).apply {
                duration = 200
                // Local to this animator, because onAnimationEnd also runs after a cancel and must
                // not hide the anchor in that case.
                var cancelled = false
                addUpdateListener { valueAnimator ->
                    layoutParams =
                        viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                    if (layoutParams != null) {
                        layoutParams!!.bottomMargin = valueAnimator.animatedValue as Int
                        panelsAbove.forEach { view ->
                            view.translationY = (-layoutParams!!.bottomMargin.toFloat()).let { bottomMargin ->
                                offsetView?.let { offset -> bottomMargin + offset.height } ?: bottomMargin
                            }
                        }
                        viewAnchor.layoutParams = layoutParams
                        onMarginChanged(layoutParams!!.bottomMargin)
                    }
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            animationStart()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            layoutParams = viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                            if (layoutParams != null) {
                                onMarginChanged(layoutParams!!.bottomMargin)
                            }
                            // Hidden only once the animation ends without being cancelled. Until
                            // then show() still sees the panel as visible and returns early.
                            if (!cancelled) {
                                viewAnchor.visibility = View.GONE
                            }
                            closeAnimator = null
                            animationEnd()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                        }

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        closeAnimator = anim
        anim.start()
    }

    fun scrollBy(deltaY: Int) {
        if (viewAnchor.visibility != View.VISIBLE) return
        layoutParams = viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
        if (layoutParams == null) return
        layoutParams!!.bottomMargin += deltaY
        // Clamps into [minBottomMargin, maxBottomMargin]: with a margin of 600, deltaY 1200 and
        // limits 600..1400, the result is 1400. If max is below min, the result is max, because
        // the upper bound is applied last.
        layoutParams!!.bottomMargin = layoutParams!!.bottomMargin.toFloat().coerceAtLeast(minBottomMargin)
            .coerceAtMost(maxBottomMargin).roundToInt()
        // scrollBy applies the new margin at once and does not cancel any running animator.
        panelsAbove.forEach { view ->
            view.translationY = (-layoutParams!!.bottomMargin.toFloat()).let { bottomMargin ->
                offsetView?.let { offset -> bottomMargin + offset.height } ?: bottomMargin
            }
        }
        viewAnchor.layoutParams = layoutParams
        onMarginChanged(layoutParams!!.bottomMargin)
    }

    fun snapTo(state: Int) {
        if (viewAnchor.visibility != View.VISIBLE) return
        layoutParams = viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
        val start = layoutParams ?: return
        openAnimator?.cancel()
        closeAnimator?.cancel()

        // State 2 targets minBottomMargin; 1 and every other value target maxBottomMargin.
        val targetMargin =
            when (state) {
                1 -> maxBottomMargin
                2 -> minBottomMargin
                else -> maxBottomMargin
            }

        val anim =
            ValueAnimator.ofInt(start.bottomMargin, targetMargin.toInt()).apply {
                duration = 100
                addUpdateListener { valueAnimator ->
                    start.bottomMargin = valueAnimator.animatedValue as Int
                    panelsAbove.forEach { view ->
                        view.translationY = (-start.bottomMargin.toFloat()).let { bottomMargin ->
                            offsetView?.let { offset -> bottomMargin + offset.height } ?: bottomMargin
                        }
                    }
                    viewAnchor.layoutParams = start
                    onMarginChanged(start.bottomMargin)
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            // Clears the shared openAnimator field. This also runs after a cancel,
                            // before the caller that cancelled stores its own animator.
                            openAnimator = null
                            onMarginChanged(start.bottomMargin)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
            }
        openAnimator = anim
        anim.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(
        v: View?,
        event: MotionEvent?,
    ): Boolean {
        if (event == null) return false
        // Every event goes to the detector first, so flings and taps are reported alongside the
        // drag handling below.
        gestureDetector.onTouchEvent(event)
        when (MotionEvent.ACTION_MASK and event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Both anchors reset on press: lastTouchY for incremental moves, downTouchY for
                // the whole-gesture direction.
                lastTouchY = event.rawY
                downTouchY = event.rawY
                listener?.onPress(event)
            }
            MotionEvent.ACTION_MOVE -> {
                layoutParams =
                    viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                if (layoutParams != null) {
                    // Moving the finger up grows the margin by the same number of pixels: rawY
                    // going from 900 to 880 adds 20.
                    layoutParams!!.bottomMargin += (lastTouchY - event.rawY).roundToInt()
                    // Here the limits are rounded to Int before clamping, whereas scrollBy clamps
                    // in Float and rounds afterwards.
                    layoutParams!!.bottomMargin =
                        layoutParams!!.bottomMargin.coerceAtLeast(minBottomMargin.roundToInt())
                            .coerceAtMost(maxBottomMargin.roundToInt())
                    panelsAbove.forEach { view ->
                        view.translationY = (-layoutParams!!.bottomMargin.toFloat()).let { bottomMargin ->
                            offsetView?.let { offset -> bottomMargin + offset.height } ?: bottomMargin
                        }
                    }
                    // Advanced only when params exist; without params, the next move measures from
                    // the older position.
                    lastTouchY = event.rawY
                    viewAnchor.layoutParams = layoutParams
                }
                return true
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Measured from the press point, not from the last move: pressing at 1000 and
                // releasing at 970 gives up (30 > 20), while releasing at 990 gives null.
                val up = downTouchY - event.rawY > flingThreshold
                val down = downTouchY - event.rawY < -flingThreshold

                if (up) {
                    listener?.onRelease(true)
                } else if (down) {
                    listener?.onRelease(false)
                } else {
                    listener?.onRelease(null)
                }
                layoutParams =
                    viewAnchor.layoutParams as ConstraintLayout.LayoutParams?
                if (layoutParams != null) {
                    // Drag moves do not call onMarginChanged; the margin reached by dragging is
                    // reported here once, on release or cancel.
                    onMarginChanged(layoutParams!!.bottomMargin)
                }
                return true
            }
        }
        // Every other action, such as a second pointer going down, is also consumed.
        return true
    }

    private val gestureDetector =
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Returning true from onDown lets the detector keep tracking the gesture so that
                // it can report flings and taps.
                override fun onDown(e: MotionEvent): Boolean = true

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    if (e1 == null) {
                        listener?.onFling(true)
                        return true
                    }
                    // Uses view-relative y, unlike the raw Y in onTouch; going from 100 to 150
                    // gives diff 50 and onFling(true).
                    val diff = e2.y - e1.y
                    when {
                        diff > flingThreshold -> listener?.onFling(true)
                        diff < -flingThreshold -> listener?.onFling(false)
                        else -> listener?.onFling(null)
                    }
                    return true
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    listener?.onTap(e)
                    return true
                }
            },
        )

    /**
     * Runs after the property initializers above. Example: a 2000 px parent with a 400 px anchor
     * gives a min of 600 and a max of 1300. If the anchor still needs layout, this waits for its
     * next pass, then computes at once or defers to PanelLayoutListener when the parent is also
     * pending.
     */
    init {
        if (!viewAnchor.isLaidOut ||
            viewAnchor.isLayoutRequested
        ) {
            viewAnchor.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // One-shot: removed on the first call so later layouts don't recompute the
                        // limits.
                        v.removeOnLayoutChangeListener(this)
                        if (!panelParent.isLaidOut || panelParent.isLayoutRequested) {
                            panelParent.addOnLayoutChangeListener(
                                PanelLayoutListener(this@SlidingPanelController, v),
                            )
                            return
                        }
                        minBottomMargin = (panelParent.height * 0.3).toFloat()
                        maxBottomMargin = (panelParent.height * 0.85 - v.height).toFloat()
                    }
                },
            )
        } else {
            if (!panelParent.isLaidOut || panelParent.isLayoutRequested) {
                panelParent.addOnLayoutChangeListener(
                    PanelLayoutListener(this, viewAnchor),
                )
            } else {
                minBottomMargin = (panelParent.height * 0.3).toFloat()
                maxBottomMargin = (panelParent.height * 0.85 - viewAnchor.height).toFloat()
            }
        }
    }
}

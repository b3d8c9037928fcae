/*
 * Wraps the platform CountDownTimer and replaces it with a new one on each start or resume;
 * millisLeft carries the remaining time between them.
 */
package unnamed

import android.os.CountDownTimer

/**
 * A countdown that can be paused and resumed: a pause keeps the time left, and resume counts it
 * down from there.
 */
abstract class PausableCountDownTimer(private val millisInFuture: Long, private val countDownInterval: Long) {
    private var timer: CountDownTimer? = null
    /**
     * Updated only on each tick, so a pause keeps the last tick's value. A 10000 ms timer ticking
     * every 1000 ms and paused 3.5 s in resumes from about 7000.
     */
    private var millisLeft = millisInFuture

    var isRunning = false
        private set
    var isPaused = false
        private set

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun start() {
        millisLeft = millisInFuture
        count()
    }

    fun pause() {
        timer?.cancel()
        isRunning = false
        isPaused = true
    }

    fun resume() {
        count()
    }

    private fun count() {
        // Cancels any running timer first, so two never count down at once.
        timer?.cancel()
        isRunning = true
        isPaused = false
        timer = object : CountDownTimer(millisLeft, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                millisLeft = millisUntilFinished
                this@PausableCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                millisLeft = 0
                isRunning = false
                this@PausableCountDownTimer.onFinish()
            }
        }.start()
    }
}

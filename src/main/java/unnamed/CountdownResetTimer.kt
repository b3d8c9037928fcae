package unnamed

import android.os.CountDownTimer

// Clears the manager's flag once the countdown ends.
internal class CountdownResetTimer(
    duration: Long,
    private val manager: AdmobManager,
) : CountDownTimer(duration, 1000) {
    /**
     * Ticks arrive every second and are ignored; only finishing clears the flag.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        AdmobManager.resetFlagOf(manager).value = false
    }
}

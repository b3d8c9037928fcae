/*
 * Checks two LiveData helpers, with a set-up activity as lifecycle owner. LiveDataObservable takes
 * a value set on a worker thread and delivers it once the main looper runs. SingleEvent delivers a
 * value to the observer registered before it was set, but not to one that registers afterwards.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class LiveDataHelpersTest {

    @Test
    fun valuesSetOffTheMainThreadArriveAndEventsArriveOnce() {
        val owner = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val progress = LiveDataObservable<Int>()
        val seen = mutableListOf<Int>()
        progress.observe(owner) { seen += it }
        // Plain LiveData.setValue throws off the main thread; here the call on the joined worker
        // thread returns, and 40 reaches the observer only after the main looper idles.
        thread { progress.setValue(40) }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(40), seen)

        val selection = SingleEvent<String>()
        val first = mutableListOf<String>()
        selection.observe(owner) { first += it }
        // setValue on the main thread reaches the active observer at once. A plain LiveData would
        // also replay the value to the observer added next, which SingleEvent must not do.
        selection.setValue("frame 7")
        val late = mutableListOf<String>()
        selection.observe(owner) { late += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("frame 7"), first)
        assertEquals(emptyList<String>(), late)
    }
}

/*
 * Checks the splash flow when no app-open ad fills. SplashAdLoader gets the current ad config, a
 * provider for it, and three callbacks that count next-screen calls, ad initialisations and
 * loading-state changes. After the main looper drains, the first two are expected to run once each
 * and loading to go true then false. A further 30 virtual seconds must not move the splash on
 * again.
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdLoaderTest {

    @Test
    fun splashGoesOnWhenNoAppOpenAdFills() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loading = mutableListOf<Boolean>()
        var initAds = 0
        var next = 0

        SplashAdLoader(activity, AdManager.getInstance().getAdConfig(), object : SplashAdLoader.ConfigProvider {
            override fun getConfig() = AdManager.getInstance().getAdConfig()
        }, { next++ }, { initAds++ }, { loading += it })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, initAds)
        assertEquals(1, next)
        assertEquals(listOf(true, false), loading)
        // Neither the consent timeout nor the ad wait moves the splash on a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(1, next)
    }
}

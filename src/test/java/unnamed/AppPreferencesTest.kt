package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.app.AppCompatActivity

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Before
    fun setUp() = resetPreferencesStore()

    @Test
    fun firstOpenClearedByTheLanguageScreenIsReadBackByTheSplash() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val languageScreen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(AppPreferences.getInstance(app).isFirstOpen())

        // LanguageActivity (formerly AppPrefs) writes through its activity context ...
        AppPreferences.getInstance(languageScreen).setFirstOpen(false)

        // ... SplashActivity (AppPreferences) reads it, and so does the next start of the process.
        assertFalse(AppPreferences.getInstance(app).isFirstOpen())
        resetPreferencesStore()
        assertFalse(AppPreferences.getInstance(app).isFirstOpen())
    }

    @Test
    fun anyPlanBoughtByTheBillingFlowUnlocksTheFrameLists() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = AppPreferences.getInstance(app)
        assertFalse(store.isPurchased())

        // PurchaseViewModel (formerly PurchasePreferences) records a monthly plan ...
        store.setFarNova(true)
        // ... which FrameAdapter/PatternAdapter read as purchased, and a lapsed plan locks again.
        assertTrue(store.isPurchased())
        store.setFarNova(false)
        assertFalse(store.isPurchased())
    }
}

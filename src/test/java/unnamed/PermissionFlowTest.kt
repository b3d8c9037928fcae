/*
 * Checks which media permissions a fragment built on BasePermissionFragment requests, and what
 * checkPermission reports back. PhotoScreen is the smallest such fragment; it inflates
 * UninstallConfirmBinding only to have a view. Each test hosts it in a plain AppCompatActivity and
 * calls checkPermission. It then idles the main looper so the request is issued, and reads the
 * last request from the shadow activity. Grants added between calls step the first test through
 * its outcomes.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.application.MyApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** A screen on the permission base, as the photo screens stand on it. */
class PhotoScreen : BasePermissionFragment<BaseViewModel, UninstallConfirmBinding>() {
    override fun getViewModelClass() = BaseViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UninstallConfirmBinding.inflate(inflater, container, false)
}

@RunWith(RobolectricTestRunner::class)
class PermissionFlowTest {

    @Test
    fun onApi35PhotosAskForFullAndSelectedAccessAPartialGrantOffersTheSettingsAndFullAccessPasses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = PhotoScreen()
        // commitNow attaches the fragment at once, before checkPermission is first called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Each callback result is appended in call order.
        val answers = mutableListOf<Boolean>()

        // Nothing granted: both media permissions are asked for; no app-open ad on the way back.
        screen.checkPermission { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertArrayEquals(
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED),
            shadowOf(activity).lastRequestedPermission.requestedPermissions
        )
        assertFalse(MyApplication.get().reOpenShowCondition.condition())
        assertNull(ShadowDialog.getLatestDialog())

        // Selected photos only (API 34+): the dialog offering full access shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        screen.checkPermission { answers += it }
        // After the partial grant a dialog must be showing, whereas the first call left none.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Full access: granted at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        screen.checkPermission { answers += it }
        // Three calls give three answers: with nothing granted and with only selected photos the
        // answer is false; with full access it is true.
        assertEquals(listOf(false, false, true), answers)
    }

    @Test
    fun belowApi34PhotosAskForTheOnePermissionOfTheirLevel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = PhotoScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Saved so the finally block can put the real level back.
        val sdk = android.os.Build.VERSION.SDK_INT
        try {
            for ((level, permission) in listOf(
                33 to Manifest.permission.READ_MEDIA_IMAGES,
                32 to Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
                // Overwrites the static SDK_INT by reflection; without the restore below, later
                // tests in the same process would run at the forced level.
                ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", level)
                screen.checkPermission { }
                shadowOf(Looper.getMainLooper()).idle()
                // Each level must request exactly one permission: 33 asks for media images, 32 for
                // external storage write.
                assertArrayEquals(arrayOf(permission), shadowOf(activity).lastRequestedPermission.requestedPermissions)
            }
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}

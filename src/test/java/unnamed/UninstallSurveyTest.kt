/*
 * Drives the uninstall survey through the real UninstallActivityHost under Robolectric. It covers
 * the first step, and the reason step with its logged event and the app-details settings intent.
 * It also covers the launcher shortcut that reaches the survey, closing the survey, and the
 * collage and frame offers that hand a picked photo to their screens. Each test starts from reset
 * preferences with analytics enabled. The visible step is read as the fragment in
 * uninstallContainer inside the uninstallHost fragment, after idling the main looper so pending
 * transactions have run.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameEditorJobs
import com.dorvetor.flowerframe.ui.activities.uninstall.UninstallActivityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UninstallSurveyTest {
    /**
     * Supplies the package name, package manager, resources and cache directory that the tests
     * check against.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set in setUp for each test; the shortcut test replaces it with a host started from the
     * shortcut's intent.
     */
    private lateinit var activity: UninstallActivityHost

    @Before
    fun setUp() {
        resetPreferencesStore()
        // Analytics is switched on before the host starts; the first test expects the reason event
        // under the EventLogger log tag.
        FeatureManager.getInstance().getFlags().setAnalyticsEnabled(true)
        // The real host: the app graph injects the survey's fragments and builds their view model.
        activity = Robolectric.buildActivity(UninstallActivityHost::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns the current step or null if the container is empty. Idling first commits pending
     * fragment transactions, and the lookup goes two levels down, through the child fragment
     * manager of the uninstallHost fragment.
     */
    private fun step(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.uninstallHost)!!
        return host.childFragmentManager.findFragmentById(R.id.uninstallContainer)
    }

    @Test
    fun stillUninstallLeadsToTheReasonWhichIsLoggedBeforeTheAppDetailsOpen() {
        val first = step() as UninstallFragment
        first.binding.btnStillUninstall.performClick()
        val reason = step() as UninstallReasonFragment
        // The uninstall button stays disabled until a reason is chosen.
        assertFalse(reason.binding.btnUninstall.isEnabled)

        reason.binding.reason2.performClick()
        assertTrue(reason.binding.btnUninstall.isEnabled)
        reason.binding.btnUninstall.performClick()
        // The chosen reason must be logged by the time the app-details intent is inspected, as
        // uninstall_too_many_ads for the second reason.
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg.endsWith("event: uninstall_too_many_ads") })
        // nextStartedActivity returns the latest started intent, which must open this app's
        // details screen through a package URI.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals(Uri.fromParts("package", context.packageName, null), opened.data)

        // The reason step's back returns to the first step (the toolbar's tap throttle is global).
        lastClickTime = 0L
        // With lastClickTime reset, one second of looper time passes the tap throttle, so the back
        // tap is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        reason.binding.toolbar.binding.rivBack.performClick()
        assertTrue(step() is UninstallFragment)
    }

    @Test
    fun theLauncherActivitysShortcutOpensTheSurvey() {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        // The launcher activity's android.app.shortcuts meta-data holds the resource id of the
        // shortcuts XML.
        val shortcuts = context.packageManager.getActivityInfo(launcher, PackageManager.GET_META_DATA).metaData.getInt("android.app.shortcuts")
        val parser = context.resources.getXml(shortcuts)
        // Advances to the first intent element in the file; the shortcut checked is whichever one
        // comes first.
        while (parser.name != "intent") parser.next()
        val android = "http://schemas.android.com/apk/res/android"
        // Rebuilds the shortcut's intent from its action, targetPackage and targetClass attributes
        // in the Android namespace, then requires that it resolves to the survey host.
        val intent = Intent(parser.getAttributeValue(android, "action"))
            .setClassName(parser.getAttributeValue(android, "targetPackage"), parser.getAttributeValue(android, "targetClass"))
        assertEquals(UninstallActivityHost::class.java.name, context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        activity = Robolectric.buildActivity(UninstallActivityHost::class.java, intent).setup().get()
        assertTrue(step() is UninstallFragment)
    }

    @Test
    fun keepingTheAppClosesTheSurvey() {
        (step() as UninstallFragment).binding.btnDontUninstall.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // With no activity started, nextStartedActivity is null and the safe call gives null
        // rather than an action.
        assertEquals(null, shadowOf(activity).nextStartedActivity?.let(Intent::getAction))
    }

    @Test
    fun tryingCollageOrFramesPicksThePhotosForThatScreen() {
        TestMediaStore.install()
        val photo = userPhoto(context.cacheDir, "photo.png", 100)
        val first = step() as UninstallFragment
        first.binding.btnExploreCollage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker intent the button started is answered through pickPhotos, and the returned
        // launch must name CollageActivity and carry exactly the one photo path.
        val collage = pickPhotos(shadowOf(activity).nextStartedActivity, 2, 1)
        assertEquals(CollageActivity::class.java.name, collage.component?.className)
        assertEquals(listOf(photo), collage.getStringArrayListExtra(CollageActivity.EXTRA_PATHS))
        // The click throttle is reset again between the two buttons so the frame tap is not
        // ignored.
        lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.binding.btnExploreFrame.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val frame = pickPhotos(shadowOf(activity).nextStartedActivity, 2, 1)
        assertEquals(FrameActivity::class.java.name, frame.component?.className)
        assertEquals(listOf(photo), frame.getStringArrayListExtra(FrameEditorJobs.EXTRA_PHOTO_PATHS))
    }
}

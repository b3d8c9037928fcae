/*
 * Robolectric test of the feedback screen's send path: the chosen rating is logged as an event,
 * the message is mailed with the rating, and the screen finishes.
 */
package com.core.rate.feedback

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.FeatureManager

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun feedbackLogsTheRatingAndMailsItWithTheMessage() {
        // Analytics is turned on first, because the test looks for the event line under the
        // EventLogger log tag.
        FeatureManager.getInstance().getFlags().setAnalyticsEnabled(true)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.binding.ratingBar.rating = 4f
        activity.binding.edtMessage.setText("More frames")
        activity.binding.btnSend.performClick()

        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg.endsWith("event: feedback_rating_4") })
        // The mail intent is nested in EXTRA_INTENT of the started intent, as a chooser carries
        // it.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The body is "Rating: 4/5", a blank line, then the message text.
        assertEquals("Rating: 4/5\n\nMore frames", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
    }
}

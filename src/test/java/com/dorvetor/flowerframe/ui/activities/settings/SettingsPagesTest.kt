/*
 * Checks the settings screen and the pages it opens, running under HiltTestApp so these Hilt-based
 * screens start without the app's real graph. The first test taps each settings row in turn and
 * reads the intent it starts. The others start the policy, terms and Q&A pages directly. They
 * check the policy page's timeout and web-error panel and its retry, the plan line shown on the
 * terms page for a given price and mode, and a question row's answer toggle.
 */
package com.dorvetor.flowerframe.ui.activities.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import com.core.rate.feedback.FeedbackActivity
import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity
import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity
import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity
import com.dorvetor.flowerframe.ui.customview.TextQAView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PageLoadTimeoutClient
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SettingsPagesTest {

    @Test
    fun settingsOpenLanguageFromSettingsPolicyQaTermsAndFeedback() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = listOf(activity.binding.tvLanguage, activity.binding.tvPolicy, activity.binding.tvQA, activity.binding.tvTerms, activity.binding.tvFeedback)
        val opened = rows.map { row ->
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            row.performClick()
            // nextStartedActivity removes the intent it returns, so each row's intent is read
            // once, in row order.
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(LanguageActivity::class.java, PolicyActivity::class.java, QAActivity::class.java, TermsConditionsActivity::class.java,
            FeedbackActivity::class.java).map { it.name },
            opened.map { it.component?.className })
        // Only the language row is checked for the FROM_SETTINGS flag; the false default makes a
        // missing extra fail.
        assertTrue(opened[0].getBooleanExtra("FROM_SETTINGS", false))
    }

    @Test
    fun policyPageShowsTimeoutThenWebErrorAndRetries() {
        val activity = Robolectric.buildActivity(PolicyActivity::class.java).setup().get()
        val binding = activity.binding
        assertEquals("http://127.0.0.1:8765/policy/", shadowOf(binding.webView).lastLoadedUrl)

        // Idles one second past the page timeout; with no page finishing in the test, only the
        // timer can raise the error panel.
        shadowOf(Looper.getMainLooper()).idleFor(PolicyActivity.PAGE_TIMEOUT_SECONDS.toLong() + 1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, binding.layoutError.visibility)
        assertTrue(binding.tvError.text.contains("timeout"))

        binding.btnRetry.performClick()
        // Retry hides the error panel before the next load attempt.
        assertEquals(View.GONE, binding.layoutError.visibility)
        // A hand-built web error with a host-lookup code, passed straight to the page's client
        // with a null request.
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "host lookup"
        }
        (binding.webView.webViewClient as PageLoadTimeoutClient).onReceivedError(binding.webView, null, error)
        // The error text carries the code in the form "web_error:<code>".
        assertTrue(binding.tvError.text.contains("web_error:${WebViewClient.ERROR_HOST_LOOKUP}"))
        assertEquals(View.VISIBLE, binding.layoutError.visibility)
    }

    @Test
    fun termsFromThePaywallShowThePlanAndItsPrice() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TermsConditionsActivity::class.java)
            .putExtra("EXTRA_MONEY", "9.99 USD").putExtra("EXTRA_MODE", 2)
        val activity = Robolectric.buildActivity(TermsConditionsActivity::class.java, intent).setup().get()
        assertEquals("Yearly plan: 9.99 USD", activity.binding.tvPlan.text.toString())
        assertEquals("http://127.0.0.1:8765/terms/", shadowOf(activity.binding.webView).lastLoadedUrl)
    }

    @Test
    fun questionRowsExpandAndCollapse() {
        val activity = Robolectric.buildActivity(QAActivity::class.java).setup().get()
        val row = activity.binding.layoutQuestions.getChildAt(0) as TextQAView
        // The answer view of the first question row.
        val answer = row.findViewById<View>(com.dorvetor.flowerframe.R.id.tvQAExtend1)
        row.findViewById<View>(com.dorvetor.flowerframe.R.id.imageExtend).performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        // A second tap on the same control hides the answer again, so the control toggles.
        row.findViewById<View>(com.dorvetor.flowerframe.R.id.imageExtend).performClick()
        assertEquals(View.GONE, answer.visibility)
    }
}

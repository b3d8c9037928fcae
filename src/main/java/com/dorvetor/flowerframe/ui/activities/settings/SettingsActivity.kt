/*
 * Settings screen that only routes: each row's click starts another screen, except the VIP row,
 * which calls showVip, and the toolbar's back goes to handleBack; both of those come from the base
 * class. It holds no state of its own, so recreation has nothing to restore.
 */
package com.dorvetor.flowerframe.ui.activities.settings

import android.content.Intent
import com.core.baseui.toolbar.CoreToolbarView
import com.core.rate.feedback.FeedbackActivity
import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity
import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity
import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity
import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity
import unnamed.ActivitySettingsBinding
import unnamed.BaseViewModel2
import unnamed.setClickHandler

/** The settings page: opens the language choice (marked as coming from here), policy, Q&A, terms, feedback and the paywall. */
class SettingsActivity : Hilt_SettingsActivity<BaseViewModel2, ActivitySettingsBinding>() {

    override fun inflateBinding() = ActivitySettingsBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseViewModel2::class.java

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() = handleBack()
        })
        binding.tvLanguage.setClickHandler {
            // The flag is sent under the literal key FROM_SETTINGS, so the receiving screen has to
            // read that exact string to tell this entry apart from others.
            startActivity(Intent(this, LanguageActivity::class.java).putExtra("FROM_SETTINGS", true))
        }
        binding.tvPolicy.setClickHandler { startActivity(Intent(this, PolicyActivity::class.java)) }
        binding.tvQA.setClickHandler { startActivity(Intent(this, QAActivity::class.java)) }
        binding.tvTerms.setClickHandler { startActivity(Intent(this, TermsConditionsActivity::class.java)) }
        binding.tvFeedback.setClickHandler { startActivity(Intent(this, FeedbackActivity::class.java)) }
        // Unlike the other rows, this opens no screen here directly; what appears is up to
        // showVip.
        binding.tvVip.setClickHandler { showVip() }
    }
}

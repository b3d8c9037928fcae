/*
 * Like the policy page, loads a web page (terms_url) with the same timeout constant and the same
 * error and retry panel. In addition, initViews reads the plan extras once and fills a plan line
 * shown with the page.
 */
package com.dorvetor.flowerframe.ui.activities.settings.terms

import android.view.View
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity
import unnamed.ActivityTermsConditionsBinding
import unnamed.BaseViewModel
import unnamed.PageLoadTimeoutClient
import unnamed.setClickHandler

/**
 * The terms page, loaded in a WebView under a load timeout, with an error state and retry. Opened
 * from the paywall it also shows the chosen plan: EXTRA_MODE 1 monthly, 2 yearly (with its price in
 * EXTRA_MONEY), 3 lifetime.
 */
class TermsConditionsActivity : Hilt_TermsConditionsActivity<BaseViewModel, ActivityTermsConditionsBinding>() {

    override fun inflateBinding() = ActivityTermsConditionsBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() = handleBack()
        })
        binding.btnRetry.setClickHandler { loadPage() }
        // A missing price becomes an empty string, so the monthly and yearly texts still format
        // without it.
        val money = intent.getStringExtra(EXTRA_MONEY).orEmpty()
        // Mode 0 (the default when the extra is absent, as when settings opens this page) or any
        // value other than 1 to 3 yields null, which hides the line. Mode 3 ignores EXTRA_MONEY
        // entirely.
        val plan = when (intent.getIntExtra(EXTRA_MODE, 0)) {
            1 -> getString(R.string.text_terms_plan_monthly, money)
            2 -> getString(R.string.text_terms_plan_yearly, money)
            3 -> getString(R.string.text_terms_plan_lifetime)
            else -> null
        }
        binding.tvPlan.text = plan
        binding.tvPlan.visibility = if (plan == null) View.GONE else View.VISIBLE
    }

    override fun initSource() = loadPage()

    /**
     * Resets to the loading state, then attaches a new timeout client before loadUrl. The first
     * callback shows the error panel with the reason; the second hides only the progress bar.
     */
    private fun loadPage() = with(binding) {
        layoutError.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        webView.visibility = View.VISIBLE
        val client = PageLoadTimeoutClient(PolicyActivity.PAGE_TIMEOUT_SECONDS, { reason ->
            progressBar.visibility = View.GONE
            webView.visibility = View.GONE
            tvError.text = getString(R.string.text_page_error, reason)
            layoutError.visibility = View.VISIBLE
        }, { progressBar.visibility = View.GONE })
        webView.webViewClient = client
        client.startTimer()
        webView.loadUrl(getString(R.string.terms_url))
    }

    companion object {
        const val EXTRA_MONEY = "EXTRA_MONEY"
        const val EXTRA_MODE = "EXTRA_MODE"
    }
}

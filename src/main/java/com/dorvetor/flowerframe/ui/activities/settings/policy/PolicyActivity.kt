/*
 * Shows the page named by the policy_url string in a WebView, and switches to an error panel with
 * a retry button when the load client reports a failure. initSource starts the first load, and
 * each retry calls loadPage again, which resets the views first.
 */
package com.dorvetor.flowerframe.ui.activities.settings.policy

import android.view.View
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import unnamed.ActivityPolicyBinding
import unnamed.BaseViewModel
import unnamed.PageLoadTimeoutClient
import unnamed.setClickHandler

/** The privacy policy page, loaded in a WebView under a load timeout, with an error state and retry. */
class PolicyActivity : Hilt_PolicyActivity<BaseViewModel, ActivityPolicyBinding>() {

    override fun inflateBinding() = ActivityPolicyBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() = handleBack()
        })
        binding.btnRetry.setClickHandler { loadPage() }
    }

    override fun initSource() = loadPage()

    /**
     * Each call builds a fresh client and timer, so a retry does not reuse the previous attempt's
     * client. The client is set and its timer started before loadUrl, so they cover the whole
     * load.
     */
    private fun loadPage() = with(binding) {
        layoutError.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        webView.visibility = View.VISIBLE
        // The first callback takes the reason and swaps to the error panel; the second only hides
        // the progress bar and leaves the page shown.
        val client = PageLoadTimeoutClient(PAGE_TIMEOUT_SECONDS, { reason ->
            progressBar.visibility = View.GONE
            webView.visibility = View.GONE
            tvError.text = getString(R.string.text_page_error, reason)
            layoutError.visibility = View.VISIBLE
        }, { progressBar.visibility = View.GONE })
        webView.webViewClient = client
        client.startTimer()
        webView.loadUrl(getString(R.string.policy_url))
    }

    companion object {
        const val PAGE_TIMEOUT_SECONDS = 15f
    }
}

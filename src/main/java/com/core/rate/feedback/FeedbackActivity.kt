package com.core.rate.feedback

import android.content.Intent
import android.net.Uri
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseActivity
import unnamed.ActivityFeedbackBinding
import unnamed.BaseViewModel
import unnamed.setClickHandler

/**
 * The feedback screen: takes a rating (stars) and a message; Send logs the rating and hands both
 * to a mail app of the user's choice, then closes.
 */
class FeedbackActivity : BaseActivity<BaseViewModel, ActivityFeedbackBinding>() {

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() = handleBack()
        })
        binding.btnSend.setClickHandler { send() }
    }

    private fun send() {
        val rating = binding.ratingBar.rating.toInt()
        eventLogger.logEvent("feedback_rating_$rating")
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject, getString(R.string.app_name)))
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.feedback_body, rating, binding.edtMessage.text.toString()))
        startActivity(Intent.createChooser(mail, getString(R.string.feedback_title)))
        finish()
    }
}

package com.dorvetor.flowerframe.ui.activities.onboarding

import android.content.Intent
import androidx.activity.viewModels
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import unnamed.ActivityOnBoardingBinding
import unnamed.OnBoardingItem
import unnamed.OnBoardingPagerAdapter

/**
 * The onboarding: a pager of the welcome page and the three tutorial pages. A page's Next moves on
 * (Skip), back moves back a page (Previous), and Start on the last page opens home (Finish).
 */
class OnBoardingActivity : Hilt_OnBoardingActivity<ActivityOnBoardingBinding>() {

    private val viewModel: OnBoardingViewModel by viewModels()

    override fun inflateBinding(): ActivityOnBoardingBinding = ActivityOnBoardingBinding.inflate(layoutInflater)

    override fun initViews() {
        val pages = mutableListOf(OnBoardingItem.Welcome, OnBoardingItem.Item(0), OnBoardingItem.Item(1), OnBoardingItem.Item(2))
        binding.viewPager.adapter = OnBoardingPagerAdapter(supportFragmentManager, lifecycle, pages)
        viewModel.action.observe(this) { action ->
            when (action) {
                is OnBoardingAction.Skip -> binding.viewPager.currentItem += 1
                is OnBoardingAction.Previous -> binding.viewPager.currentItem -= 1
                is OnBoardingAction.Finish -> {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun handleBack() {
        if (binding.viewPager.currentItem > 0) viewModel.onAction(OnBoardingAction.Previous.instance) else finish()
    }
}

/*
 * The activity fills in no content itself: whatever rows it shows come from its layout, and its
 * only code wires the toolbar's back to handleBack.
 */
package com.dorvetor.flowerframe.ui.activities.settings.qa

import com.core.baseui.toolbar.CoreToolbarView
import unnamed.ActivityQaBinding
import unnamed.BaseViewModel

/** Questions and answers: collapsible rows (TextQAView) that open on their arrow. */
class QAActivity : Hilt_QAActivity<BaseViewModel, ActivityQaBinding>() {

    override fun inflateBinding() = ActivityQaBinding.inflate(layoutInflater)

    override fun getViewModelClass() = BaseViewModel::class.java

    override fun initViews() {
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() = handleBack()
        })
    }
}

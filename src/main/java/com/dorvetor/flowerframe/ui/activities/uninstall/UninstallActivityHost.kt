/*
 * Activity whose only job is to place UninstallConfirmFragment into uninstallHost; the survey's
 * logic lives in that fragment.
 */
package com.dorvetor.flowerframe.ui.activities.uninstall

import android.os.Bundle
import com.dorvetor.flowerframe.R
import unnamed.ActivityUninstallBinding
import unnamed.RemoteConfigViewModel
import unnamed.UninstallConfirmFragment
import unnamed.UninstallEvent

/** The uninstall survey's screen: hosts UninstallConfirmFragment, which runs the survey's steps. */
class UninstallActivityHost : Hilt_UninstallActivityHost<ActivityUninstallBinding, UninstallEvent, RemoteConfigViewModel>() {

    override fun inflateBinding() = ActivityUninstallBinding.inflate(layoutInflater)

    override fun getViewModelClass() = RemoteConfigViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it would restart the survey.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.uninstallHost, UninstallConfirmFragment())
                .commit()
        }
    }
}

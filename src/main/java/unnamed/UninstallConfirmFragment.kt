package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity

/**
 * Host of the uninstall survey's steps (UninstallFragment, then UninstallReasonFragment), which
 * share its view model and post their events to it. Initial shows the first step, "still
 * uninstall" the reason step, "don't uninstall" closes the survey, the "try" ones open the photo
 * picker for the collage or frame screen; the others go to this fragment's view model.
 */
class UninstallConfirmFragment : Hilt_UninstallConfirmFragment<UninstallConfirmBinding, UninstallEvent, RemoteConfigViewModel>() {

    override val viewModel: RemoteConfigViewModel by viewModels()

    override val layoutId: Int = R.id.uninstallContainer

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UninstallConfirmBinding =
        UninstallConfirmBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        replaceFragment(UninstallFragment())
    }

    override fun dispatchEvent(event: UninstallEvent) {
        when (event) {
            UninstallEvent.Initial -> replaceFragment(UninstallFragment())
            UninstallEvent.StillUninstallClicked -> replaceFragment(UninstallReasonFragment(), TransitionType.SLIDE)
            UninstallEvent.DontUninstallClicked -> finishActivity()
            UninstallEvent.NeedOpenCollage -> startActivity(MultiSelectedActivity.pickFor(requireContext(), CollageActivity::class.java))
            UninstallEvent.NeedOpenFrame -> startActivity(MultiSelectedActivity.pickFor(requireContext(), FrameActivity::class.java))
            else -> super.dispatchEvent(event)
        }
    }
}

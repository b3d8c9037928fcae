/*
 * Shows the onboarding welcome page and passes its Next tap to the view model shared with the host
 * activity; the Hilt base class injects the fragment and createBinding supplies the page's layout.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingAction
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel

/** The onboarding's welcome page (OnBoardingItem.Welcome): Next moves on to the tutorial. */
class OnBoardingPageFragment : Hilt_OnBoardingPageFragment() {

    companion object {
        fun newInstance() = OnBoardingPageFragment()
    }

    /**
     * Scoped to the host activity, so this page acts on the activity's instance, not one of its
     * own.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnBoardingPageBinding =
        FragmentOnBoardingPageBinding.inflate(inflater, container, false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        binding.tvNext.setClickHandler { viewModel.onAction(OnBoardingAction.Skip.instance) }
    }
}

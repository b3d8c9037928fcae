/*
 * One page of a three-page onboarding flow: a position argument chooses the image, title, page
 * indicator and button label. Every page reports button taps to a view model shared with the host
 * activity, sending Finish on the last page and Skip on the others.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingAction
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel

class IntroductionFragment :
    Hilt_IntroductionFragment() {

    companion object {
        /**
         * The position is set before the fragment is shown, so onViewCreated can read it.
         */
        fun newInstance(position: Int) = IntroductionFragment().apply {
            introductionPosition = position
        }
    }

    /**
     * Activity scope gives every page the same view model instance as the host activity.
     */
    private val viewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Positions run from 0 to 2, and 2 counts as the last page.
     */
    private val pageCount = 3

    private var introductionPosition: Int by argument()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentIntroductionBinding {
        return FragmentIntroductionBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // On screens no taller than 2:1, the image is shifted up by 100dp.
        val marginImage = context?.let { context ->
            val rect = getScreenBounds(context)
            // The height is converted to float before dividing. A 1080x2160 screen gives 2.0 and
            // is shifted, while 1080x2400 gives about 2.22 and gets 0.
            if (rect.height().toFloat() / rect.width() <= 2) {
                (resources.getDimension(R.dimen._100dp)).toInt()
            } else {
                0
            }
        } ?: 0

        // The negated value pulls the image upward.
        binding.ivIntroduction.updateMargin(-marginImage)

        binding.ivIntroduction.setImageResource(
            when (introductionPosition) {
                0 -> R.drawable.intro_11
                // Any position other than 0 or 1 shows the third image, whereas the title falls
                // back to the first text.
                1 -> R.drawable.intro_21
                else -> R.drawable.intro_31
            }
        )

        binding.tvTitle.text =
            when (introductionPosition) {
                0 -> getString(R.string.text_tutorial_1)
                1 -> getString(R.string.text_tutorial_2)
                2 -> getString(R.string.text_tutorial_3)
                else -> getString(R.string.text_tutorial_1)
            }

        binding.indicator.countPage = pageCount
        binding.indicator.page = introductionPosition

        binding.tvNext.text =
            if (introductionPosition == pageCount - 1) getString(R.string.text_start) else getString(
                R.string.next
            )

        binding.tvNext.setClickHandler {
            onNextClicked(it)
        }
    }

    private fun onNextClicked(view: View) {
        // On the last page the tap sends Finish; on earlier pages it sends Skip.
        if (introductionPosition == pageCount - 1) {
            viewModel.onAction(OnBoardingAction.Finish.instance)
        } else {
            viewModel.onAction(OnBoardingAction.Skip.instance)
        }
    }
}

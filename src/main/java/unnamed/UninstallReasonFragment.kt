/*
 * Shows a list of uninstall reasons, enables the uninstall button only while a reason is checked,
 * and maps the checked button id to a reason string. On uninstall it logs that string and opens
 * the system app details page for this app's own package. Its viewModel is the parent fragment's
 * RemoteConfigViewModel; toolbar back calls onInit on it. Insets from the activity-scoped
 * InsetsViewModel pad the toolbar, and banner ads use the step-two uninstall place.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.core.baseui.InsetsViewModel
import com.core.baseui.toolbar.CoreToolbarView
import com.core.config.domain.data.CoreAdPlaceName
import com.dorvetor.flowerframe.R

/**
 * Screen to let the user pick a reason before opening the system
 * application details page to complete the uninstall flow.
 */
class UninstallReasonFragment : Hilt_UninstallReasonFragment<UninstallReasonBinding, UninstallEvent, RemoteConfigViewModel>() {

    /**
     * Empty until a mapped reason is checked; a checked id with no mapping resets it to empty.
     */
    private var selectedReason = ""

    private val sharedViewModel: InsetsViewModel by activityViewModels()

    // Shared with the parent fragment that hosts the uninstall steps
    private val parentViewModel: RemoteConfigViewModel by viewModels({ requireParentFragment() })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UninstallReasonBinding =
        UninstallReasonBinding.inflate(inflater, container, false)

    override val viewModel: RemoteConfigViewModel
        get() = parentViewModel

    override val bannerPlaces: List<CoreAdPlaceName>
        get() = listOf(CoreAdPlaceName.ANCHORED_UNINSTALL_BOTTOM_STEP_2)

    override fun showBannerAd(adResource: AdResource) {
        binding.layoutBannerNative.showAd(
            adResource,
            CoreAdPlaceName.ANCHORED_UNINSTALL_BOTTOM_STEP_2
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        binding.apply {
            // Sets the starting state: -1 is RadioGroup's value when nothing is checked, so the
            // button starts disabled unless a reason is already checked.
            btnUninstall.isEnabled = radioGroup.checkedRadioButtonId != -1

            btnCancel.setClickHandler {
                onCancelClicked()
            }
            btnUninstall.setClickHandler {
                onUninstallClicked()
            }
            binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
                override fun onBack() {
                    // Back does not pop this screen; it calls onInit on the parent's view model.
                    viewModel.onInit()
                }
            })

            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                onReasonChecked(checkedId)
            }

            collectStateFlow(sharedViewModel.insets) { state ->
                state?.insets?.let { insets ->
                    binding.toolbar.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                }
            }
        }
    }

    private fun onCancelClicked() {
        goBack()
    }

    private fun onUninstallClicked() {
        // Logged before leaving the app; the value is empty if the checked id has no mapping.
        logEvent(selectedReason)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package scheme with this app's own package name opens the details page for this app,
        // where the user can uninstall it.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun onReasonChecked(checkedId: Int) = binding.apply {
        // Reads the group rather than checkedId; when the check is cleared, checkedId is -1 and
        // the button is disabled again.
        btnUninstall.isEnabled = radioGroup.checkedRadioButtonId != -1

        selectedReason = when (checkedId) {
            R.id.reason1 -> "uninstall_difficult_to_use"
            R.id.reason2 -> "uninstall_too_many_ads"
            R.id.reason3 -> "uninstall_not_many_interesting_features_yet"
            R.id.reason4 -> "uninstall_outdated_data"
            R.id.reason5 -> "uninstall_the_effect_is_not_nice"
            R.id.reason6 -> "uninstall_application_error"
            else -> ""
        }
    }
}

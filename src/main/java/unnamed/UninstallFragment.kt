/*
 * A screen in an uninstall flow that turns button taps into UninstallEvent values posted to a
 * RemoteConfigViewModel scoped to the parent fragment, so the parent reads the same events. The
 * toolbar back action calls onInit on that view model instead of posting an event. Banner ads use
 * the step-1 placement, with step 2 listed as the secondary place. Window insets from the
 * activity-scoped InsetsViewModel are collected and applied as toolbar padding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.core.baseui.InsetsViewModel
import com.core.baseui.toolbar.CoreToolbarView
import com.core.config.domain.data.CoreAdPlaceName

internal class UninstallFragment :
    Hilt_UninstallFragment<UninstallBinding, UninstallEvent, RemoteConfigViewModel>() {
    private val activityViewModel by activityViewModels<InsetsViewModel>()

    /**
     * Scoping to requireParentFragment means first access throws if this fragment has no parent
     * fragment.
     */
    private val uninstallViewModel by viewModels<RemoteConfigViewModel>({ requireParentFragment() })

    override fun showBannerAd(adResource: AdResource) {
        // Every ad shown here is tagged with the step-1 placement.
        binding.layoutBannerNative.showAd(adResource, CoreAdPlaceName.ANCHORED_UNINSTALL_BOTTOM_STEP_1)
    }

    override val bannerPlaces: List<CoreAdPlaceName>
        get() = listOf(CoreAdPlaceName.ANCHORED_UNINSTALL_BOTTOM_STEP_1)
    override val secondaryBannerPlaces: List<CoreAdPlaceName>
        get() = listOf(CoreAdPlaceName.ANCHORED_UNINSTALL_BOTTOM_STEP_2)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): UninstallBinding {
        return UninstallBinding.inflate(inflater, container, false)
    }

    private fun onExploreCollageClicked(view: View) {
        uninstallViewModel.postEvent(UninstallEvent.NeedOpenCollage)
    }

    private fun onExploreFrameClicked(view: View) {
        uninstallViewModel.postEvent(UninstallEvent.NeedOpenFrame)
    }

    private fun onDontUninstallClicked(v: View) {
        uninstallViewModel.postEvent(UninstallEvent.DontUninstallClicked)
    }

    private fun onStillUninstallClicked(v: View) {
        uninstallViewModel.postEvent(UninstallEvent.StillUninstallClicked)
    }

    /**
     * A null state or null insets leaves the padding untouched; otherwise all four sides are
     * copied, so a top inset of 48 px gives the toolbar 48 px of top padding.
     */
    private fun applyToolbarPadding(insetsData: InsetsViewModel.InsetsState?) {
        insetsData?.insets?.let {
            binding.toolbar.setPadding(it.left, it.top, it.right, it.bottom)
        }
    }

    /**
     * The base class reads this, getting the parent-scoped instance rather than one owned by this
     * fragment.
     */
    override val viewModel: RemoteConfigViewModel
        get() = uninstallViewModel

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBackClick() {
                uninstallViewModel.onInit()
            }
        })
        binding.btnExploreCollage.setClickHandler(::onExploreCollageClicked)
        binding.btnExploreFrame.setClickHandler(::onExploreFrameClicked)
        binding.btnDontUninstall.setClickHandler(::onDontUninstallClicked)
        binding.btnStillUninstall.setClickHandler(::onStillUninstallClicked)

        // Each new insets value re-applies the toolbar padding.
        collectStateFlow(activityViewModel.insets) { applyToolbarPadding(it) }
    }
}

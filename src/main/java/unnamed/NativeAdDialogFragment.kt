/*
 * Shows, in a full-screen dialog that the user cannot cancel, a native ad that was already loaded
 * for the place named in its arguments. onViewCreated resolves that name through the app provider
 * and then the core enum, fetches the cached ad from adsManager and hands it to bannerContainer.
 * If anything is missing, it dismisses and notifies closeListener instead. The other lifecycle
 * callbacks resume and pause the ad and reapply the window layout.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import com.dorvetor.flowerframe.R
import com.core.config.domain.data.CoreAdPlaceName
import com.core.config.domain.data.NativeAdPlace
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NativeAdDialogFragment : Hilt_NativeAdDialogFragment() {
    /**
     * Non-null only from onCreateView to onDestroyView; every use goes through a safe call.
     */
    var binding: NativeAdDialogBinding? = null

    @Inject
    lateinit var appAdPlaceName: AppAdPlaceNameProvider

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    /**
     * Held only as a field, unlike the place name kept in arguments, so it is lost if the fragment
     * is recreated.
     */
    private var closeListener: (() -> Unit)? = null

    /**
     * Read once on first access; later config changes do not affect this instance.
     */
    val adsEnabled: Boolean by lazy {
        remoteConfigRepository.getAdsConfig().isFullScreen()
    }

    /**
     * Empty when arguments or the key are absent.
     */
    val placeName: String by lazy {
        arguments?.getString(ARG_AD_PLACE_NAME).orEmpty()
    }

    fun setCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = NativeAdDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        applyFullScreenWindow()
        binding?.bannerContainer?.resumeAd()
    }

    override fun onPause() {
        binding?.bannerContainer?.pauseAd()
        super.onPause()
    }

    /**
     * The ad is paused before the binding is dropped, while the container is still reachable.
     */
    override fun onDestroyView() {
        binding?.bannerContainer?.pauseAd()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog is made transparent and full size in onStart, then full-screen flags are
        // applied, and applied again in onResume.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        applyFullScreenWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps do nothing, so only the close paths below end the dialog.
        isCancelable = false
        // Check valid new place name
        val name = appAdPlaceName.getAdPlaceName(placeName)
        val coreName = CoreAdPlaceName.fromKey(placeName)
        // A name known to both the app provider and the core enum is a conflict. Debuggable builds
        // report it and close. Other builds continue, and the app's name wins through the elvis
        // below.
        if (name != null && coreName != CoreAdPlaceName.NONE) {
            if (requireContext().isDebuggable) {
                ToastUtils.makeText(requireContext(), "Conflict adPlaname core and app ${coreName.name}, please remove it from app module")
                    .show()
                Timber.e("Conflict adPlaname core and app ${coreName.name}, please remove it from app module")
                closeListener?.invoke()
                dismiss()
                return
            }
        }
        // When the provider returns null and fromKey yields NONE, the name is unknown and the
        // dialog closes.
        val placeName: AdPlaceName = name ?: coreName
        if (placeName == CoreAdPlaceName.NONE) {
            // Not valid adPlace, close dialog
            closeListener?.invoke()
            dismiss()
            return
        }
        val adWrapper: NativeAdWrapper? = adsManager.findLoadedAd(requireActivity(), placeName)
        val ad: NativeAd? = adWrapper?.getNativeAd()
        if (adWrapper == null || ad == null) {
            // Not found cached ads, close dialog
            dismiss()
            closeListener?.invoke()
            return
        }
        val adPlace: BaseAdPlace? = adWrapper.getAdPlace()
        val nativeAdPlace = adPlace as NativeAdPlace

        val adResource = AdResource.Native(ad, placeName, nativeAdPlace)
        binding?.bannerContainer?.showAd(adResource, placeName)
        // The container's close action closes the dialog the same way as the early exits.
        binding?.bannerContainer?.setOnClose {
            closeListener?.invoke()
            dismiss()
        }
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Pads only the top and bottom by the system-bar insets, so ad content is not
                // drawn under the bars.
                v.setPadding(0, barInsets.top, 0, barInsets.bottom)
                insets
            }
        }
    }

    fun applyFullScreenWindow() {
        // When adsEnabled is false the window keeps its normal flags. Otherwise the content is
        // drawn edge to edge, the system bars are hidden and they reappear briefly on swipe.
        if (!adsEnabled) {
            return
        }
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    companion object {
        private const val ARG_AD_PLACE_NAME = "adPlaceName"

        fun newInstance(adPlaceName: AdPlaceName): NativeAdDialogFragment {
            return NativeAdDialogFragment().apply {
                arguments = Bundle().apply {
                    // Stores the place's name, which onViewCreated later passes to both lookups.
                    putString(ARG_AD_PLACE_NAME, adPlaceName.name)
                }
            }
        }
    }
}

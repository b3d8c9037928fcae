/*
 * Shows a banner ad with a close button and a confirm button. loadAd hands the given ad resource
 * to the banner layout inside withScope, always under the ANCHORED_EXIT placement. Confirm runs
 * the callback stored by setListener, and close calls close(). The callback is dropped when the
 * view's lifecycle is destroyed, so a recreated view needs setListener called again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName

class BannerAdFragment : Hilt_BannerAdFragment() {

    /**
     * Callback for the confirm button; null makes confirm do nothing.
     */
    private var listener: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BannerAdBinding.inflate(inflater, container, false)

    fun loadAd(adResource: AdResource) {
        withScope {
            binding.layoutBannerNative.showAd(
                adResource,
                AppAdPlaceName.ANCHORED_EXIT
            )
        }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    private fun onCloseClick(view: View?) {
        close()
    }

    /**
     * The safe call makes a click harmless when no listener is set or it was already cleared.
     */
    private fun onConfirmClick(view: View?) {
        listener?.invoke()
    }

    override fun setupViews() {
        binding.apply {
            btnClose.setOnClickListener(::onCloseClick)
            btnConfirm.setOnClickListener(::onConfirmClick)
        }

        // Registered on the view lifecycle rather than the fragment's, so onDestroy fires each
        // time the view is torn down, even if the fragment lives on.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Releases the callback so it is not kept past the view it was set for.
                setListener(null)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
            }
        })
    }
}

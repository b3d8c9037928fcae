/*
 * Base dialog fragment that inflates a subclass-supplied view binding and uses its root as the
 * fragment's view. Once the view exists, it sizes and styles the dialog window, then calls the
 * subclass's initViews. Last, it runs setupDialogWindow on the dialog only when a remote config
 * flag, read once lazily, is enabled. The window steps use requireDialog, so they depend on
 * onViewCreated running while the dialog is attached.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlin.math.min

abstract class BaseBindingDialog<VB : ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView and null before that, so the root is returned through a safe call.
     */
    private var binding: VB? = null

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Read and cached on first access, so remoteConfigRepository must be injected before
     * onViewCreated, and later config changes are not seen by this instance.
     */
    private val featureFlag by lazy { remoteConfigRepository.featureFlags.isEnabled }

    /**
     * Subclasses inflate and return their binding here; its root becomes the fragment's view.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Runs after the window is sized and before the feature-gated setup, so subclasses can reach
     * their views but not rely on that setup.
     */
    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = createBinding(inflater, container)
        return this.binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureWindow()

        initViews()

        // Only apply feature-specific configurations if feature is enabled
        if (isFeatureEnabled()) {
            setupDialogWindow(requireDialog())
        }
    }

    private fun isFeatureEnabled(): Boolean {
        return featureFlag
    }

    private fun configureWindow() {
        // Get screen dimensions
        val displayMetrics = Resources.getSystem().displayMetrics
        // Example: on a 1080 x 2340 px screen where the dimension resolves to 144 px, the width is
        // min(1080, 2340) - 144 = 936 px, and the same in landscape.
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Width is the smaller screen dimension minus a 48dp margin
        val dialogSize = min(screenWidth, screenHeight) - requireContext().resources.getDimensionPixelOffset(R.dimen._48dp)

        // Apply window configurations
        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set after the transparent drawable, so this rounded background is the one the window
            // keeps.
            setBackgroundDrawableResource(R.drawable.bg_radius_8)

            // Width is fixed to the computed size, while height follows the content.
            setLayout(dialogSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The screens' fragment base: inflates the binding, hands the view to [onViewCreated] with the
 * saved state, and holds what Hilt injects into every fragment (BaseFragmentInjector).
 */
abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {

    lateinit var eventLogger: EventLogger
    lateinit var userPreferences: AppPreferences
    lateinit var adsManager: AdsManager
    lateinit var remoteConfigRoot: RemoteConfigRoot
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var networkMonitor: NetworkMonitor
    lateinit var nativeAdPreLoader: NativeAdPreLoader

    /** The app's preferences store, as the graph injects it (the same store where it injects nothing). */
    val prefs: AppPreferences
        get() = if (::userPreferences.isInitialized) userPreferences else AppPreferences.getInstance(requireContext())

    private var _binding: B? = null

    /** Throws outside the view's life (before onCreateView, after onDestroyView). */
    val binding: B
        get() = _binding ?: throw IllegalStateException("${getFragmentName()}: binding used outside the view's life")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** The screen's setup, once its view exists. */
    open fun onViewCreated(savedInstanceState: Bundle?) {}

    open fun getFragmentName(): String = javaClass.simpleName

    /** The loading indicator that [setLoading] shows and hides, if the screen has one. */
    open fun getProgressBar(): View? = null

    open fun getRecyclerView(): RecyclerView? = null

    /** Called when the user's VIP state changes. */
    open fun onVipStatusChanged(isVip: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(savedInstanceState)
        // the user's VIP state as the screen opens (a sticker page loads its list from here)
        onVipStatusChanged(prefs.isPurchased)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setLoading(loading: Boolean) {
        getProgressBar()?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun logEvent(event: String) {
        eventLogger.logEvent(event)
    }

    /** Runs [block] on the main thread while the view lives; it is cancelled with the view. */
    fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)
}

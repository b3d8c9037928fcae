package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import com.core.config.domain.data.CoreAdPlaceName
import com.dorvetor.flowerframe.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext

abstract class BaseBindingFragment<BindingType : ViewBinding, EntryType : HostComponentEntry, ViewModelType : HostViewModel> : Fragment(), CoroutineScope {

    /**
     * Cấu trúc này buộc các lớp con phải định nghĩa các thành phần cần thiết.
     */
    abstract val viewModel: ViewModelType

    /** The container of the child steps; only a fragment that hosts steps has one. */
    open val layoutId: Int = View.NO_ID

    /** Ad places shown in this step ([showBannerAd]), and those of the next step. */
    open val bannerPlaces: List<CoreAdPlaceName> = emptyList()
    open val secondaryBannerPlaces: List<CoreAdPlaceName> = emptyList()


    lateinit var adsManager: AdsManager

    lateinit var sharedState: RemoteConfigRepository

    lateinit var networkConnectionManager: NetworkMonitor

    lateinit var eventLogger: EventLogger


    private var _binding: BindingType? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when no binding exists.
     */
    val binding: BindingType
        get() = _binding ?: throw RuntimeException("Should only use binding after onCreateView and before onDestroyView")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BindingType

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others started from
     * this scope.
     */
    private val supervisorJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    private var isConnected: Boolean = true

    private var networkCheckJob: Job? = null



    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        Log.i("Fragment", "${javaClass.simpleName} onResume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
        Log.i("Fragment", "${javaClass.simpleName} onResume")
    }

    override fun onPause() {
        super.onPause()
        viewModel.isResumed = false
        networkCheckJob?.cancel()
        Log.i("Fragment", "${javaClass.simpleName} onResume")
    }

    override fun onResume() {
        super.onResume()
        Log.i("Fragment", "${javaClass.simpleName} onResume")
        viewModel.isResumed = true

        // Check and process the pending event
        if (viewModel.hasPendingEvent) {
            viewModel.hasPendingEvent = false
            // The flag is cleared before dispatching, so the pending event is handled once.
            dispatchEvent(viewModel.pendingEvent as EntryType)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i("Fragment", "${javaClass.simpleName} onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("Fragment", "${javaClass.simpleName} onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState == null) {
            Log.i("Fragment", "${javaClass.simpleName} onViewCreated savedInstanceState is null")
        } else {
            Log.i("Fragment", "${javaClass.simpleName} onViewCreated savedInstanceState is non null")
        }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        // Initial setup runs only on first creation, not after restoring from saved state.
        // Observation is registered every time.
        if (savedInstanceState == null) {
            onViewReady()
        }
        onViewCreated(savedInstanceState)
        bannerPlaces.forEach { place -> adsManager.loadAd(requireActivity(), place) { showBannerAd(it) } }

        observeState()
    }

    open fun finishActivity() {
        closeScreen(requireActivity())
    }

    open fun observeState() {
        // Đăng ký quan sát Event của riêng ViewModel
        collectSharedFlow(viewModel.events) { event ->
            @Suppress("UNCHECKED_CAST")
            handleEvent(event as EntryType)
        }

        collectStateFlow(adsManager.adsFlag, Lifecycle.State.STARTED) { flag ->
            onAdsFlagChanged(flag)
        }

        // Ads flags are collected from STARTED, but network changes only while RESUMED.
        collectStateFlow(networkConnectionManager.networkState, Lifecycle.State.RESUMED) { flag ->
            onNetworkStatusChanged(flag)
        }
    }

    /** The step's setup, each time its view is created. */
    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /** Shows an ad loaded for one of [bannerPlaces]. */
    open fun showBannerAd(adResource: AdResource) {}

    fun logEvent(event: String) = eventLogger.logEvent(event)

    fun goBack() = handleBackPress()

    open fun onViewReady() {
        // Override this function to add initial logic to a Fragment after binding is ready
    }


    /**
     * Xử lý sự kiện quay lại:
     * 1. Bỏ qua nếu quảng cáo đang hiển thị.
     * 2. Nếu không, quay lại fragment trước đó hoặc đóng Activity.
     */
    open fun handleBackPress() {
        // 1. Kiểm tra xem quảng cáo có đang hiển thị không
        if (isAdShowing(requireActivity())) {
            return
        }

        // 2. Nếu Activity đã đóng, destroyed hoặc đang ở trạng thái stopped, không làm gì cả.
        if (requireActivity().isFinishing || requireActivity().isDestroyed || parentFragmentManager.isStateSaved) {
            return
        }

        // The last child entry is never popped. With one entry or none, back closes the activity.
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
        } else {
            finishActivity()
        }
    }

    /**
     * Emits the event through the ViewModel.
     *
     * @param event The event to dispatch.
     */
    open fun dispatchEvent(event: EntryType) {
        viewModel.emit(event)
    }

    /**
     * Handles incoming events.
     * If the ViewModel is resumed, the event is dispatched directly.
     * Otherwise, the ViewModel is marked as having a pending event.
     *
     * @param event The incoming event to handle.
     */
    private fun handleEvent(event: EntryType) {
        if (viewModel.isResumed) {
            // The ViewModel is active and resumed, dispatch the event directly
            dispatchEvent(event)
        } else {
            // The ViewModel is not in the resumed state: keep the event for onResume
            viewModel.pendingEvent = event
            viewModel.hasPendingEvent = true
        }
    }

    /**
     * Every ads flag emission, true or false, runs the network-restored hook.
     */
    private fun onAdsFlagChanged(flag: Boolean) {
        onNetworkRestored()
    }
    private fun onNetworkStatusChanged(flag: Boolean) {
        // Waits one second, then re-reads connectivity on the main thread. The hook fires only on
        // a change from disconnected to connected, and isConnected starts true.
        networkCheckJob = CoroutineScope(coroutineContext).launch {
            delay(1000L)
            dispatchToMainThread {
                val isConnected = isNetworkAvailable(requireActivity())
                if(isConnected && !this@BaseBindingFragment.isConnected) {
                    onNetworkRestored()
                }
                this@BaseBindingFragment.isConnected = isConnected
            }
        }
    }
    open fun onNetworkRestored() {
        // Override this function to add logic to a Fragment after network restored
    }

    fun replaceFragment(
        fragment: Fragment,
        transitionType: TransitionType? = null,
        isEnableDuplicateFragment: Boolean = false,
        addToBackStack: Boolean = true,
    ) {
        val manager: FragmentManager = childFragmentManager
        // layoutId is used as the container view id for the child fragment.
        val containerViewId = layoutId
        // The tag is the class name, so all instances of one fragment class share it.
        val tag = fragment::class.java.name

        if (manager.findFragmentByTag(tag) != null && !isEnableDuplicateFragment) {
            // Unless duplicates are allowed, the existing instance and every entry above it are
            // popped before the new one is added.
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        manager.commit {
            if (transitionType != null) {
                // Any non-null transitionType gets the same animations. Pop-enter is 0, meaning no
                // animation.
                setCustomAnimations(R.anim.slide_in, R.anim.fade_out, 0, R.anim.slide_out)
            }
            setReorderingAllowed(true)
            replace(containerViewId, fragment, tag)
            if (addToBackStack) {
                this.addToBackStack(tag)
            }
        }
    }

    companion object
}

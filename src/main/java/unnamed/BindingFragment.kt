package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.R

/**
 * The app's fragment base with a view model, which the fragments reach under a dozen names
 * (BaseBindingFragment, BindingFragment, BaseListFragment, BaseFragment, ...). Its permission
 * slice is [BasePermissionFragment].
 */
abstract class BindingFragment<VM : BaseViewModel, B : ViewBinding> : ViewBindingFragment<B>() {
    lateinit var viewModel: VM

    abstract fun getViewModelClass(): Class<VM>

    /** The text editor's shared state, owned by the activity (the fragment must be attached). */
    val presetStore: TextEditorViewModel
        get() = ViewModelProvider(requireActivity())[TextEditorViewModel::class.java]

    /** The pages call the view model, the shared text state and the loading indicator in these forms too. */
    fun viewModel(): VM = viewModel

    fun presetStore(): TextEditorViewModel = presetStore

    fun editorViewModel(): TextEditorViewModel = presetStore

    fun showLoading(loading: Boolean) = setLoading(loading)

    fun setProgressVisible(visible: Boolean) = setLoading(visible)

    fun checkDownloadWithNetwork(
        callback: () -> Unit,
        callbackFailed: ((NetworkStatus.NetworkError) -> Unit)? = null,
        showToast: Boolean = true,
    ) {
        // If the fragment is detached, this returns without running either callback.
        val activity = activity ?: return

        NetworkStatus.checkNetwork({
            callback()
        }, { networkError ->
            if (showToast) {
                when (networkError) {
                    NetworkStatus.NetworkError.SSL_HANDSHAKE -> {
                        // An SSL handshake failure gets its own message, separate from the generic
                        // connectivity one.
                        this.showToast(R.string.text_please_check_time, 2)
                    }

                    else -> {
                        this.showToast(R.string.check_network_connection, 2)
                    }
                }
            }
            // callbackFailed runs even when showToast is false, so callers can still react
            // quietly.
            callbackFailed?.invoke(networkError)
        }, activity, retryCount = 3, showLoading = false)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        activity?.let {
            val factory = ViewModelProvider.AndroidViewModelFactory(it.application)
            // The provider keeps one instance in this fragment's store, reused across view
            // recreation. With no activity, viewModel stays uninitialized.
            viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
        }
    }
}

package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base of the app's bottom sheets (exit sheet, reconnect sheet): binding, setup, close. */
abstract class BaseBottomSheetFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var remoteConfigRepository: RemoteConfigRepository

    private var _binding: B? = null

    val binding: B
        get() = _binding ?: throw IllegalStateException("${javaClass.simpleName}: binding used outside the view's life")

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** Wires the sheet's views, once they exist. */
    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = createBinding(inflater, container)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Runs [block] on the main thread while the sheet's view lives. */
    fun withScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)
}

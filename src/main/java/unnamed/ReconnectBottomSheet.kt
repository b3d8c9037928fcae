/*
 * A bottom sheet dialog offering reconnect and cancel actions, where each button runs an optional
 * callback set by the caller and then dismisses the sheet. The sheet cannot be cancelled by back
 * press or outside taps, so the buttons are its shown way out. updateReconnectState can hide the
 * reconnect button and relabel the cancel button when reconnecting is not possible. The style is
 * applied in onCreate before the dialog is built, and onStart forces the sheet fully open.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvetor.flowerframe.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ReconnectBottomSheet : Hilt_ReconnectBottomSheet() {
    var reconnectCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    /**
     * The callback runs before dismiss; with no callback set, the tap only dismisses.
     */
    private fun invokeCancelCallback() {
        cancelCallback?.invoke()
        dismiss()
    }

    private fun invokeReconnectCallback() {
        reconnectCallback?.invoke()
        dismiss()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReconnectBinding {
        return ReconnectBinding.inflate(inflater, container, false)
    }

    /**
     * runCatching discards any exception from the view updates, so this never throws to the
     * caller; passing true leaves the cancel text unchanged rather than restoring it.
     */
    fun updateReconnectState(isCan: Boolean) {
        runCatching {
            binding.tvReconnect.setInvisibleIf(!isCan)
            if (!isCan) {
                binding.tvCancel.text = getString(R.string.all_ok)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // requireView throws if no view exists, and the cast assumes the content's parent is a
        // View that BottomSheetBehavior.from accepts.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog as BottomSheetDialog
    }

    override fun setupViews() {
        // Both flags must be off so the sheet stays up until a button is tapped.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        binding.tvCancel.setThrottledClickListener { invokeCancelCallback() }
        binding.tvReconnect.setThrottledClickListener { invokeReconnectCallback() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }
}

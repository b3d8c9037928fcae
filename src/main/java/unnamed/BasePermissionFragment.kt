package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.application.MyApplication

abstract class BasePermissionFragment<VM : BaseViewModel, B : wj8> : BaseFragment<B>() {
    lateinit var viewModel: VM
    private var rationaleDialog: androidx.appcompat.app.a? = null
    private var settingsDialog: androidx.appcompat.app.a? = null
    private var sharedViewModel: SharedViewModel? = null
    var profileViewModel: ProfileViewModel? = null
    var settingsViewModel: SettingsViewModel? = null
        private set

    abstract fun getViewModelClass(): Class<VM>

    open fun onPermissionGranted() {}
    open fun onMediaPermissionGranted() {}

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

    fun checkPermission(
        permissionId: Int = 1,
        hasFull: Boolean = true,
        callback: (Boolean) -> Unit,
    ) {
        // When there is no context, the callback is never invoked, not even with false.
        val context = this.context ?: return

        // Check if we already have the permission
        if (AppPreferences.hasPermission(context, permissionId, hasFull)) {
            callback(true)
        } else {
            // The condition is set only when the permission is missing, before a system prompt or
            // settings screen opens.
            MyApplication.holder.getInstance().reOpenShowCondition.setCondition {
                false
            }

            if (permissionId == 1) {
                if (nb.h()) {
                    if (iz0.a(
                            context, Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        callback(true)
                    } else if (iz0.a(
                            context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // This branch runs when only the user-selected media permission is held.
                        // settingsDialog exists only after v2, so before that nothing is shown
                        // here.
                        settingsDialog?.show()
                        DialogUtils.bind(this, settingsDialog)
                    } else {
                        multiplePermissionsLauncher.launch(
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                            )
                        )
                    }
                } else if (nb.g()) {
                    multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            } else {
                settingsLauncher.launch(permissionId)
            }

            // This reports false right after a request starts. A later grant arrives through
            // onMediaPermissionGranted or onPermissionGranted, not through this callback.
            callback(false)
        }
    }

    // Single permission launcher, keyed by permission id
    private var singlePermissionLauncher =
        registerForActivityResult(PermissionContract("com.dorvetor.flowerframe")) { permissionId ->
            val context = this.context ?: return@registerForActivityResult

            // This rechecks with hasFull false, so partial media access counts as granted. A
            // denial here does nothing.
            if (AppPreferences.hasPermission(context, permissionId, false)) {
                if (permissionId == 1) {
                    onMediaPermissionGranted()
                } else {
                    onPermissionGranted()
                }
            }
        }

    private val multiplePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty()) {
                // Keys that were not requested default to false. Any single granted entry counts
                // as media access.
                val readImagePermission = permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: false
                val readVisualUserPermission =
                    permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] ?: false
                val writeStoragePermission =
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false

                if (!readImagePermission && !readVisualUserPermission && !writeStoragePermission) {
                    // Nothing was granted: show the denied dialog for the media permission
                    showSettingsDialog(1)
                } else {
                    onMediaPermissionGranted()
                }
            }
        }

    private val settingsLauncher =
        registerForActivityResult(SettingsPermissionContract()) { result ->
            if (result.d()) {
                onPermissionGranted()
            } else {
                val source = result.c()
                showSettingsDialog(source)
            }
        }

    private fun showSettingsDialog(permissionId: Int) {
        val context = this.context ?: return

        // Close any existing permission dialog
        rationaleDialog?.dismiss()

        // Show the permission denied dialog; accepting requests the permission again
        rationaleDialog = DialogFactory.instance.createChoiceDialog(context) {
            if (it as Boolean) {
                singlePermissionLauncher.launch(permissionId)
            }
        }

        rationaleDialog?.show()
        DialogUtils.bind(this, rationaleDialog)
    }

    override fun v2(savedInstanceState: Bundle?) {
        super.v2(savedInstanceState)

        activity?.let {
            val factory = ViewModelProvider.AndroidViewModelFactory(it.application)
            // The factory builds a new instance on each v2 call, owned by this fragment, while the
            // three below are shared through the activity. With no activity, viewModel stays
            // uninitialized.
            viewModel = factory.create(getViewModelClass())
            sharedViewModel = ViewModelProvider(it)[SharedViewModel::class.java]
            profileViewModel = ViewModelProvider(it)[ProfileViewModel::class.java]
            settingsViewModel = ViewModelProvider(it)[SettingsViewModel::class.java]

            settingsDialog = DialogFactory.instance.createConfirmDialog(it) { accepted ->
                if (accepted as Boolean) {
                    // Accepting asks for id 1 on its own, while declining asks for both media
                    // permissions again.
                    singlePermissionLauncher.launch(1)
                } else {
                    multiplePermissionsLauncher.launch(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        )
                    )
                }
            }
        }
    }

    override fun C0() {
        // Both dialogs are dismissed and released before super.C0 so they do not outlive the view.
        rationaleDialog?.dismiss()
        rationaleDialog = null

        settingsDialog?.dismiss()
        settingsDialog = null

        super.C0()
    }
}

/*
 * Routes permission requests for fragments built on it and turns the outcomes into dialogs or
 * overridable hooks. checkPermission first asks AppPreferences whether the permission is already
 * held. If it is not, it picks a request path from permissionId and the SDK level: id 1 goes to a
 * media permission request or to settingsDialog, and other ids go to settingsLauncher. The three
 * launchers report back through onMediaPermissionGranted or onPermissionGranted, or through
 * showSettingsDialog, whose accept button starts singlePermissionLauncher again. onViewCreated has
 * to run before settingsDialog exists, and onDestroyView tears down both dialogs.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.core.baseui.InsetsViewModel
import com.dorvetor.flowerframe.application.MyApplication

/** The permission slice of the app's fragment base: media (and other) permissions with their dialogs. */
abstract class BasePermissionFragment<VM : BaseViewModel, B : ViewBinding> : BindingFragment<VM, B>() {
    private var rationaleDialog: AlertDialog? = null
    private var settingsDialog: AlertDialog? = null
    private var sharedViewModel: InsetsViewModel? = null
    var profileViewModel: ProfileViewModel? = null
    var settingsViewModel: SettingsViewModel? = null
        private set

    open fun onPermissionGranted() {}
    open fun onMediaPermissionGranted() {}

    /**
     * The callback gets true only when the permission is already held. Whenever a request or
     * dialog is started, it gets false at once, and the real outcome reaches subclasses later
     * through the two hooks.
     */
    fun checkPermission(
        permissionId: Int = 1,
        hasFull: Boolean = true,
        callback: (Boolean) -> Unit,
    ) {
        val context = this.context ?: return

        // Check if we already have the permission
        if (AppPreferences.hasPermission(context, permissionId, hasFull)) {
            callback(true)
        } else {
            // Whenever the permission is not already recorded as held, the shared condition is
            // replaced with one that always returns false, before any request is started.
            MyApplication.holder.getInstance().reOpenShowCondition.setCondition {
                false
            }

            if (permissionId == 1) {
                // On API 34 and above, full image access is checked first. For example, if only
                // READ_MEDIA_VISUAL_USER_SELECTED is granted, the dialog is shown and
                // callback(false) still runs at the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (ContextCompat.checkSelfPermission(
                            context, Manifest.permission.READ_MEDIA_IMAGES
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        callback(true)
                        // Returning here skips the callback(false) at the end, so the callback
                        // runs once per call.
                        return
                    } else if (ContextCompat.checkSelfPermission(
                            context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // This branch runs when only the user-selected media permission is held.
                        // settingsDialog exists only after onViewCreated, so before that nothing
                        // is shown here.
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
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 requests only READ_MEDIA_IMAGES, and older levels fall back to
                    // WRITE_EXTERNAL_STORAGE.
                    multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.READ_MEDIA_IMAGES))
                } else {
                    multiplePermissionsLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                }
            } else {
                // Any id other than 1 goes through the settings contract, which gets the id as its
                // input.
                settingsLauncher.launch(permissionId)
            }

            // This runs on every path where the permission was missing except the early return,
            // and it fires before any launcher result arrives.
            callback(false)
        }
    }

    // Single permission launcher, keyed by permission id
    private var singlePermissionLauncher =
        registerForActivityResult(PermissionContract("com.dorvetor.flowerframe")) { permissionId ->
            val context = this.context ?: return@registerForActivityResult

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
                val readImagePermission = permissions[Manifest.permission.READ_MEDIA_IMAGES] ?: false
                val readVisualUserPermission =
                    permissions[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] ?: false
                val writeStoragePermission =
                    permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] ?: false

                // Any single grant is enough. For example, {READ_MEDIA_IMAGES=false,
                // READ_MEDIA_VISUAL_USER_SELECTED=true} leads to onMediaPermissionGranted.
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
            if (result.isGranted) {
                onPermissionGranted()
            } else {
                val source = result.permissionId
                // The dialog is shown for the same id that was denied, so accepting it retries
                // that permission.
                showSettingsDialog(source)
            }
        }

    private fun showSettingsDialog(permissionId: Int) {
        val context = this.context ?: return

        // Close any existing permission dialog
        rationaleDialog?.dismiss()

        // Show the permission denied dialog; accepting requests the permission again
        rationaleDialog = DialogFactory.INSTANCE.createChoiceDialog(context) {
            // The dialog's result is cast to Boolean, and only true starts a new request.
            if (it as Boolean) {
                singlePermissionLauncher.launch(permissionId)
            }
        }

        rationaleDialog?.show()
        DialogUtils.bind(this, rationaleDialog)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        activity?.let {
            // The three below are shared through the activity.
            sharedViewModel = ViewModelProvider(it)[InsetsViewModel::class.java]
            profileViewModel = ViewModelProvider(it)[ProfileViewModel::class.java]
            settingsViewModel = ViewModelProvider(it)[SettingsViewModel::class.java]

            // Accepting opens the single-permission contract for id 1, while declining asks for
            // both media permissions again.
            settingsDialog = DialogFactory.INSTANCE.createConfirmDialog(it) { accepted ->
                if (accepted as Boolean) {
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

    override fun onDestroyView() {
        // Both dialogs are dismissed and released before super.onDestroyView so they do not
        // outlive the view.
        rationaleDialog?.dismiss()
        rationaleDialog = null

        settingsDialog?.dismiss()
        settingsDialog = null

        super.onDestroyView()
    }
}

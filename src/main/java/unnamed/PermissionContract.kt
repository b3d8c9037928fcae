package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens this app's page in the system settings, where a denied permission can be allowed, and
 * hands back the permission id it was launched for once the user returns.
 */
class PermissionContract(private val packageName: String) : ActivityResultContract<Int, Int>() {
    private var permissionId = 0

    override fun createIntent(context: Context, input: Int): Intent {
        permissionId = input
        return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Int = permissionId
}

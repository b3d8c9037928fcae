package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo with the camera app into a new file of the app's Pictures folder, shared through
 * the FileProvider of [authority]. The result carries the file's path as "output_path" (null when
 * the camera was cancelled).
 */
class TakePhotoContract(private val authority: String) : ActivityResultContract<Int, Intent?>() {
    private var output: File? = null

    override fun createIntent(context: Context, input: Int): Intent {
        val folder = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera").apply { mkdirs() }
        val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
        output = file
        val uri = FileProvider.getUriForFile(context, authority, file)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        val file = output ?: return null
        if (resultCode != Activity.RESULT_OK || !file.exists() || file.length() == 0L) return null
        return Intent().putExtra("output_path", file.absolutePath)
    }
}

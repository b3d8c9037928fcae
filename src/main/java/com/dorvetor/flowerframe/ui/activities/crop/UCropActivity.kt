package com.dorvetor.flowerframe.ui.activities.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.dorvetor.flowerframe.R
import com.yalantis.ucrop.callback.BitmapCropCallback
import unnamed.ActivityUcropBinding
import unnamed.BaseViewModel
import unnamed.showToast
import java.io.File

/**
 * Crops a photo with uCrop's crop view (pinch, turn, move under the crop frame). Crop saves the
 * cropped photo as JPEG to [EXTRA_OUTPUT_PATH] (a new file in the cache when none is given) and
 * hands its path back with RESULT_OK; back leaves with RESULT_CANCELED.
 */
class UCropActivity : Hilt_UCropActivity<BaseViewModel, ActivityUcropBinding>() {

    private lateinit var output: File

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ActivityUcropBinding = ActivityUcropBinding.inflate(layoutInflater)

    override fun initViews() {
        val input = intent.getStringExtra(EXTRA_INPUT_PATH)
        output = intent.getStringExtra(EXTRA_OUTPUT_PATH)?.let { File(it) }
            ?: File(File(cacheDir, "crop").apply { mkdirs() }, "crop_${System.currentTimeMillis()}.jpg")
        binding.imageBack.setOnClickListener { handleBack() }
        binding.btnCrop.setOnClickListener { crop() }
        try {
            binding.ucropView.cropImageView.setImageUri(Uri.fromFile(File(input.orEmpty())), Uri.fromFile(output))
        } catch (e: Exception) {
            showToast(R.string.msg_photo_has_problem)
            finish()
        }
    }

    private fun crop() {
        binding.btnCrop.isEnabled = false
        binding.ucropView.cropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, QUALITY, object : BitmapCropCallback {
            override fun onBitmapCropped(resultUri: Uri, imageWidth: Int, imageHeight: Int) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_OUTPUT_PATH, resultUri.path))
                finish()
            }

            override fun onCropFailure(t: Throwable) {
                binding.btnCrop.isEnabled = true
                showToast(R.string.msg_photo_has_problem)
            }
        })
    }

    companion object {
        const val EXTRA_INPUT_PATH = "EXTRA_INPUT_PATH"
        const val EXTRA_OUTPUT_PATH = "EXTRA_OUTPUT_PATH"
        private const val QUALITY = 90
    }
}

package com.dorvetor.flowerframe.ui.activities.selected

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import unnamed.ActivityMultiSelectedBinding
import unnamed.BaseViewModel
import unnamed.GalleryFragment
import unnamed.PhotoPickerFragment
import unnamed.SharedPickerViewModel
import unnamed.showToast

/**
 * Picks the photos for a collage (PhotoPickerFragment), within the limits of the use the shop
 * handed in (CollageData: a template takes exactly its number of photos, the other uses 1 to
 * [MAX_PHOTOS]); the picks show below (GalleryFragment). Next opens the collage editor with the
 * picked paths and the CollageData.
 */
class MultiSelectedActivity : Hilt_MultiSelectedActivity<BaseViewModel, ActivityMultiSelectedBinding>() {

    var collageData: CollageData? = null
        private set

    val pickerViewModel: SharedPickerViewModel by lazy { ViewModelProvider(this)[SharedPickerViewModel::class.java] }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ActivityMultiSelectedBinding = ActivityMultiSelectedBinding.inflate(layoutInflater)

    override fun initViews() {
        readCollageData(intent)
        pickerViewModel.limitReachedEvent.observe(this) { showToast(getString(R.string.txt_select_at_most, it)) }
        pickerViewModel.completeEvent.observe(this) { goNext() }
        pickerViewModel.backEvent.observe(this) { finish() }
        if (supportFragmentManager.findFragmentById(R.id.flPicker) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flPicker, PhotoPickerFragment.newInstance(false))
                .replace(R.id.flGallery, GalleryFragment())
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readCollageData(intent)
    }

    private fun readCollageData(intent: Intent) {
        @Suppress("DEPRECATION")
        collageData = intent.getBundleExtra(BUNDLE_COLLAGE_DATA)?.getParcelable(KEY_COLLAGE_DATA)
        pickerViewModel.maxSelectionLiveData.value = maxSelection()
        pickerViewModel.selectionModeLiveData.value = if (maxSelection() > 1) 1 else 0
    }

    /** A template takes as many photos as it has cells; the other uses up to [MAX_PHOTOS]. */
    fun maxSelection(): Int = collageData?.takeIf { it.type == CollageData.TYPE_TEMPLATE && it.catId > 0 }?.catId ?: MAX_PHOTOS

    fun minSelection(): Int = collageData?.takeIf { it.type == CollageData.TYPE_TEMPLATE && it.catId > 0 }?.catId ?: 1

    private fun goNext() {
        val paths = pickerViewModel.selectedPaths
        if (paths.size < minSelection()) {
            showToast(getString(R.string.txt_select_at_least, minSelection()))
            return
        }
        startActivity(nextIntent(this, paths, collageData))
    }

    companion object {
        const val BUNDLE_COLLAGE_DATA = "BUNDLE_COLLAGE_DATA"
        const val KEY_COLLAGE_DATA = "KEY_COLLAGE_DATA"

        /** The collage templates go up to 20 photos (TemplateLoader.loadTemplates(context, 20)). */
        const val MAX_PHOTOS = 20

        /** The collage editor with the picked photos and, when there is one, the use they were picked for. */
        fun nextIntent(context: Context, paths: List<String>, collageData: CollageData?): Intent =
            Intent(context, CollageActivity::class.java).apply {
                putStringArrayListExtra(CollageActivity.EXTRA_PATHS, ArrayList(paths))
                if (collageData != null) {
                    putExtra(BUNDLE_COLLAGE_DATA, Bundle().apply { putParcelable(KEY_COLLAGE_DATA, collageData) })
                }
            }
    }
}

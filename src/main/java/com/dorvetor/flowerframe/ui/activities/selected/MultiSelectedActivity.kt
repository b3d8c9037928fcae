package com.dorvetor.flowerframe.ui.activities.selected

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameEditorJobs
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import unnamed.ActivityMultiSelectedBinding
import unnamed.BaseViewModel
import unnamed.GalleryFragment
import unnamed.PhotoPickerFragment
import unnamed.SharedPickerViewModel
import unnamed.showToast

/**
 * Picks the photos for the screen it was opened for ([EXTRA_TARGET]; the collage editor when none
 * is named) with PhotoPickerFragment, within that screen's limits and those of the use the shop
 * handed in (CollageData: a template takes exactly its number of photos; the photo editor takes
 * one; the other uses 1 to [MAX_PHOTOS]); the picks show below (GalleryFragment). Next opens that
 * screen with the picked paths under the extra it reads, and this screen's own extras.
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

    /** A template takes as many photos as it has cells, the photo editor one; the other uses up to [MAX_PHOTOS]. */
    fun maxSelection(): Int = collageData?.takeIf { it.type == CollageData.TYPE_TEMPLATE && it.catId > 0 }?.catId
        ?: if (intent.getStringExtra(EXTRA_TARGET) == EditorActivity::class.java.name) 1 else MAX_PHOTOS

    fun minSelection(): Int = collageData?.takeIf { it.type == CollageData.TYPE_TEMPLATE && it.catId > 0 }?.catId ?: 1

    private fun goNext() {
        val paths = pickerViewModel.selectedPaths
        if (paths.size < minSelection()) {
            showToast(getString(R.string.txt_select_at_least, minSelection()))
            return
        }
        startActivity(nextIntent(this, paths, intent))
    }

    companion object {
        const val BUNDLE_COLLAGE_DATA = "BUNDLE_COLLAGE_DATA"
        const val KEY_COLLAGE_DATA = "KEY_COLLAGE_DATA"

        /** The collage templates go up to 20 photos (TemplateLoader.loadTemplates(context, 20)). */
        const val MAX_PHOTOS = 20

        /** The class name of the screen the picked photos go to. */
        const val EXTRA_TARGET = "EXTRA_TARGET"

        /** The extra each screen reads its photos' paths from. */
        private val PATHS_EXTRAS = mapOf(
            CollageActivity::class.java.name to CollageActivity.EXTRA_PATHS,
            EditorActivity::class.java.name to EditorActivity.EXTRA_PATHS,
            FreeStyleActivity::class.java.name to FreeStyleActivity.EXTRA_PATHS,
            FrameActivity::class.java.name to FrameEditorJobs.EXTRA_PHOTO_PATHS,
            HotFrameActivity::class.java.name to FrameEditorJobs.EXTRA_PHOTO_PATHS,
        )

        /** The picker, opened for [screen] (a collage, editor or frame screen). */
        fun pickFor(context: Context, screen: Class<*>): Intent =
            Intent(context, MultiSelectedActivity::class.java).putExtra(EXTRA_TARGET, screen.name)

        /**
         * The screen the picker was opened for, with the picked photos and the picker's own extras
         * (the use they were picked for, when there is one).
         */
        fun nextIntent(context: Context, paths: List<String>, picker: Intent): Intent {
            val screen = picker.getStringExtra(EXTRA_TARGET) ?: CollageActivity::class.java.name
            return Intent().setClassName(context, screen).putExtras(picker)
                .putStringArrayListExtra(PATHS_EXTRAS.getValue(screen), ArrayList(paths))
        }
    }
}

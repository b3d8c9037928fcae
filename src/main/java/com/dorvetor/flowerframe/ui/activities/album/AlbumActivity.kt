package com.dorvetor.flowerframe.ui.activities.album

import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.slideshow.SlideShowActivity
import unnamed.ActivityAlbumBinding
import unnamed.BaseViewModel
import unnamed.ImageSource
import unnamed.SelectedImageAdapter
import unnamed.setVisibleIf
import unnamed.showToast
import java.io.File

/**
 * The pictures the app saved, newest first. A tap plays them as a slide show from that picture.
 */
class AlbumActivity : Hilt_AlbumActivity<BaseViewModel, ActivityAlbumBinding>() {

    private val pictures = mutableListOf<ImageSource>()

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ActivityAlbumBinding = ActivityAlbumBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.rvAlbum.layoutManager = GridLayoutManager(this, 3)
        binding.rvAlbum.adapter = SelectedImageAdapter(this, pictures, mutableListOf<String>(), false, mutableListOf<Any>(),
            object : SelectedImageAdapter.SelectionListener {
                override fun onCameraSelected() {}

                override fun onImageRejected() {
                    showToast(R.string.msg_photo_has_problem)
                }

                override fun onImageAccepted(url: String) {
                    openSlideShow(url)
                }
            })
    }

    override fun initSource() {
        pictures.clear()
        savedPictures(this).forEach { pictures.add(ImageSource(path = it.absolutePath)) }
        binding.rvAlbum.adapter?.notifyDataSetChanged()
        binding.tvEmpty.setVisibleIf(pictures.isEmpty())
    }

    private fun openSlideShow(path: String) {
        val paths = ArrayList(pictures.mapNotNull { it.path })
        startActivity(Intent(this, SlideShowActivity::class.java)
            .putStringArrayListExtra(SlideShowActivity.EXTRA_PATHS, paths)
            .putExtra(SlideShowActivity.EXTRA_POSITION, paths.indexOf(path)))
    }

    companion object {
        /** The folder the app saves its pictures in: Pictures/<app name>. */
        fun savedFolder(context: Context): File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name))

        fun savedPictures(context: Context): List<File> =
            savedFolder(context).listFiles { file -> file.isFile && file.length() > 0 }
                .orEmpty().sortedByDescending { it.lastModified() }
    }
}

/*
 * Lists the app's saved pictures in a three-column grid and acts on them through a media store
 * helper. CoreActivity runs initViews before initSource, so the adapter exists before the first
 * refill. The pictures list is built once and only cleared and refilled. Rename and delete report
 * to onDone, which reloads from disk on success. A confirmed deleteRequest reloads the same way.
 */
package com.dorvetor.flowerframe.ui.activities.album

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.EditorPanels
import com.dorvetor.flowerframe.ui.activities.slideshow.SlideShowActivity
import unnamed.ActivityAlbumBinding
import unnamed.BaseViewModel
import unnamed.ImageSource
import unnamed.MediaStoreHelper
import unnamed.SelectedImageAdapter
import unnamed.setVisibleIf
import unnamed.showToast
import java.io.File

/**
 * The pictures the app saved, newest first. A tap plays them as a slide show from that picture; a
 * long press offers to share, rename or delete it (through the media store).
 */
class AlbumActivity : Hilt_AlbumActivity<BaseViewModel, ActivityAlbumBinding>() {

    /**
     * Handed to the adapter in initViews; initSource refills this same instance rather than
     * replacing it.
     */
    private val pictures = mutableListOf<ImageSource>()
    /**
     * Bound to this activity in initViews, before any rename or delete can reach it.
     */
    private val mediaStore = MediaStoreHelper.companion.create()

    /** The system's confirmation when the media store asks the user before deleting. */
    private val deleteRequest = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Reloads only on RESULT_OK; a cancelled confirmation leaves the grid as it is.
        if (it.resultCode == RESULT_OK) initSource()
    }

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun inflateBinding(): ActivityAlbumBinding = ActivityAlbumBinding.inflate(layoutInflater)

    override fun initViews() {
        mediaStore.withContext(this)
        binding.rvAlbum.layoutManager = GridLayoutManager(this, 3)
        // A tap opens the slide show, the preview callback opens the picture menu, and camera
        // selection does nothing here.
        binding.rvAlbum.adapter = SelectedImageAdapter(this, pictures, mutableListOf<String>(), false, mutableListOf<Any>(),
            object : SelectedImageAdapter.SelectionListener {
                override fun onCameraSelected() {}

                override fun onImageRejected() {
                    showToast(R.string.msg_photo_has_problem)
                }

                override fun onImageAccepted(url: String) {
                    openSlideShow(url)
                }

                override fun onPreviewImage(view: View, url: String) {
                    showPictureMenu(view, url)
                }
            })
    }

    /**
     * Re-reads the folder instead of patching the list, then shows the empty text when no picture
     * is left.
     */
    override fun initSource() {
        pictures.clear()
        savedPictures(this).forEach { pictures.add(ImageSource(path = it.absolutePath)) }
        binding.rvAlbum.adapter?.notifyDataSetChanged()
        binding.tvEmpty.setVisibleIf(pictures.isEmpty())
    }

    private fun openSlideShow(path: String) {
        // Paths in grid order, newest first; pictures without a path are dropped.
        val paths = ArrayList(pictures.mapNotNull { it.path })
        // The position is the tapped path's index in this same list, so the slide show starts at
        // that picture.
        startActivity(Intent(this, SlideShowActivity::class.java)
            .putStringArrayListExtra(SlideShowActivity.EXTRA_PATHS, paths)
            .putExtra(SlideShowActivity.EXTRA_POSITION, paths.indexOf(path)))
    }

    private fun showPictureMenu(anchor: View, path: String) {
        PopupMenu(this, anchor).apply {
            inflate(R.menu.album_picture)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.itemShare -> EditorPanels.share(this@AlbumActivity, path)
                    R.id.itemRename -> rename(path)
                    R.id.itemDelete -> delete(path)
                }
                // Returns true for every click, which marks it handled even for an item not
                // matched above.
                true
            }
        }.show()
    }

    /** Asks for the new name (the extension stays) and renames the picture in the media store. */
    private fun rename(path: String) {
        val file = File(path)
        val input = EditText(this).apply { id = R.id.editRename; setText(file.nameWithoutExtension) }
        AlertDialog.Builder(this).setTitle(R.string.txt_rename).setView(input)
            .setNegativeButton(R.string.text_cancel, null)
            .setPositiveButton(R.string.txt_rename) { _, _ ->
                val name = input.text.toString().trim()
                // An empty or unchanged name closes the dialog without calling the media store.
                if (name.isNotEmpty() && name != file.nameWithoutExtension) {
                    // Example: for photo.jpg and the input trip, newName is trip.jpg; a file
                    // without an extension gets the bare name.
                    val newName = if (file.extension.isEmpty()) name else "$name.${file.extension}"
                    // The callback's first value counts as success only when it is exactly true.
                    mediaStore.renameFile(path, newName, file.parentFile) { ok: Any?, _: Any? -> onDone(ok == true) }
                }
            }.show()
    }

    /**
     * Asks in a dialog first, then hands the path and deleteRequest to the media store helper.
     */
    private fun delete(path: String) {
        AlertDialog.Builder(this).setMessage(R.string.txt_delete_picture)
            .setNegativeButton(R.string.text_cancel, null)
            .setPositiveButton(R.string.txt_delete) { _, _ ->
                mediaStore.deleteFile(this, deleteRequest, path) { ok: Any? -> onDone(ok == true) }
            }.show()
    }

    /**
     * Success reloads the grid from disk; failure keeps it and shows a message.
     */
    private fun onDone(ok: Boolean) {
        if (ok) initSource() else showToast(R.string.msg_picture_not_changed)
    }

    companion object {
        /** The folder the app saves its pictures in: Pictures/<app name>. */
        fun savedFolder(context: Context): File =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name))

        /**
         * Only non-empty files count, newest modification first. listFiles returns null when the
         * folder is missing or cannot be read, so that case gives an empty list.
         */
        fun savedPictures(context: Context): List<File> =
            savedFolder(context).listFiles { file -> file.isFile && file.length() > 0 }
                .orEmpty().sortedByDescending { it.lastModified() }
    }
}

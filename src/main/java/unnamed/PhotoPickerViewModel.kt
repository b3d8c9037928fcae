package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.imageerror.ImageError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The photo picker's data: the albums of the media store (the album of every photo first, Google
 * Photos last), the photos of the album shown, and the images known not to load.
 */
class PhotoPickerViewModel(application: Application) : BaseViewModel2(application) {
    val albumsLiveData = MutableLiveData<List<Album>>()
    val albumImagesLiveData = MutableLiveData<AlbumImages.Data>()
    val imageErrorsLiveData: LiveData<List<ImageError>> = frameDatabase.imageErrorDao().observeAll()

    /** Lists the albums, then shows the album of every photo. */
    fun loadAlbums() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getContext()
            val albums = AlbumImages.albums(context, context.getString(R.string.txt_all_photos)) +
                Album(GOOGLE_PHOTOS_ID, context.getString(R.string.txt_google_photos), isGooglePhotos = true)
            albumsLiveData.postValue(albums)
            val all = albums.first()
            albumImagesLiveData.postValue(AlbumImages.Data(AlbumImages.images(context, all.id, false), all.name))
        }
    }

    /** The photos of one album, newest first unless [ascending]. */
    fun loadAlbumImages(albumId: String, title: String, ascending: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            albumImagesLiveData.postValue(AlbumImages.Data(AlbumImages.images(getContext(), albumId, ascending), title))
        }
    }

    /**
     * Copies a picked content uri (from Google Photos) into the app's cache and hands back the
     * copy's path, or calls [onFailed] when it cannot be read.
     */
    fun getPathFromUri(uri: Uri, onPath: (String) -> Unit, onFailed: () -> Unit) {
        val context = getContext()
        try {
            val folder = File(context.cacheDir, "picked").apply { mkdirs() }
            val file = File(folder, "picked_${System.currentTimeMillis()}_${uri.lastPathSegment.hashCode()}.jpg")
            val input = context.contentResolver.openInputStream(uri) ?: return onFailed()
            input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
            if (ImageFileUtils.isImageFile(file.absolutePath)) onPath(file.absolutePath) else onFailed()
        } catch (e: Exception) {
            onFailed()
        }
    }

    companion object {
        const val GOOGLE_PHOTOS_ID = "google_photos"
    }
}

package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadError.NetworkError
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The download half of the catalogue: fetches the files of a frame, a frame collage, a background
 * or sticker pack, a text preset or a font into [path], hands them to the install jobs, which
 * unzip them and mark the rows downloaded, and reports each item's progress and errors.
 */
class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /** One item's download state, by item id in [itemProgressMap]. */
    class ItemProgress(var progress: Int = 0, var isDownloading: Boolean = false, var isDownloaded: Boolean = false)

    /** How a file transfer ended; path is the file it was written to. */
    data class DownloadResult(val path: String, val success: Boolean, val isRetry: Boolean, val isSslError: Boolean)

    /** The kinds of download; each one's position is the type code of its error reports. */
    enum class DownloadType { STICKER, FONT, BACKGROUND, FRAME, FRAME_COLLAGE, TEXT_PRESET }

    val path: String = application.filesDir.path
    val frameDatabase = FrameDatabase.getInstance()
    val frameCollageDao = frameDatabase.frameCollageDao()
    val versionDao = frameDatabase.versionDao()
    val fontOfflineDao = frameDatabase.fontOfflineDao()

    val itemProgressMap = HashMap<String, ItemProgress>()
    val itemProgressLiveData = MutableLiveData<HashMap<String, ItemProgress>>()
    val frameProgressLiveData = MutableLiveData<HashMap<String, ItemProgress>>()
    val errorLiveData = MutableLiveData<DownloadError>()

    private val client = OkHttpClient()
    private val failed = ConcurrentHashMap.newKeySet<Pair<DownloadType, String>>()

    fun downloadFrame(frames: Frames) {
        start(frames.frameId, DownloadType.FRAME)
        viewModelScope.launch(Dispatchers.IO) {
            FrameSyncJob(frames, DownloadData(frames.imageUrl), this@DownloadViewModel, frames.frameId).run(this)
        }
    }

    fun downloadFrameCollage(collage: FrameCollage) =
        downloadPack(collage.id, DownloadType.FRAME_COLLAGE, collage.imageThumbUrl, collage.zipFileUrl) { thumb, zip ->
            FrameCollageSyncJob(this@DownloadViewModel, collage.id, zip, thumb).run(this)
        }

    fun downloadBackgroundCategory(category: BackgroundCategory) = category.backgroundCategoryId.let { id ->
        downloadPack(id, DownloadType.BACKGROUND, category.logoThumbnailUrl, category.getDownloadUrl().orEmpty()) { thumb, zip ->
            FontSyncJob(zip, this@DownloadViewModel, id, thumb).run(this)
        }
    }

    fun downloadStickerCategory(category: StickerCategory) = category.stickerCategoryId.let { id ->
        downloadPack(id, DownloadType.STICKER, category.categoryThumbnail, category.zipFileUrl.orEmpty()) { thumb, zip ->
            StickerSyncJob(zip, this@DownloadViewModel, id, thumb).run(this)
        }
    }

    fun downloadTextPreset(preset: TextPreset) {
        start(preset.id, DownloadType.TEXT_PRESET)
        viewModelScope.launch(Dispatchers.IO) {
            val zip = fetch(preset.zipFileUrl, archive(DownloadType.TEXT_PRESET, preset.id), progressOf(preset.id), ::PresetDownloadCallback)
            if (zip.success) TextPresetSyncJob(this@DownloadViewModel, preset.id, zip, preset).run()
            else reportError(preset.id, DownloadType.TEXT_PRESET, zip)
        }
    }

    fun downloadFont(font: Font) {
        start(font.id, DownloadType.FONT)
        viewModelScope.launch(Dispatchers.IO) {
            val thumb = fetch(font.imageUrl, thumbFile(DownloadType.FONT, font.id, font.imageUrl), {}, ::FontDownloadCallback)
            val fontFile = if (thumb.success) fetch(font.fontUrl, fontFile(font), progressOf(font.id), ::FontDownloadCallback) else thumb
            if (fontFile.success) FontUpdateJob(this@DownloadViewModel, font.id, thumb, fontFile).run()
            else reportError(font.id, DownloadType.FONT, fontFile)
        }
    }

    /** Where [downloadFont] keeps the font's file. */
    fun fontFile(font: Font) = File(FontAssets.path(path, font.id), font.fontUrl.toFileName())

    /** A frame's thumbnail (isFont) or main file, kept in the frame's folder. */
    fun downloadFile(url: String, id: String, isFont: Boolean, progress: (Float) -> Unit, onEnd: (DownloadResult) -> Unit) {
        val file = File(FrameAssets.path(path, id, isFont), url.toFileName())
        viewModelScope.launch(Dispatchers.IO) {
            onEnd(fetch(url, file, progress, if (isFont) ::FontDownloadCallback else ::FrameDownloadCallback))
        }
    }

    /** The sticker at position index of a frame, kept in the frame's folder. */
    fun downloadSticker(url: String, id: String, index: Int, progress: (Float) -> Unit, onEnd: (DownloadResult) -> Unit) {
        val file = File(FrameAssets.path(path, id, false), "sticker_${index}_${url.toFileName()}")
        viewModelScope.launch(Dispatchers.IO) {
            onEnd(fetch(url, file, progress, ::FrameDownloadCallback))
        }
    }

    /** Tries up to retryCount times; the archive is kept under the name downloadData.presetText. */
    fun downloadWithRetry(downloadData: ItemData, retryCount: Int, progress: (Float) -> Unit, onEnd: (DownloadResult) -> Unit) {
        val file = File(getApplication<Application>().cacheDir, "${downloadData.presetText}.zip")
        viewModelScope.launch(Dispatchers.IO) {
            var tries = 0
            var result: DownloadResult
            do {
                result = fetch(downloadData.id, file, progress, ::RetryDownloadCallback)
            } while (!result.success && ++tries < retryCount)
            onEnd(result)
        }
    }

    /** Percent done over all total parts of a frame, each part's progress in percent. */
    fun calculateProgress(progressMap: HashMap<String, Float>, total: Int): Int =
        (progressMap.values.sum() / total).toInt()

    /** Runs onDone once the count of finished parts reaches the total. */
    fun reportFrameProgress(total: Int, count: Int, onDone: () -> Unit) {
        if (count == total) onDone()
    }

    /**
     * Stops the item's download and reports it on [errorLiveData]; type is a [DownloadType]
     * position. The other parts of a frame still running then see [isInProgress].
     */
    fun onDownloadError(id: String, type: Int, isRetry: Boolean, error: NetworkError) {
        val downloadType = DownloadType.entries[type]
        failed.add(downloadType to id)
        finish(id, downloaded = false)
        errorLiveData.postValue(DownloadError(id, downloadType, isRetry, error))
    }

    fun markDownloaded(id: String) = finish(id, downloaded = true)

    /**
     * Ends an item's download under the map's lock and posts a copy of the whole map, so
     * observers receive the state of every item.
     */
    private fun finish(id: String, downloaded: Boolean) = synchronized(itemProgressMap) {
        itemProgressMap[id]?.apply {
            progress = 0
            isDownloading = false
            isDownloaded = downloaded
        }
        itemProgressLiveData.postValue(HashMap(itemProgressMap))
    }

    /** True while an error report of this item's download is in progress: its parts are not saved. */
    fun isInProgress(id: String, type: DownloadType): Boolean = (type to id) in failed

    /** Stores the fonts that aren't stored yet. */
    fun downloadFontOffline(offlineFonts: ArrayList<FontOffline>) {
        viewModelScope.launch(Dispatchers.IO) {
            OfflineFontFilterJob(offlineFonts, this@DownloadViewModel).run()
        }
    }

    private fun start(id: String, type: DownloadType) {
        failed.remove(type to id)
        synchronized(itemProgressMap) { itemProgressMap[id] = ItemProgress(isDownloading = true) }
    }

    /** Fetches an item's thumbnail, then its archive, and installs them when both arrived. */
    private fun downloadPack(
        id: String,
        type: DownloadType,
        thumbUrl: String,
        zipUrl: String,
        install: CoroutineScope.(thumb: DownloadResult, zip: DownloadResult) -> Unit
    ) {
        start(id, type)
        viewModelScope.launch(Dispatchers.IO) {
            val thumb = fetch(thumbUrl, thumbFile(type, id, thumbUrl), {}, ::FrameDownloadCallback)
            val zip = if (thumb.success) fetch(zipUrl, archive(type, id), progressOf(id), ::FrameDownloadCallback) else thumb
            if (zip.success) install(thumb, zip) else reportError(id, type, zip)
        }
    }

    private fun reportError(id: String, type: DownloadType, result: DownloadResult) =
        onDownloadError(id, type.ordinal, false, if (result.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT)

    private fun progressOf(id: String): (Float) -> Unit = { percent ->
        synchronized(itemProgressMap) {
            itemProgressMap[id]?.progress = percent.toInt()
            itemProgressLiveData.postValue(HashMap(itemProgressMap))
        }
    }

    private fun thumbFile(type: DownloadType, id: String, url: String) =
        File("$path/thumb/${type.name.lowercase()}/$id", url.toFileName())

    private fun archive(type: DownloadType, id: String) =
        File(getApplication<Application>().cacheDir, "${type.name.lowercase()}_$id.zip")

    private fun fetch(
        url: String,
        file: File,
        progress: (Float) -> Unit,
        callback: (DownloadCallback.Callback, String) -> DownloadCallback
    ): DownloadResult {
        var result = DownloadResult(file.path, success = false, isRetry = false, isSslError = false)
        transfer(url, file, progress, callback(DownloadCallback.Callback { result = it }, file.path))
        return result
    }

    /** Writes the file at url to file, telling progress in percent when the size is known. */
    private fun transfer(url: String, file: File, progress: (Float) -> Unit, listener: DownloadCallback) {
        try {
            file.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body!!
                val size = body.contentLength()
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            if (size > 0) progress(done * 100f / size)
                            read = input.read(buffer)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            file.delete()
            listener.onError(DownloadException(e))
            return
        }
        listener.onSuccess()
    }
}

package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The shop's downloads in the form its lists read, from the progress of [downloads]: by item id,
 * the kind of item (status: its [DownloadViewModel.DownloadType] position, 1 for a font), its name,
 * the progress in percent and, once the download has ended well, the path of its file. [onDone]
 * gets the id of each tracked item whose download has ended well, while the progress is observed.
 */
class DownloadTracker(downloads: DownloadViewModel, private val onDone: (String) -> Unit) {

    class ItemProgress(val status: Int, val id: String, val name: String, val progress: Int, val path: String)

    /** The items whose downloads are tracked, each with the path its file will have. */
    private val tracked = HashMap<String, ItemProgress>()
    private val progress = MediatorLiveData<HashMap<String, ItemProgress>>()
    val progressLiveData: LiveData<HashMap<String, ItemProgress>> = progress

    init {
        progress.addSource(downloads.itemProgressLiveData, ::update)
    }

    fun track(status: Int, id: String, name: String, path: String) {
        tracked[id] = ItemProgress(status, id, name, 0, path)
    }

    private fun update(states: HashMap<String, DownloadViewModel.ItemProgress>) {
        val items = HashMap<String, ItemProgress>()
        for ((id, item) in tracked) {
            val state = states[id] ?: continue
            items[id] = ItemProgress(item.status, id, item.name, state.progress, if (state.isDownloaded) item.path else "")
        }
        val done = items.values.filter { it.path.isNotEmpty() }.map { it.id }
        done.forEach { tracked.remove(it) }
        progress.value = items
        done.forEach(onDone)
    }
}

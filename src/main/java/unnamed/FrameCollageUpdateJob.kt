package unnamed

import unnamed.DownloadViewModel.DownloadResult

/**
 * Records the unzipped collage images in the database; nothing is saved
 * when no image was unzipped.
 */
class FrameCollageUpdateJob(
    private val vm: DownloadViewModel,
    private val id: String,
    private val result: DownloadResult
) {

    suspend fun run() {
        val listImageUrl = FrameCollageFiles.collagePaths(vm.path, id)
        // With no extracted images the collage row is left untouched, but progress is still marked
        // finished.
        if (listImageUrl.isEmpty()) {
            finish()
            return
        }

        // When no collage row matches id, nothing is saved.
        vm.frameCollageDao.findById(id)?.apply {
            isDownloaded = true
            isUpdate = false
            thumb = result.path
            listPartImage = listImageUrl
            vm.frameCollageDao.update(this)
        }
        finish()
    }

    private fun finish() {
        vm.markDownloaded(id)
    }
}

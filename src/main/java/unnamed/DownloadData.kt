package unnamed

/** What a frame's main file download needs: id is the file's address. */
data class DownloadData(val id: String)

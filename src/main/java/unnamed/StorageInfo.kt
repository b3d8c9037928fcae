package unnamed

/** Space on the app's storage, for the downloads of background packs. */
data class StorageInfo(val freeBytes: Long, val totalBytes: Long)

package unnamed

import unnamed.DownloadViewModel.DownloadResult

/** How one file transfer ended; the download callbacks turn it into a [DownloadResult]. */
interface DownloadCallback {
    fun onSuccess()

    fun onError(ex: DownloadException?)

    /** Receives the result a download callback made. */
    fun interface Callback {
        fun onResult(result: DownloadResult)
    }
}

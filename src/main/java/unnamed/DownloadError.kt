package unnamed

import unnamed.DownloadViewModel.DownloadType

/** A download that failed, as DownloadViewModel reports it. */
data class DownloadError(
    val id: String,
    val type: DownloadType,
    val isRetry: Boolean,
    val error: NetworkError
) {
    enum class NetworkError { SSL_HANDSHAKE, TIMEOUT }
}

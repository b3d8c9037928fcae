package unnamed

/** A failed file transfer; cause is the error that stopped it. */
class DownloadException(cause: Throwable) : Exception(cause)

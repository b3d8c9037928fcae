package unnamed

/** A list's loading state. */
data class LoadState(val isLoading: Boolean) {
    companion object {
        fun loading() = LoadState(true)
    }
}

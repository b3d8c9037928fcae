package unnamed

/**
 * What the launcher route knows about this process: once the home screen is up ([isHomeReady],
 * set by it), a new launch goes straight home instead of through the splash. A new process starts
 * with it false.
 */
class LaunchConfig private constructor() {
    var isHomeReady = false

    companion object {
        private val shared by lazy { LaunchConfig() }

        @JvmStatic
        fun getInstance(): LaunchConfig = shared
    }
}

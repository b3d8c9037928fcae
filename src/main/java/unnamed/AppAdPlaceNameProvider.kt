package unnamed

/**
 * Resolves a remote-config place key to one of the app module's own place names; null when the
 * key is not the app's.
 */
interface AppAdPlaceNameProvider {
    fun getAdPlaceName(key: String): AdPlaceName?
}

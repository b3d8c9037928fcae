package unnamed

/**
 * A named place in the app where an ad may show. The name is also the place's key in the
 * remote-config ad place lists ("place_name").
 */
interface AdPlaceName {
    val name: String
}

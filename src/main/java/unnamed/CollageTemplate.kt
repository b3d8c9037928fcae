package unnamed

/**
 * A collage template of the shop's template list: [name] is its thumbnail's asset path, [number]
 * its photo count. The picker takes the count as the collage's catId and the name as templateId.
 */
data class CollageTemplate(val name: String, val number: Int) {
    val catId: Int get() = number
    val templateId: String get() = name
}

/*
 * Orders templates by a given comparator first and, on ties, puts those with the larger lock mode
 * ahead.
 */
package unnamed

class ChainedComparator(private val source: Comparator<TemplateInfo>) : Comparator<TemplateInfo> {
    override fun compare(o1: TemplateInfo, o2: TemplateInfo): Int {
        val sourceResult = source.compare(o1, o2)
        if (sourceResult != 0) {
            return sourceResult
        }

        return compareValues(o2.getLockMode(), o1.getLockMode())
    }
}

/*
 * Sorts templates whose index contains template_3d ahead of all others, since false sorts before
 * true.
 */
package unnamed

class Template3dFirstComparator : Comparator<TemplateInfo> {
    override fun compare(o1: TemplateInfo, o2: TemplateInfo): Int {
        return compareValues(
            !o1.getIndex().contains("template_3d"),
            !o2.getIndex().contains("template_3d")
        )
    }
}

package unnamed

import com.dorvetor.flowerframe.api.model.background.Background
import java.util.Comparator

class BackgroundOrderComparator : Comparator<Background> {
    override fun compare(o1: Background, o2: Background): Int {
        // The arguments are swapped, so the result is the reverse of the ordering of
        // the two order values (kotlin.comparisons.compareValues, null first).
        return compareValues(o2.order, o1.order)
    }
}

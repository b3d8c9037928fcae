package unnamed

import javax.inject.Inject

/**
 * Whether an app-open ad may show when the user next returns to the app. Screens that send the
 * user out on purpose (a permission prompt, a purchase) set a condition first; it holds until the
 * next one is set.
 */
class ReOpenShowCondition @Inject constructor() {
    var condition: () -> Boolean = { true }
        private set

    fun setCondition(condition: () -> Boolean) {
        this.condition = condition
    }

    /** The purchase screen's name for [setCondition]. */
    fun check(condition: () -> Boolean) = setCondition(condition)

    /** The photo picker's name for [setCondition]. */
    fun setShowCondition(condition: () -> Boolean) = setCondition(condition)
}

package unnamed

/** What ProcessPurchasesTask found in one purchase: whether its products are consumed. */
class EditorUpdateFlags {
    var consumable: Boolean = false
}

package unnamed

/** The shop's pack data as its screens receive it. */
object ShopRepository {

    /** One pack's items for the detail: its stickers or its backgrounds. */
    data class ListState(val stickers: List<Any> = emptyList(), val backgrounds: List<Any> = emptyList())
}

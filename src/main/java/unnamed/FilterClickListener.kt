package unnamed

/** Told which entry of the background pattern list was picked ([PatternAdapter]). */
fun interface FilterClickListener {
    fun onSelected(pattern: PatternItem?)
}

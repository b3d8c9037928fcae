package unnamed

/** The number of finished parts of one frame download, shared by its jobs. */
class Counter {
    var value: Int = 0
}

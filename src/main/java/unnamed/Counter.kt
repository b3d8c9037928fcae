package unnamed

/** The number of finished parts of one frame download, shared by its jobs; they finish on different threads and count under its lock. */
class Counter {
    var value: Int = 0
}

package unnamed

/** An event of a host flow (the uninstall steps): what its fragments send and its host acts on. */
interface HostComponentEntry

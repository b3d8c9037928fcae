package unnamed

/** The uninstall survey's events: its steps post them, its host fragment acts on them. */
sealed class UninstallEvent : HostComponentEntry {
    /** Back to the first step. */
    object Initial : UninstallEvent()
    object NeedOpenCollage : UninstallEvent()
    object NeedOpenFrame : UninstallEvent()
    object DontUninstallClicked : UninstallEvent()
    /** On to choosing a reason. */
    object StillUninstallClicked : UninstallEvent()
}

package unnamed

import androidx.lifecycle.ViewModel

/** The uninstall survey's view model in the app graph; it holds the graph's event logger. */
class UninstallViewModel(val eventLogger: EventLogger) : ViewModel()

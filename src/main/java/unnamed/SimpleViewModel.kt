package unnamed

import androidx.lifecycle.ViewModel

/** Shell for the graph: DaggerAppComponent builds it, and no screen reads it. */
class SimpleViewModel : ViewModel()

package unnamed

import androidx.lifecycle.ViewModel

/** Shell for the graph (DaggerAppComponent builds it); the area that uses it replaces it. */
class VipViewModel : ViewModel()

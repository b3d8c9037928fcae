package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope for background work that outlives screens (ads, billing). */
class BackgroundScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)

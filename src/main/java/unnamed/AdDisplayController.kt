package unnamed

import android.content.Context

/** The screens' ad display rules, built by the app graph with what they depend on. */
class AdDisplayController(
    private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val adsManager: AdsManager,
    private val localRepository: LocalRepository,
    private val backgroundScope: BackgroundScope,
    private val resumeAdManager: ResumeAdManager,
)

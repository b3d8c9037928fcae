package unnamed

/** App-open ads on return to the app; built by the app graph from remote config. */
class ResumeAdManager(private val remoteConfigRepository: RemoteConfigRepository)

package unnamed

/** Local app state the application and the ad display rules are built with. */
class LocalRepository

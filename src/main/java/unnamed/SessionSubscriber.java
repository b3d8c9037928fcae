/*
 * Session listener registered as the crash-reporting subscriber type. It reports data collection
 * as enabled or not per the collection policy. It logs each session change and records the new
 * session id in a store built over the given storage directory.
 */
package unnamed;

public class SessionSubscriber implements SessionEventListener {
  public final CollectionPolicy sessionRepository;
  public final SessionIdStore sessionStorage;

  public SessionSubscriber(CollectionPolicy collectionPolicy, StorageDir storageDir) {
    this.sessionRepository = collectionPolicy;
    this.sessionStorage = new SessionIdStore(storageDir);
  }

  @Override
  public boolean isDataCollectionEnabled() {
    return this.sessionRepository.isEnabled();
  }

  @Override
  public void onSessionChanged(SessionEventListener.Event sessionSubscriberEvent) {
    CrashLogger.getLogger().debug("App Quality Sessions session changed: " + sessionSubscriberEvent);
    this.sessionStorage.updateSession(sessionSubscriberEvent.getSessionId());
  }

  @Override
  public SessionEventListener.Kind getSubscriberType() {
    return SessionEventListener.Kind.CRASHLYTICS;
  }

  /**
   * Both setting methods delegate to the same id store that onSessionChanged updates, so a stored
   * session id and these values share one place.
   */
  public String getSetting(String str) {
    return this.sessionStorage.lookup(str);
  }

  public void setSetting(String str) {
    this.sessionStorage.store(str);
  }
}

package unnamed;


/** Dagger's factory for ResumeAdManager from ServiceModule.provideResumeAdManager. */
public final class ResumeAdManagerFactory {
    public static ResumeAdManager provide(ServiceModule module, RemoteConfigRepository remoteConfigRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResumeAdManager(remoteConfigRepository));
    }
}

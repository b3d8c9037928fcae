package unnamed;


/** Dagger's factory for BackgroundScope from ServiceModule.provideBackgroundScope. */
public final class BackgroundScopeFactory {
    public static BackgroundScope provide(ServiceModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBackgroundScope());
    }
}

package unnamed;


/** Dagger's factory for ResourceIndex from ServiceModule.provideResourceIndex. */
public final class ResourceIndexFactory {
    public static ResourceIndex provide(ServiceModule module, ResourceIndexConfig config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResourceIndex(config));
    }
}

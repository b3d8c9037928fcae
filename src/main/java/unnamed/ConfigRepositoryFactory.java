/*
 * Gets the ConfigRepository from the module's provider with the given impl and throws
 * NullPointerException if the provider returns null.
 */
package unnamed;


/** Dagger's factory for ConfigRepository from ServiceModule.provideConfigRepository. */
public final class ConfigRepositoryFactory {
    public static ConfigRepository provide(ServiceModule module, ConfigRepositoryImpl impl) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideConfigRepository(impl));
    }
}

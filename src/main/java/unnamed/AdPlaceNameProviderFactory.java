/*
 * Builds the AppAdPlaceNameProvider by calling the module's provides method with the mapper.
 * Dagger's checkNotNullFromProvides throws NullPointerException when that method returns null.
 */
package unnamed;

import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper;

/** Dagger's factory for AppAdPlaceNameProvider from ServiceModule.provideAdPlaceNameProvider. */
public final class AdPlaceNameProviderFactory {
    public static AppAdPlaceNameProvider provide(ServiceModule module, AppAdPlaceNameMapper mapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAdPlaceNameProvider(mapper));
    }
}

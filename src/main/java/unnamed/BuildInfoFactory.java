package unnamed;

import com.squareup.moshi.Moshi;

/** Dagger's factory for Moshi from FrameworkModule.provideMoshi. */
public final class BuildInfoFactory {
    public static Moshi provide(FrameworkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMoshi());
    }
}

package unnamed;

import com.squareup.moshi.Moshi;

/** The app's Dagger module for framework objects: the Moshi that RemoteConfigHelper parses with. */
public final class FrameworkModule {
    public Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }
}

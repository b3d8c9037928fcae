/*
 * Supplies a new SetHolder on each b() call, wrapping the set from the injected provider, which
 * must actually be a wah or the cast fails.
 */
package unnamed;

import java.util.Set;

public final class AocFactory implements fah {
    public final tah provider;

    public AocFactory(tah provider) {
        this.provider = provider;
    }

    public static AocFactory create(tah provider) {
        return new AocFactory(provider);
    }

    @Override
    public final Object b() {
        Set set = ((wah) this.provider).b();
        return new SetHolder(set);
    }
}

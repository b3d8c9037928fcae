/*
 * Builds a new nad on each b() call from eight providers captured at construction, reading each
 * provider once per call in constructor order. Three providers are cast to concrete classes (swb,
 * sxb, hhc) and read through their own a() or b(), so any other tah in those slots throws
 * ClassCastException. The other five are read through tah.b(), and their results are cast to the
 * types nad takes.
 */
package unnamed;

import android.content.Context;

public final class ContextObjectFactory implements fah {
    public final tah contextProvider;
    public final tah configProvider;
    public final tah identifierProvider;
    public final tah timeSourceProvider;
    public final tah workDefinitionProvider;
    public final tah backendNameProvider;
    public final tah schedulingConfigProvider;
    public final tah guardProvider;

    public ContextObjectFactory(tah context, tah config, tah identifier, tah timeSource, tah workDefinition, tah backendName, tah schedulingConfig, tah guard) {
        this.contextProvider = context;
        this.configProvider = config;
        this.identifierProvider = identifier;
        this.timeSourceProvider = timeSource;
        this.workDefinitionProvider = workDefinition;
        this.backendNameProvider = backendName;
        this.schedulingConfigProvider = schedulingConfig;
        this.guardProvider = guard;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor.
     */
    public static ContextObjectFactory create(tah context, tah config, tah identifier, tah timeSource, tah workDefinition, tah backendName, tah schedulingConfig, tah guard) {
        return new ContextObjectFactory(context, config, identifier, timeSource, workDefinition, backendName, schedulingConfig, guard);
    }

    @Override
    public final Object b() {
        Context context = ((swb) this.contextProvider).a();
        return new nad(context, (xad) this.configProvider.b(), ((sxb) this.identifierProvider).b(), ((hhc) this.timeSourceProvider).a(), (String) this.workDefinitionProvider.b(), (String) this.backendNameProvider.b(), (yda) this.schedulingConfigProvider.b(), (gj1) this.guardProvider.b());
    }
}

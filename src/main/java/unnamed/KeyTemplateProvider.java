/*
 * Builds a new key template on each get call, with key, IV and tag sizes all set to 16 and the
 * default variant. Callers reach it through the shared INSTANCE.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateProvider implements Provider {

    public static final KeyTemplateProvider INSTANCE =  new KeyTemplateProvider();

    @Override
    public final Object get() throws GeneralSecurityException {
        // Reading the registry makes sure it is initialized first.
        KeyRegistry keyRegistry = Registry.INSTANCE;
        KeyTemplateBuilder builder = new KeyTemplateBuilder(null);
        builder.setKeySize(16);
        builder.setIvSize(16);
        builder.setTagSize(16);
        builder.setVariant(Variant.DEFAULT);
        return builder.build();
    }

}

/*
 * Builds AEAD primitives from key material by wrapping it with the default key constructors, and
 * refuses any other requested class with a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadPrimitiveFactory implements PrimitiveCreator {
    @Override
    public final Object getPrimitive(KeyMaterial keyset, Class classOfAead) throws GeneralSecurityException {
        if (classOfAead != AeadPrimitive.class) {
            throw new GeneralSecurityException("AeadConfigurationV1 can only create AEADs");
        }
        return classOfAead.cast(AeadWrapping.wrap(keyset, AeadKeyConstructors.DEFAULT));
    }
}

/*
 * Combines SchemaInfoFactory instances so that support checks and lookups try the first two
 * factories in array order. The first factory that supports a class answers for it.
 */
package unnamed;

public final class FactoryChain implements SchemaInfoFactory {
    public final SchemaInfoFactory[] factories;

    public FactoryChain(SchemaInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class cls) {
        // Only indices 0 and 1 are read, so the array needs at least two factories or
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < 2; i++) {
            if (this.factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final SchemaInfo getFactory(Class cls) {
        for (int i = 0; i < 2; i++) {
            SchemaInfoFactory factory = this.factories[i];
            if (factory.isSupported(cls)) {
                return factory.getFactory(cls);
            }
        }
        // Reached when neither of the first two factories supports the class; the message names
        // the class.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }
}

package unnamed;

import java.util.List;

public final class DefaultCountSupplier implements ValueSupplier {
    public static final DefaultCountSupplier INSTANCE = new DefaultCountSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure its class is initialized
        List defaults = ConfigDefaults.VALUES;
        return (int) ConfigValues.defaultCount();
    }
}

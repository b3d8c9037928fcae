package unnamed;

import java.util.List;

public final class DefaultListSupplier implements ValueSupplier {
    public static final DefaultListSupplier INSTANCE = new DefaultListSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure its class is initialized
        List defaults = ConfigDefaults.VALUES;
        return ConfigValues.defaultList();
    }
}

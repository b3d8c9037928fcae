/*
 * Protobuf-lite style message with a count, a metadata submessage, three flags and a label. The
 * ka9 base drives it through J, which returns the initialization marker, schema info, new
 * instances, a builder, the shared default instance or a lazily built parser. Presence is tracked
 * in bitField0: bit 1 for count, bit 2 for label and bit 32 for hasExtra.
 */
package unnamed;

public final class ConfigMessage extends ka9 implements be9 {
    private static volatile ne9 PARSER;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private SignalMetadata metadata;
    private boolean enabled;
    private boolean active;
    private boolean ready;
    private String label = "";

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.u();
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final SignalMetadata getMetadata() {
        SignalMetadata m = this.metadata;
        // An unset metadata field yields the default instance, so callers never receive null.
        return m == null ? SignalMetadata.getDefaultInstance() : m;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean hasExtra() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void setLabel(String value) {
        // Marks the label as present via bit 2 before storing the value.
        this.bitField0 |= 2;
        this.label = value;
    }

    @Override
    public final Object J(int which, Object arg0, Object arg1) {
        // The operation code is shifted down by one. Code 2 and any code past 7 reach throw null,
        // which raises NullPointerException.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array and string are passed with DEFAULT_INSTANCE to ka9.z to build
                // the schema info.
                Object[] objects = {"", "", "", "", "", "", ""};
                return ka9.z(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures only one parser is created
                // even when several threads ask at once.
                ne9 defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (ConfigMessage.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new ea9(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created once at class load and registered with ka9.y under this
        // class.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Object newDefaultInstanceCallable = defaultInstance;
        ka9.y(ConfigMessage.class, (ka9) newDefaultInstanceCallable);
    }
}

/*
 * Protobuf-lite style settings message holding mode, limit, type and name. The a1h base drives it
 * through X, which switches on the z0h ordinal to return the initialization marker, schema info, a
 * new instance, a builder, the default instance or a lazily created parser. Mode and type are
 * stored as the numbers produced by their converters.
 */
package unnamed;

public final class SettingsMessage extends a1h implements i2h {
    private static volatile s2h PARSER;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int mode;
    private int limit;
    private int type;
    private String name = "";

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.O();
    }

    @Override
    public final Object X(z0h method, Object arg0, Object arg1) {
        // Ordinal 1 and any ordinal above 6 reach throw null, which raises NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return a1h.U(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures only one parser is
                // created, even under concurrent first use.
                s2h defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (SettingsMessage.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new x0h(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            default:
                throw null;
        }
    }

    public final void setName(String value) {
        // getClass() acts as a null check, so a null name throws NullPointerException before
        // anything is stored.
        value.getClass();
        this.name = value;
    }

    public final void setLimit(int value) {
        this.limit = value;
    }

    public final void setMode(int value) {
        // Stores the number returned by ModeConverter.toNumber, not the raw argument.
        this.mode = ModeConverter.toNumber(value);
    }

    public final void setType(int value) {
        // Stores the number returned by TypeConverter.toNumber, not the raw argument.
        this.type = TypeConverter.toNumber(value);
    }

    static {
        // The default instance is built once at class load and registered with a1h.T under this
        // class.
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Object newDefaultInstanceCallable = defaultInstance;
        a1h.T(SettingsMessage.class, (a1h) newDefaultInstanceCallable);
    }
}

/*
 * Protobuf-lite style message carrying a config submessage, a byte payload of type wzg and a
 * count. The a1h base drives it through X, which switches on the z0h ordinal. Instances come from
 * the builder or from parseFrom, which decodes wzg data against the default instance. Bit 1 of
 * bitField0 records whether config was set.
 */
package unnamed;

public final class SignalPayload extends a1h implements i2h {
    private static volatile s2h PARSER;
    private static final SignalPayload DEFAULT_INSTANCE;
    private Config config;
    private int bitField0;
    /**
     * The payload starts as wzg.y rather than null, so getPayload returns a non-null value on a
     * fresh message.
     */
    private wzg payload = wzg.y;
    private int count;

    public static SignalPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PayloadBuilder newBuilder() {
        return (PayloadBuilder) DEFAULT_INSTANCE.O();
    }

    public final Config getConfig() {
        Config config = this.config;
        // An unset config yields Config's default instance, never null.
        return config == null ? Config.getDefaultInstance() : config;
    }

    public final int getCount() {
        return this.count;
    }

    public final wzg getPayload() {
        return this.payload;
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
                return new SignalPayload();
            case 4:
                return new PayloadBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER ensures only one parser is
                // created, even under concurrent first use.
                s2h defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (SignalPayload.class) {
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

    public final void setConfig(Config value) {
        // getClass() rejects null with NullPointerException before the field or the presence bit
        // changes.
        value.getClass();
        this.config = value;
        this.bitField0 |= 1;
    }

    public final void setCount(int value) {
        this.count = value;
    }

    public final void setPayload(wzg value) {
        // getClass() rejects null with NullPointerException, so the payload is never null.
        value.getClass();
        this.payload = value;
    }

    static {
        // The default instance is built once at class load and registered with a1h.T under this
        // class.
        SignalPayload defaultInstance = new SignalPayload();
        DEFAULT_INSTANCE = defaultInstance;
        Object newDefaultInstanceCallable = defaultInstance;
        a1h.T(SignalPayload.class, (a1h) newDefaultInstanceCallable);
    }

    /**
     * Decodes the given bytes through a1h.B, using the default instance as the template and the
     * given extension registry.
     */
    public static SignalPayload parseFrom(wzg data, j0h extensionRegistry) {
        return (SignalPayload) a1h.B(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}

/*
 * A generated message type with a single string field, zza, which defaults to an empty string. The
 * static block registers the shared default instance with a1h. parseFrom passes data to a1h.B, and
 * newBuilder gets a builder from the default instance's O(). The base class asks X for its helpers
 * by passing a z0h constant.
 */
package unnamed;

public final class ProtoEnvelope extends a1h implements i2h {
    private static final ProtoEnvelope DEFAULT_INSTANCE = new ProtoEnvelope();
    private static volatile s2h PARSER;
    private String zza = "";

    static {
        a1h.T(ProtoEnvelope.class, DEFAULT_INSTANCE);
    }

    public static ProtoEnvelope parseFrom(wzg data, j0h extensionRegistry) {
        return (ProtoEnvelope) a1h.B(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoEnvelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static ProtoEnvelope emptyInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoEnvelopeBuilder newBuilder() {
        return (ProtoEnvelopeBuilder) DEFAULT_INSTANCE.O();
    }

    /**
     * Chooses by ordinal: 0 returns byte 1, 2 returns what a1h.U builds, 3 a new instance, 4 a new
     * builder, 5 the default instance, and 6 the parser. Any other ordinal, including 1, ends in
     * throw null, which throws NullPointerException.
     */
    @Override
    public final Object X(z0h method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{""};
                return a1h.U(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoEnvelope();
            case 4:
                return new ProtoEnvelopeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The double check on the volatile PARSER means that concurrent first calls
                // publish only one x0h.
                s2h parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoEnvelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x0h(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw null;
        }
    }

    public final String getValue() {
        return this.zza;
    }

    public final void setValue(String value) {
        // getClass() throws NullPointerException on null, so zza is never null.
        value.getClass();
        this.zza = value;
    }
}

/*
 * Message type with one ByteString payload, a bit field, and a single shared default instance that
 * is registered with a1h when the class loads. Parsing, building and parser lookup all start from
 * that default instance. X answers a1h's requests by the ordinal of MethodToInvoke.
 */
package unnamed;

final public class ConfigMessage2 extends a1h implements i2h {
    private int bitField0;

    private ByteString payload = ByteString.y;

    private static final ConfigMessage2 DEFAULT_INSTANCE;

    /**
     * Created on first request in X and published through this volatile field; the second null
     * check under the class lock stops two threads from each building one.
     */
    private static volatile s2h PARSER;

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        a1h.T(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public final ByteString getPayload() {
        return payload;
    }

    public static ConfigMessage2 parseFrom(ByteString data, j0h extensionRegistry) {
        return (ConfigMessage2) a1h.B(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object X(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] init = {"", ""};
                return a1h.U(DEFAULT_INSTANCE, "", init);

            case 3:
                return new ConfigMessage2();

            case 4:
                return new dlg(null);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                s2h parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x0h(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            // Any ordinal not listed, such as 1, ends in a NullPointerException from throw null.
            default:
                throw null;
        }
    }

    public final void setPayload(ByteString s) {
        // A null argument fails here with NullPointerException before the field is changed.
        s.getClass();
        payload = s;
    }

    public static dlg newBuilder() {
        return (dlg) DEFAULT_INSTANCE.O();
    }

    public final int getBitField0() {
        return bitField0;
    }

    public static s2h parser() {
        return DEFAULT_INSTANCE.h();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}

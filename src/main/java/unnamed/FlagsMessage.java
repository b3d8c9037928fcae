/*
 * Protobuf-lite style message with two boolean flags and a presence bitfield. The khi base drives
 * it through g, which returns the initialization marker, schema info, a new instance, a builder or
 * the shared default instance.
 */
package unnamed;

public final class FlagsMessage extends khi implements mli {
    private static final FlagsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private boolean visible;

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object g(int method, Object arg0, Object arg1) {
        // Unlike the other messages, there is no parser case: code 7, code 2 and any unlisted code
        // reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return khi.u(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new FlagsMessage();
            case 4:
                return new FlagsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        // The default instance is created once at class load and registered with khi.x under this
        // class.
        FlagsMessage defaultInstance = new FlagsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        Object newDefaultInstanceCallable = defaultInstance;
        khi.x(FlagsMessage.class, (khi) newDefaultInstanceCallable);
    }
}

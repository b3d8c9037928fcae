/*
 * A lite protocol-buffer message with two fields, built around one shared default instance that
 * the static block registers with LiteMessage. Both the builder and the parser come from
 * dynamicMethod, where the ordinal of the requested MethodToInvoke picks what is returned.
 */
package unnamed;

public final class ProtoMessage2 extends LiteMessage implements RequestMarker {
    private static final ProtoMessage2 defaultInstance = new ProtoMessage2();
    /**
     * Created lazily on first request; it is volatile so that the double-checked lock below
     * publishes a fully built parser.
     */
    private static volatile Parser2 parser;
    private long lastUpdated_;
    private int mode_;

    static {
        LiteMessage.registerDefault(ProtoMessage2.class, defaultInstance);
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) defaultInstance.createBuilder();
    }

    public static ProtoMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Ordinal 0 yields 1, 2 the message info, 3 a new message, 4 a new builder, 5 the default
        // instance and 6 the parser.
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objArr = {"", ""};
            return LiteMessage.createMessageInfo(defaultInstance, "", objArr);
        } else if (ordinal == 3) {
            return new ProtoMessage2();
        } else {
            if (ordinal == 4) {
                return new ProtoBuilder(null);
            }
            if (ordinal == 5) {
                return defaultInstance;
            }
            if (ordinal == 6) {
                Parser2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ProtoMessage2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ProtoParser(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            }
            // Ordinal 1 and any ordinal above 6 reach this line, and throw null raises a
            // NullPointerException.
            throw null;
        }
    }

    public final void setLastUpdated(long j) {
        this.lastUpdated_ = j;
    }

    public final void setMode(int i) {
        // Stores two less than the argument; for example, setMode(3) leaves mode_ at 1.
        this.mode_ = i - 2;
    }
}

/*
 * A message type whose dynamicMethod answers framework requests by ordinal. It returns a constant
 * byte, builds message info, creates new instances or builders, hands out the shared default
 * instance, or supplies a lazily created parser. The default instance is registered with
 * LiteMessageBase when the class loads.
 */
package unnamed;

public final class ConfigMessage3 extends LiteMessageBase implements LiteMessageOrBuilder {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    /**
     * Declared volatile so a thread reading it outside the lock sees a fully constructed parser.
     */
    private static volatile Parser2 PARSER = null;
    private int bitField;
    private int count;
    private ByteData firstValue = ByteData.EMPTY;
    /**
     * Starts as the same value as firstValue, which is ByteData.EMPTY.
     */
    private ByteData secondValue = firstValue;

    static {
        LiteMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object argument, Object extra) {

        // Ordinal 1 and any ordinal not listed reach default, where throw null raises
        // NullPointerException.
        switch (method.ordinal()) {

            case 0:
                return (byte) 1;
            case 2:
                Object arr[] = {"",
                        "",
                        "",
                        ""
                };

                String info = "";
                return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, info, arr);
            case 3:
                return new ConfigMessage3();
            case 4:
                return new ConfigMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage3.class) {
                        // Re-read under the lock so that threads racing past the first check
                        // create only one ProtoParser.
                        parser = PARSER;

                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);

                            ConfigMessage3.PARSER = parser;

                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}

/*
 * Lite protobuf message with one string field, name, and a bit field that records when it has been
 * set. A single default instance, registered at class load, backs newBuilder, getDefaultInstance
 * and the lazily created parser.
 */
package unnamed;

public final class FrameSettingsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * volatile so that the double-checked locking below publishes a fully constructed parser to
     * other threads.
     */
    private static volatile Parser parser;
    private static final FrameSettingsMessage DEFAULT_INSTANCE = new FrameSettingsMessage();
    private int bitField;
    private String name = "";

    static {
        // Registers the default instance under this class when the class is first loaded, before
        // newBuilder or getDefaultInstance can run.
        GeneratedMessageLite.registerDefaultInstance(FrameSettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static FrameSettingsMessageBuilder newBuilder() {
        return (FrameSettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FrameSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on the ordinal: 0 returns the byte 1, 2 builds the message info, 3 a new empty
     * message, 4 a new builder, 5 the shared default instance and 6 the parser. Any other ordinal,
     * 1 included, reaches throw null and so raises NullPointerException.
     */
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();

        if (ordinal != 0) {
            if (ordinal == 2) {
                Object[] fields = new Object[]{"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            if (ordinal == 3) {
                return new FrameSettingsMessage();
            }
            if (ordinal != 4) {
                if (ordinal == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (ordinal != 6) {
                    throw null;
                }

                // Lazily creates the parser with double-checked locking.
                Parser currentParser = parser;
                if (currentParser == null) {
                    synchronized (FrameSettingsMessage.class) {
                        currentParser = parser;
                        if (currentParser == null) {
                            currentParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = currentParser;
                        }
                    }
                }
                return currentParser;
            }
            return new FrameSettingsMessageBuilder(null);
        }
        return (byte) 1;
    }

    public final void setName(String name) {
        // Sets bit 0 to record that name has been assigned.
        bitField |= 1;
        this.name = name;
    }
}

/*
 * Holds a protobuf-lite style message with a String, a TagsList and the bit field zza.
 * dynamicMethod answers by ordinal in the same way as the settings message. The static block
 * creates and registers the default instance, which getDefaultInstance returns and the parser is
 * built from.
 */
package unnamed;

public final class ProtoTagsMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoTagsMessage DEFAULT_INSTANCE;
    // instance fields are resolved by name through the message info
    private String zzb;
    private TagsList zzc;
    private int zza;
    private static volatile Parser2 PARSER;

    public ProtoTagsMessage() {
        // Both fields start at empty values instead of null, so a fresh instance, DEFAULT_INSTANCE
        // included, holds no null string or list.
        this.zzb = "";
        this.zzc = GeneratedMessage.emptyTagsList();
    }

    public static ProtoTagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object a, Object b) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoTagsMessage();
            case 4:
                return new ProtoTagsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ProtoTagsMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
        }
        // Any ordinal without a case, 1 among them, ends here, and throw null raises a
        // NullPointerException.
        throw null;
    }

    static {
        ProtoTagsMessage message = new ProtoTagsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoTagsMessage.class, message);
    }
}

/*
 * Holds a protobuf-lite style message with a SettingsProto, an OptionsProto, a ValuesList and an
 * ItemsList, plus the bit field zza that records which fields are set. The static block creates
 * the single default instance and registers it, and newBuilder and the parser both start from it.
 * dynamicMethod answers runtime requests by method ordinal.
 */
package unnamed;

public final class ProtoSettingsMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    // instance fields are resolved by name through the message info
    private SettingsProto zzb;
    private OptionsProto zzc;
    private ValuesList zzd;
    private ItemsList zze;
    private int zza;
    private static volatile Parser2 PARSER;

    public ProtoSettingsMessage() {
        this.zze = GeneratedMessage.emptyItemsList();
        this.zzd = GeneratedMessage.emptyValuesList();
    }

    public static ProtoSettingsMessageBuilder newBuilder() {
        return (ProtoSettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setSettings(SettingsProto value) {
        // getClass on a null value throws NullPointerException before zzb or zza change, so a
        // failed call leaves the message as it was.
        value.getClass();
        this.zzb = value;
        // The low bit of zza marks the settings field as present.
        this.zza |= 1;
    }

    public final void addAllItems(Iterable values) {
        ItemsList list = this.zze;
        // A list that reports itself not modifiable is first replaced by a mutable copy, so values
        // are only ever added to a modifiable list.
        if (!list.isModifiable()) {
            this.zze = GeneratedMessage.mutableCopy(list);
        }
        AbstractProtoMessage.addAll(values, this.zze);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object a, Object b) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", OptionsProto.class, ""};
                return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettingsMessage();
            case 4:
                return new ProtoSettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the unlocked read is the fast
                // path, and the second read under the class lock keeps two threads from each
                // creating a parser.
                Parser2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ProtoSettingsMessage.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
        }
        throw null;
    }

    static {
        ProtoSettingsMessage message = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ProtoSettingsMessage.class, message);
    }
}

/*
 * Settings message with built-in defaults, backed by one shared DEFAULT_INSTANCE that the static
 * block registers with GeneratedMessage. dynamicMethod answers each MethodToInvoke, chosen by its
 * ordinal, with message info, a fresh message, a builder, the default instance or the shared
 * parser. The two setters record in bitField0 which fields were set explicitly.
 */
package unnamed;

public final class MobileAdsConfig extends GeneratedMessage implements MobileAdsConfigOrBuilder {

    /**
     * volatile, so the lock-guarded creation in dynamicMethod publishes the parser to all threads.
     * It stays null until the parser is first requested.
     */
    private static volatile Parser2 PARSER;

    private static final MobileAdsConfig DEFAULT_INSTANCE = new MobileAdsConfig();

    /**
     * One bit per field set through a setter: 4 for debugMode and 0x40 for lastUpdateMillis.
     */
    private int bitField0;

    private boolean loggingEnabled;

    private boolean debugMode;

    private long lastUpdateMillis;

    private boolean prefetchEnabled;

    /**
     * The only boolean field that defaults to true.
     */
    private boolean enabled = true;

    /**
     * 600000, which is ten minutes when read as milliseconds. On the same reading, the refresh
     * interval below is one hour and the retry delay one minute.
     */
    private long cacheTtlMillis = 600000L;

    private long refreshIntervalMillis = 3600000L;

    private String endpointUrl = "https://pagead2.googlesyndication.com/mads/asp";

    private long retryCount = 5L;

    private long retryDelayMillis = 60000L;

    static {
        // Runs once when the class loads, so the default instance is registered before newBuilder
        // or dynamicMethod can use it.
        GeneratedMessage.registerDefaultInstance(MobileAdsConfig.class, DEFAULT_INSTANCE);
    }

    public static MobileAdsConfigBuilder newBuilder() {
        return (MobileAdsConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MobileAdsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static MobileAdsConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        int ordinal = method.ordinal();
        // Ordinals map as follows: 0 gives the byte 1, 2 the message info, 3 a new empty message,
        // 4 a new builder, 5 the shared default and 6 the parser. Ordinal 1 and any other value
        // end in a NullPointerException from throw null.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            Parser2 parser = MobileAdsConfig.PARSER;
                            // Double-checked creation: the second read under the class lock
                            // ensures only one ProtoParser is ever stored, even when threads race
                            // here.
                            if (parser == null) {
                                Parser2 created;
                                synchronized (MobileAdsConfig.class) {
                                    created = MobileAdsConfig.PARSER;
                                    if (created == null) {
                                        created = new ProtoParser(DEFAULT_INSTANCE);
                                        MobileAdsConfig.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MobileAdsConfigBuilder(null);
                }
                return new MobileAdsConfig();
            }
            Object[] messageInfoObjects = {"", "", "", "", "", "", "", "", "", "", ""};
            return GeneratedMessage.newMessageInfo(DEFAULT_INSTANCE,
                    "",
                    messageInfoObjects);
        }
        return (byte) 1;
    }

    public final boolean getDebugMode() {
        return debugMode;
    }

    public final long getRefreshIntervalMillis() {
        return refreshIntervalMillis;
    }

    public final String getEndpointUrl() {
        return endpointUrl;
    }

    public final long getLastUpdateMillis() {
        return lastUpdateMillis;
    }

    public final boolean getPrefetchEnabled() {
        return prefetchEnabled;
    }

    public final long getRetryCount() {
        return retryCount;
    }

    public final long getRetryDelayMillis() {
        return retryDelayMillis;
    }

    public final void setDebugMode(boolean debugMode) {
        bitField0 |= 4;
        this.debugMode = debugMode;
    }

    public final void setLastUpdateMillis(long lastUpdateMillis) {
        bitField0 |= 0x40;
        this.lastUpdateMillis = lastUpdateMillis;
    }
}

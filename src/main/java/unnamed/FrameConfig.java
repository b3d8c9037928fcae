package unnamed;

/**
 * Immutable frame settings whose kind is derived from its code. getSource runs the handler's
 * access check on every call, while the other getters return their fields directly.
 */
public final class FrameConfig {
    public static final FrameConfigHandler DEFAULT_HANDLER = DefaultFrameConfigHandler.INSTANCE;
    public final int code;
    public final boolean enabled;

    public final FrameKind kind;
    public final int limit;

    public final FrameConfigHandler handler;
    public final boolean active;

    public final FrameSource source;

    public FrameConfig(FrameSource source, int code, int limit, boolean active, boolean enabled, FrameConfigHandler handler, byte[] extra) {
        this.source = source;
        this.code = code;
        // Worked example: code 3 gives shifted 1 and kind PRIMARY, code 5 gives shifted 3 and kind
        // SECONDARY, and any other code, such as 2 or 4, gives DEFAULT.
        int shifted = code - 2;
        kind = shifted != 1 ? shifted != 3 ? FrameKind.DEFAULT : FrameKind.SECONDARY : FrameKind.PRIMARY;
        this.limit = limit;
        this.active = active;
        this.enabled = enabled;
        this.handler = handler;
    }

    public static FrameConfigHandler getDefaultHandler() {
        return DEFAULT_HANDLER;
    }

    public final FrameSource getSource() {
        // checkAccess runs before the source is returned, so the handler can stop the read by
        // throwing.
        handler.checkAccess(this);
        return this.source;
    }

    public final FrameKind getKind() {
        return kind;
    }

    public final int getLimit() {
        return limit;
    }

    public final boolean isActive() {
        return active;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getCode() {
        return code;
    }
}

/*
 * Each apply call starts a new ProtoMessage builder, fills in the stored flag and integer, and
 * sets the built message on the given builder.
 */
package unnamed;

public final class FlagAndIntSetter implements ProtoSetter {
    public final boolean enabled;
    public final int value;

    public FlagAndIntSetter(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final void apply(ProtoBuilder2 builder) {
        ProtoMessageBuilder info = ProtoMessage.newBuilder();
        // The flag is written only when it differs from the new builder's current value.
        if (info.getEnabled() != enabled) {
            info.setEnabled(enabled);
        }
        info.setValue(value);
        builder.setMessage((ProtoMessage) info.x());
    }
}

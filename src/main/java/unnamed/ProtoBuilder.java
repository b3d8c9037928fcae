/*
 * Fluent builder over a ProtoMessage started from its default instance; each setter calls
 * ensureMutable before writing to instance and returns this for chaining.
 */
package unnamed;

public final class ProtoBuilder extends MessageBuilder implements ProtoInterface {
    /**
     * The byte array is not read.
     */
    public ProtoBuilder(byte[] data) {
        super(ProtoMessage.getDefaultInstance());
    }

    public final ProtoBuilder setFlag(boolean flag) {
        ensureMutable();
        ((ProtoMessage) this.instance).setFlagValue(flag);
        return this;
    }

    public final ProtoBuilder setLimit(int i) {
        ensureMutable();
        ((ProtoMessage) this.instance).setLimitValue(i);
        return this;
    }

    public final ProtoBuilder setPayload(PayloadWrapper payloadWrapper) {
        // The wrapper is unwrapped and cast to Payload, so a wrapper holding anything else throws
        // ClassCastException.
        ensureMutable();
        ((ProtoMessage) this.instance).setPayloadValue((Payload) payloadWrapper.unwrap());
        return this;
    }

    public final ProtoBuilder setPayloadRaw(Payload payload) {
        ensureMutable();
        ((ProtoMessage) this.instance).setPayloadRawValue(payload);
        return this;
    }
}

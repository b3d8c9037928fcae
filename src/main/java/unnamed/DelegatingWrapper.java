/*
 * A builder seeded with WrappedMessage's default instance; the marker argument is not stored.
 */
package unnamed;

public final class DelegatingWrapper extends LiteMessageBuilder implements ProtoMessageOrBuilder {
    public DelegatingWrapper(BuilderAccess marker) {
        super(WrappedMessage.getDefaultInstance());
    }
}

/*
 * Message builder that starts from BuiltMessage's default instance.
 */
package unnamed;

public final class EmptyInstanceHolder extends MessageBuilderBase implements MessageContract
{
    public EmptyInstanceHolder(final byte[] array) {
        super(BuiltMessage.defaultInstance());
    }
}

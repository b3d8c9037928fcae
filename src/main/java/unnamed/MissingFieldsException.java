/*
 * Runtime exception with a fixed message saying that required fields were missing, without naming
 * them. It can be turned into an InvalidMessageException that carries the same message.
 */
package unnamed;

import java.util.List;

public class MissingFieldsException extends RuntimeException {
    public final List missingFields = null;

    public MissingFieldsException(ProtoMessage message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public InvalidMessageException toInvalidProtocolBufferException() {
        return new InvalidMessageException(getMessage());
    }
}

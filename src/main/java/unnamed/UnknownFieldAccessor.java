package unnamed;

public final class UnknownFieldAccessor extends UnknownFieldHandler {
    // Replaces the shared empty instance with a fresh one before handing it out.
    public static final UnknownFields getUnknownFields(Object object) {
        LiteMessage message = (LiteMessage) object;
        UnknownFields fields = message.unknownFields;
        // This is an identity check. Afterwards the message holds its own instance, so repeat
        // calls return that same object.
        if (fields == UnknownFields.getDefaultInstance()) {
            fields = UnknownFields.newInstance();
            message.unknownFields = fields;
        }
        return fields;
    }
}

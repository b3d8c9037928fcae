/*
 * An exception that carries only a message, passed unchanged to ValidationBase.
 */
package unnamed;

public final class ValidationException extends ValidationBase {
    public ValidationException(String message) {
        super(message);
    }
}

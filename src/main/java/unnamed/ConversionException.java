/*
 * Checked exception, built with or without a cause.
 */
package unnamed;

public final class ConversionException extends Exception {
    public ConversionException(Throwable cause) {
        super(cause);
    }

    public ConversionException() {
        super();
    }
}

/*
 * Checked exception with no message or cause, signalling failure by its type alone.
 */
package unnamed;

public final class ServiceFailureException extends Exception {
    public ServiceFailureException() {
    }
}

/*
 * Leaves session creation and transport lookup abstract for concrete request handlers to supply.
 */
package unnamed;

/** Base implementation for {@link RequestHandler}s. */
public abstract class BaseRequestHandler implements RequestHandler {
    public abstract Session createSession (SessionRequest request, ExecutorOwner executorOwner, SessionListener listener);

    @Override
    public abstract Transport getTransport();
}

/*
 * Abstract base that implements CallbackListener and adds no members of its own.
 */
package unnamed;

public abstract class BaseListener implements CallbackListener
{
}

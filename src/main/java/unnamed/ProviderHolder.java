/*
 * Interface for objects that expose a ValueProvider through getProvider().
 */
package unnamed;

public interface ProviderHolder
{
    ValueProvider getProvider();
}

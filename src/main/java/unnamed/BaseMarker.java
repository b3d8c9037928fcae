/*
 * Empty abstract base class that declares no members of its own.
 */
package unnamed;

public abstract class BaseMarker
{
}

/*
 * Empty abstract class with no members; it can be subclassed but never instantiated.
 */
package unnamed;

public abstract class BaseMarker2 {}

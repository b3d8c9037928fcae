/*
 * Hands out a new DefaultInstance on every create call; holds no state.
 */
package unnamed;

public abstract class DefaultInstanceFactory {
    public static DefaultInstance create() {
        return new DefaultInstance();
    }
}

/*
 * Callback with a single method that receives one object of any type.
 */
package unnamed;

public interface ObjectCallback {
    void accept(Object obj);
}

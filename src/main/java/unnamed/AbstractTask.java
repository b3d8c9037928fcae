/*
 * Abstract Runnable base with a public no-argument constructor; concrete subclasses must provide
 * run().
 */
package unnamed;

public abstract class AbstractTask implements Runnable {
  public AbstractTask() {}
}

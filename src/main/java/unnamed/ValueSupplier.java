/*
 * Callback that reads the holder's value through ValueHolder.getValue on every get.
 */
package unnamed;

public class ValueSupplier implements Callback {
  public final ValueHolder holder;

  public ValueSupplier(ValueHolder valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public Object get() {
    return ValueHolder.getValue(this.holder);
  }
}

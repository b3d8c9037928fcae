/*
 * Wraps a ValueSupplier at most once: an instance of either wrapper type returns unchanged, a
 * Serializable supplier gets SerializableWrappedSupplier, and any other, null included, gets
 * WrappedSupplier.
 */
package unnamed;

import java.io.Serializable;

public abstract class WrapperFactory {
  public static ValueSupplier ensureWrapped(ValueSupplier supplier) {
    if (supplier instanceof WrappedSupplier) {
      return supplier;
    } else {
      if (supplier instanceof SerializableWrappedSupplier) {
        return supplier;
      } else if (supplier instanceof Serializable) {
        return new SerializableWrappedSupplier(supplier);
      } else {
        return new WrappedSupplier(supplier);
      }
    }
  }
}

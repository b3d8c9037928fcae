/*
 * Adapts a SourceFactory to the Factory interface by forwarding each create call to the wrapped
 * delegate.
 */
package unnamed;

public final class DelegatingSupplier implements Factory {

  public final SourceFactory delegate;

  public DelegatingSupplier(SourceFactory delegate) {
    this.delegate = delegate;
  }

  public static DelegatingSupplier wrap(SourceFactory delegate) {
    return new DelegatingSupplier(delegate);
  }

  @Override
  public final Object create() {
    return this.delegate.create();
  }

}

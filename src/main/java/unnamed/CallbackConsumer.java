package unnamed;

/**
 * Invokes each CallbackListener it is given with the stored params.
 */
public final class CallbackConsumer implements EventEmitter {
  public final SignalsParams listener;

  public CallbackConsumer(SignalsParams listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Object value) {
    // A value that is not a CallbackListener throws ClassCastException, and null throws
    // NullPointerException.
    CallbackListener parsed = (CallbackListener) value;
    parsed.onSignals(listener);
  }
}

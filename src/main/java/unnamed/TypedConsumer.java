/*
 * Consumer that ignores its constructor arguments and casts each value to Payload, throwing
 * ClassCastException for any other non-null type.
 */
package unnamed;

public final class TypedConsumer implements Consumer {

  public TypedConsumer(Source source, Target target) {}

  @Override
  public final void accept(Object value) {
    Payload payload = (Payload) value;
  }
}

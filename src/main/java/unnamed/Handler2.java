/*
 * Callback interface with one method that receives a Payload to handle.
 */
package unnamed;

public interface Handler2 {

  void handle(Payload payload);
}

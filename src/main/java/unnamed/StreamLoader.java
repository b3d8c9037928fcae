/*
 * Contract for opening an input stream that answers a StreamRequest.
 */
package unnamed;

import java.io.InputStream;

public interface StreamLoader {
   InputStream openStream(StreamRequest request);
}

/*
 * Consumer that takes items as List batches and can be closed.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface BatchSink {
    void close() throws IOException;

    void onBatch(List batch);
}

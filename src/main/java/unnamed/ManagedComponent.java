/*
 * Base for a Closeable whose close delegates to the component from getComponent; its Builder takes
 * a Context and builds an instance.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public abstract class ManagedComponent implements Closeable {
    public abstract ClosableComponent getComponent();

    public abstract ComponentSettings getSettings();

    @Override
    public void close() throws IOException {
        this.getComponent().close();
    }

    public static interface Builder {
        public Builder withContext(Context context);

        public ManagedComponent build();
    }
}

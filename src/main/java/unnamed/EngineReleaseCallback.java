/*
 * Rejects a null holder at construction. On release, it logs and then releases the reference held
 * by the stored engine holder. The passed object is cast to EngineReference, so any other type
 * throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

/**
 * Release callback for engines.
 */
public final class EngineReleaseCallback implements ReleaseListener {
    public final EngineHolder engine;

    public EngineReleaseCallback(EngineHolder engine)
    {
        Objects.requireNonNull(engine);
        this.engine = engine;
    }

    @Override
    public final void release(Object object)
    {
        EngineReference reference = (EngineReference) object;
        Log2.log("Releasing engine reference.");
        this.engine.getReference().release();
    }
}

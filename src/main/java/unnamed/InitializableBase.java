/*
 * Component base that keeps a one-time initialization flag and reports to its registry. The
 * constructor registers the component, and either initialize path marks it initialized in the
 * registry. Subclasses supply checkReady() and may override onInitialize(); checkInitialized()
 * guards later use.
 */
package unnamed;

public abstract class InitializableBase extends ComponentBase
{
    public boolean initialized;

    public InitializableBase(final ComponentRegistry componentRegistry) {
        super(componentRegistry);
        // Registration runs in the base constructor, before any subclass constructor body.
        this.registry.registerComponent();
    }

    public void onInitialize() {
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void checkInitialized() {
        if (this.isInitialized()) {
            return;
        }
        throw new IllegalStateException("Not initialized");
    }

    // Completes initialization only when checkReady() returns false
    public final void initialize() {
        if (!this.initialized) {
            if (!this.checkReady()) {
                this.registry.markComponentInitialized();
                this.initialized = true;
            }
            // When checkReady() returns true, the call returns quietly and initialized stays
            // false, so a later initialize() may try again.
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initializeForced() {
        if (!this.initialized) {
            // Unlike initialize(), this path skips checkReady() and runs the onInitialize() hook
            // before the registry is marked.
            this.onInitialize();
            this.registry.markComponentInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean checkReady();
}

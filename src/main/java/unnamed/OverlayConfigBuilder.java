/*
 * Builder for OverlayConfig seeded with its default instance. Each setter calls t() before writing
 * to the message held in y, then returns this for chaining.
 */
package unnamed;

public final class OverlayConfigBuilder extends w0h implements i2h {

    public OverlayConfigBuilder() {
        super(OverlayConfig.getDefaultInstance());
    }

    /**
     * The array argument is ignored; it delegates to the no-argument constructor.
     */
    public OverlayConfigBuilder(byte[] arr) {
        this();
    }

    public OverlayConfigBuilder setPrimary(Layer layer) {
        t();
        ((OverlayConfig) y).setLayer(layer);
        return this;
    }

    public OverlayConfigBuilder setSecondary(Theme theme) {
        t();
        ((OverlayConfig) y).setTheme(theme);
        return this;
    }
}

/*
 * Callback whose run returns Host.read applied to the host given at construction.
 */
package unnamed;

public class HostValueSupplier implements Callback {
    public final Host host;

    public HostValueSupplier(Host host) {
        this.host = host;
    }

    @Override
    public Object run() {
        return Host.read(host);
    }
}

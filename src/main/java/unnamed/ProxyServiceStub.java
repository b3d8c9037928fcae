/*
 * Passes ProxyMessage's default instance to vgi; the marker is unused.
 */
package unnamed;

public final class ProxyServiceStub extends vgi implements mli {

    public ProxyServiceStub(AccessMarker marker) {
        super(ProxyMessage.getDefaultInstance());
    }
}

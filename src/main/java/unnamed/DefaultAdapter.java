/*
 * Request built on the default factory instance; the byte-array constructor ignores its argument.
 */
package unnamed;

public final class DefaultAdapter extends BaseRequest implements RequestMarker {

    public DefaultAdapter(byte[] unused) {
        this();
    }

    public DefaultAdapter() {
        super(BaseRequestFactory.getDefaultInstance());
    }
}

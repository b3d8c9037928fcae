/*
 * Request whose constructor ignores its byte array and always passes the RequestProto default
 * instance to BaseRequest.
 */
package unnamed;

public final class DefaultRequest extends BaseRequest implements RequestMarker {
	public DefaultRequest(byte[] source) {
		super(RequestProto.defaultInstance());
	}
}

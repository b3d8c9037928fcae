package unnamed;

/**
 * Thrown when we get a throttled response from the fetch API.
 */
public class ThrottledFetchException extends FetchException {

  public final long retryAfterMillis;

  public ThrottledFetchException(long retryAfterMillis) {
      this("Fetch was throttled.", retryAfterMillis);
  }

  public ThrottledFetchException(String message, long retryAfterMillis) {
    super(message);
    this.retryAfterMillis = retryAfterMillis;
  }

}

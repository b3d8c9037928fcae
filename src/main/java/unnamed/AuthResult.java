/*
 * Abstract value holding a status, a token and an expiry time, created through a Builder;
 * builder() returns one with the expiry already set to 0.
 */
package unnamed;

public abstract class AuthResult {

  public enum Status {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
  }

  public abstract Status status();

  public abstract String token();

  public abstract long expiresAt();

  public static Builder builder() {
    return new AuthResultValue.Builder().setExpiresAt(0L);
  }

  public abstract static class Builder {
    public abstract Builder setStatus(Status status);

    public abstract Builder setToken(String str);

    public abstract Builder setExpiresAt(long j);

    public abstract AuthResult build();
  }
}

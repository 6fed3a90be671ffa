/*
 * Declares the read-only shape of a token result: a token string, an expiry timestamp and a
 * response code limited to three values. AutoValue generates the implementation, and builder()
 * hands out its generated Builder.
 */
package d.c.d.p.n;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TokenResult {
  public enum ResponseCode {
    OK,

    BAD_CONFIG,

    AUTH_ERROR;
  }

  /**
   * The builder's long property starts at 0, so callers need not set it.
   */
  public static Builder builder() {
    Builder builder = new AutoValue_TokenResult.Builder();
    builder.setTokenExpirationTimestamp(0L);
    return builder;
  }
  
  public abstract String getToken();
  public abstract long getTokenExpirationTimestamp();
  public abstract ResponseCode getResponseCode();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setTokenExpirationTimestamp(long value);
    public abstract Builder setToken(String value);
    public abstract Builder setResponseCode(ResponseCode value);
    public abstract TokenResult build();
  }
}

/*
 * Holds a token, its expiry timestamp and a response code, and gives them value semantics: equals
 * compares against any TokenResult through its getters, and hashCode mixes the same three values,
 * so equal results hash alike. The nested Builder collects values through chained setters, and
 * build() passes them straight to the private constructor. Nothing here checks for null, so a
 * missing token or code stays null, and Objects.equals and Objects.hashCode cope with that.
 */
package d.c.d.p.n;

import java.util.Objects;

/**
 * The immutable implementation of the value class TokenResult, with its builder.
 */
final class AutoValue_TokenResult extends TokenResult {

    private final String token;
    private final long tokenExpirationTimestamp;
    private final TokenResult.ResponseCode responseCode;

    private AutoValue_TokenResult(String token, long tokenExpirationTimestamp,
            TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    @Override
    public TokenResult.ResponseCode getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "TokenResult{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp
                + ", responseCode=" + responseCode + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Tests against the abstract type, so any TokenResult implementation with equal getter
        // values counts as equal, not only this class.
        if (!(o instanceof TokenResult)) {
            return false;
        }
        TokenResult that = (TokenResult) o;
        return Objects.equals(token, that.getToken())
                && tokenExpirationTimestamp == that.getTokenExpirationTimestamp()
                && Objects.equals(responseCode, that.getResponseCode());
    }

    @Override
    public int hashCode() {
        // Each step xors in one value and then multiplies, so the result depends on the order of
        // the three values.
        int h = 1000003;
        h ^= Objects.hashCode(token);
        h *= 1000003;
        // Folds the long into an int by xoring its high and low halves, as Long.hashCode does: a
        // timestamp of 0x100000002 gives 1 ^ 2 = 3.
        h ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
        h *= 1000003;
        h ^= Objects.hashCode(responseCode);
        return h;
    }

    /**
     * Unset fields stay null, or 0 for the timestamp. Each build() call makes a new instance from
     * the current values, so one builder can be reused.
     */
    static final class Builder extends TokenResult.Builder {

        private String token;
        private long tokenExpirationTimestamp;
        private TokenResult.ResponseCode responseCode;

        @Override
        public TokenResult.Builder setTokenExpirationTimestamp(long value) {
            this.tokenExpirationTimestamp = value;
            return this;
        }

        @Override
        public TokenResult.Builder setToken(String value) {
            this.token = value;
            return this;
        }

        @Override
        public TokenResult.Builder setResponseCode(TokenResult.ResponseCode value) {
            this.responseCode = value;
            return this;
        }

        @Override
        public TokenResult build() {
            return new AutoValue_TokenResult(token, tokenExpirationTimestamp, responseCode);
        }
    }
}

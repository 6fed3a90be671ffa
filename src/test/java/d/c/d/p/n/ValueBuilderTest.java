/*
 * Checks that TokenResult's builder fills unset fields with defaults (0 for the expiration
 * timestamp, null for token and response code), that two builds with the same values are equal and
 * have equal hash codes, and that fields set on their own come back unchanged.
 */
package d.c.d.p.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueBuilderTest {

    @Test
    public void builderDefaultsTheLongToZeroAndBuildsTheValue() {
        TokenResult value = TokenResult.builder().build();
        assertEquals(0L, value.getTokenExpirationTimestamp());
        assertNull(value.getToken());
        assertNull(value.getResponseCode());
        // 5,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so if the timestamp were
        // narrowed to int anywhere, the next assertion would fail.
        TokenResult set = TokenResult.builder().setTokenExpirationTimestamp(5_000_000_000L).build();
        assertEquals(5_000_000_000L, set.getTokenExpirationTimestamp());
        assertEquals(set, TokenResult.builder().setTokenExpirationTimestamp(5_000_000_000L).build());
        assertEquals(set.hashCode(),
                TokenResult.builder().setTokenExpirationTimestamp(5_000_000_000L).build().hashCode());
        assertNotEquals(set, value);
        TokenResult full = TokenResult.builder().setToken("token")
                .setResponseCode(TokenResult.ResponseCode.AUTH_ERROR).build();
        assertEquals("token", full.getToken());
        assertEquals(TokenResult.ResponseCode.AUTH_ERROR, full.getResponseCode());
        assertEquals(0L, full.getTokenExpirationTimestamp());
    }
}

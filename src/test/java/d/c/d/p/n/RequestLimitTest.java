/*
 * Checks RequestLimiter's waiting rules against the clock from Utils. After each status code it
 * sets nextRequestTime, and isRequestAllowed answers by comparing the current time with it. Time
 * bounds are read before and after each call, so the checks hold whatever the clock reads in
 * between. A 429 or 5xx waits 2 to the power of the failure count in milliseconds plus under a
 * second of jitter, and server errors stop at a fixed cap. Other failures wait the configuration
 * delay, while 2xx, 401 and 404 clear both the wait and the count.
 */
package d.c.d.p.n;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.c.d.p.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLimitTest {

    private final Utils clock = Utils.getInstance();

    @Test
    public void a429IsRefusedUntilItsDelayHasPassed() throws Exception {
        RequestLimiter limiter = new RequestLimiter();
        assertTrue(limiter.isRequestAllowed());
        long before = clock.currentTimeInMillis();
        limiter.setNextRequestTime(429);
        long after = clock.currentTimeInMillis();
        // 2^1 ms plus up to 999 ms of jitter.
        assertTrue(limiter.nextRequestTime >= before + 2
                && limiter.nextRequestTime <= after + 1001);
        // Refused while the clock has not passed nextRequestTime.
        boolean allowed = limiter.isRequestAllowed();
        // The check may pass only if the clock had already moved beyond nextRequestTime, so a slow
        // run does not fail it.
        assertTrue(!allowed || clock.currentTimeInMillis() > limiter.nextRequestTime);
        // Sleeps until 2 ms past nextRequestTime, after which a request must be allowed again.
        Thread.sleep(Math.max(0, limiter.nextRequestTime - clock.currentTimeInMillis() + 2));
        assertTrue(limiter.isRequestAllowed());
    }

    @Test
    public void serverErrorsBackOffExponentiallyUpToThirtyMinutes() {
        RequestLimiter limiter = new RequestLimiter();
        long before = clock.currentTimeInMillis();
        // Eleven failures alternating 500 and 599 give a wait of at least 2^11 = 2048 ms, so both
        // ends of the 5xx range count alike.
        for (int i = 0; i < 11; i++) {
            limiter.setNextRequestTime(i % 2 == 0 ? 500 : 599);
        }
        long after = clock.currentTimeInMillis();
        assertTrue(limiter.nextRequestTime >= before + 2048
                && limiter.nextRequestTime <= after + 2048 + 999);
        assertFalse(limiter.isRequestAllowed());
        // Ten more 503s raise the exponent to 21; the bounds then demand exactly the server cap,
        // with no jitter added.
        for (int i = 0; i < 10; i++) {
            limiter.setNextRequestTime(503);
        }
        after = clock.currentTimeInMillis();
        long serverDelay = RequestLimiter.MAXIMUM_BACKOFF_DURATION_FOR_SERVER_ERRORS;
        assertTrue(limiter.nextRequestTime >= before + serverDelay
                && limiter.nextRequestTime <= after + serverDelay);
    }

    @Test
    public void otherFailuresWaitADayAndOnly2xx401And404AllowAgain() {
        long configurationDelay = RequestLimiter.MAXIMUM_BACKOFF_DURATION_FOR_CONFIGURATION_ERRORS;
        // 3xx, 400, 403 and codes outside 200 to 599 all wait the configuration delay, with no
        // jitter, on a fresh limiter.
        for (int failure : new int[] {300, 400, 403, 600, 199}) {
            RequestLimiter limiter = new RequestLimiter();
            long before = clock.currentTimeInMillis();
            limiter.setNextRequestTime(failure);
            long after = clock.currentTimeInMillis();
            assertTrue("status " + failure,
                    limiter.nextRequestTime >= before + configurationDelay
                            && limiter.nextRequestTime <= after + configurationDelay);
            assertFalse(limiter.isRequestAllowed());
        }
        for (int reset : new int[] {200, 299, 401, 404}) {
            RequestLimiter limiter = new RequestLimiter();
            // A server error and then a configuration error build up a wait before each reset code
            // is tried.
            limiter.setNextRequestTime(500);
            limiter.setNextRequestTime(400);
            limiter.setNextRequestTime(reset);
            assertTrue("status " + reset, limiter.isRequestAllowed());
            // A 429 right after the reset waits at most 2 ms plus jitter, so the reset also
            // cleared the failure count.
            limiter.setNextRequestTime(429);
            assertTrue("status " + reset,
                    limiter.nextRequestTime <= clock.currentTimeInMillis() + 1001);
        }
    }
}

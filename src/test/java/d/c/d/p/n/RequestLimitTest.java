package d.c.d.p.n;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import d.c.d.p.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLimitTest {

    private final k clock = k.c();

    @Test
    public void a429IsRefusedUntilItsDelayHasPassed() throws Exception {
        e_2 limiter = new e_2();
        assertTrue(limiter.a());
        long before = clock.a();
        limiter.b(429);
        long after = clock.a();
        // 2^1 ms plus up to 999 ms of jitter.
        assertTrue(limiter.b >= before + 2 && limiter.b <= after + 1001);
        // Refused while the clock has not passed b.
        boolean allowed = limiter.a();
        assertTrue(!allowed || clock.a() > limiter.b);
        Thread.sleep(Math.max(0, limiter.b - clock.a() + 2));
        assertTrue(limiter.a());
    }

    @Test
    public void serverErrorsBackOffExponentiallyUpToThirtyMinutes() {
        e_2 limiter = new e_2();
        long before = clock.a();
        for (int i = 0; i < 11; i++) {
            limiter.b(i % 2 == 0 ? 500 : 599);
        }
        long after = clock.a();
        assertTrue(limiter.b >= before + 2048 && limiter.b <= after + 2048 + 999);
        assertFalse(limiter.a());
        for (int i = 0; i < 10; i++) {
            limiter.b(503);
        }
        after = clock.a();
        assertTrue(limiter.b >= before + e_2.e && limiter.b <= after + e_2.e);
    }

    @Test
    public void otherFailuresWaitADayAndOnly2xx401And404AllowAgain() {
        for (int failure : new int[] {300, 400, 403, 600, 199}) {
            e_2 limiter = new e_2();
            long before = clock.a();
            limiter.b(failure);
            long after = clock.a();
            assertTrue("status " + failure,
                    limiter.b >= before + e_2.d_4 && limiter.b <= after + e_2.d_4);
            assertFalse(limiter.a());
        }
        for (int reset : new int[] {200, 299, 401, 404}) {
            e_2 limiter = new e_2();
            limiter.b(500);
            limiter.b(400);
            limiter.b(reset);
            assertTrue("status " + reset, limiter.a());
            limiter.b(429);
            assertTrue("status " + reset, limiter.b <= clock.a() + 1001);
        }
    }
}

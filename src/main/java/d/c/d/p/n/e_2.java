package d.c.d.p.n;

import d.c.d.p.k;

import java.util.concurrent.TimeUnit;

/**
 * Tracks consecutive failed responses and the earliest time at which the next attempt may be made.
 */
public class e_2 {
  /**
   * Delay used for any failing status other than 429 and 5xx.
   */
  public static final long d_4 = TimeUnit.HOURS.toMillis(24);
  public static final long e = TimeUnit.MINUTES.toMillis(30);

  public final k a = k.c();

  /**
   * Earliest time, on a.a()'s clock, at which another attempt is allowed.
   */
  public long b;
  /**
   * Consecutive failures; only 2xx, 401 and 404 reset it.
   */
  public int c;

  public synchronized void b(int statusCode) {
    if ((statusCode >= 200 && statusCode < 300) || statusCode == 401 || statusCode == 404) {
      synchronized (this) {
        // 2xx, 401 and 404 reset the failure count.
        c = 0;
      }
    } else {
      long delay;
      synchronized (this) {
        c++;
        // New error. Select a delay based on the type of error.
        if (statusCode == 429 || (statusCode >= 500 && statusCode < 600)) {
          // 429/5xx: exponential delay with random jitter, capped at 30 minutes.
          delay = (long) Math.min(Math.pow(2, c) + ((long) (Math.random() * 1000)), e);
        } else {
          delay = d_4;
        }
      }

      // Written outside the inner block but still under the method's lock.
      b = a.a() + delay;
    }
  }

  public synchronized boolean a() {
    // With no failures b is ignored, so a value left from before a reset never blocks.
    return c == 0 || a.a() > b;
  }
}

package d.c.d.p.n;

import d.c.d.p.Utils;

import java.util.concurrent.TimeUnit;

/**
 * Tracks consecutive failed responses and the earliest time at which the next attempt may be made.
 */
public class RequestLimiter {
  /**
   * Delay used for any failing status other than 429 and 5xx.
   */
  public static final long MAXIMUM_BACKOFF_DURATION_FOR_CONFIGURATION_ERRORS = TimeUnit.HOURS.toMillis(24);
  public static final long MAXIMUM_BACKOFF_DURATION_FOR_SERVER_ERRORS = TimeUnit.MINUTES.toMillis(30);

  public final Utils utils = Utils.getInstance();

  /**
   * Earliest time, on utils.currentTimeInMillis()'s clock, at which another attempt is allowed.
   */
  public long nextRequestTime;
  /**
   * Consecutive failures; only 2xx, 401 and 404 reset it.
   */
  public int attemptCount;

  public synchronized void setNextRequestTime(int responseCode) {
    if ((responseCode >= 200 && responseCode < 300) || responseCode == 401 || responseCode == 404) {
      synchronized (this) {
        // 2xx, 401 and 404 reset the failure count.
        attemptCount = 0;
      }
    } else {
      long delay;
      synchronized (this) {
        attemptCount++;
        // New error. Select a delay based on the type of error.
        if (responseCode == 429 || (responseCode >= 500 && responseCode < 600)) {
          // 429/5xx: exponential delay with random jitter, capped at 30 minutes.
          delay = (long) Math.min(Math.pow(2, attemptCount) + ((long) (Math.random() * 1000)),
              MAXIMUM_BACKOFF_DURATION_FOR_SERVER_ERRORS);
        } else {
          delay = MAXIMUM_BACKOFF_DURATION_FOR_CONFIGURATION_ERRORS;
        }
      }

      // Written outside the inner block but still under the method's lock.
      nextRequestTime = utils.currentTimeInMillis() + delay;
    }
  }

  public synchronized boolean isRequestAllowed() {
    // With no failures nextRequestTime is ignored, so a value left from before a reset never blocks.
    return attemptCount == 0 || utils.currentTimeInMillis() > nextRequestTime;
  }
}

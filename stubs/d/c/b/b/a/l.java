package d.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's interstitial ad. No ad service is reachable here, so a load never
 * completes, a() always answers that no ad is loaded, and its listener is never called.
 */
public class l {

    public l(Context context) {
    }

    /**
     * Sets the ad unit.
     */
    public void d(String adUnitId) {
    }

    /**
     * Load: there is no ad service, so no ad arrives.
     */
    public void b(e_2 request) {
    }

    /**
     * Sets the listener.
     */
    public void c(c_2 listener) {
    }

    /**
     * Is an ad loaded.
     */
    public boolean a() {
        return false;
    }

    /**
     * Show: only reached with a loaded ad, which never happens here.
     */
    public void f() {
    }
}

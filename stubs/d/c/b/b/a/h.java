package d.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import d.c.b.b.e.a.vm2;

/**
 * Stand-in for the ads SDK's banner view. No ad service is reachable here: it takes the unit, size
 * and request it is given and never loads or shows an ad, so it stays an empty view in its
 * container, where it takes no room.
 */
public class h extends FrameLayout {

    /**
     * The video controller of the ad shown, which the mediation adapter reads.
     */
    public final vm2 a_4 = new vm2();

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    /**
     * Load: there is no ad service, so no ad arrives.
     */
    public void b(e_2 request) {
    }

    /**
     * Destroy.
     */
    public void a() {
    }

    /**
     * Pause.
     */
    public void c() {
    }

    /**
     * Resume.
     */
    public void d() {
    }
}

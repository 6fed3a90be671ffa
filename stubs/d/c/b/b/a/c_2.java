package d.c.b.b.a;

/**
 * Stand-in for the ads SDK's ad listener: every event does nothing unless overridden.
 */
public abstract class c_2 {

    /**
     * The ad failed to load.
     */
    public void s(m error) {
    }

    /**
     * The ad was closed.
     */
    public void y() {
    }

    public void C() {
    }

    public void e() {
    }

    public void j() {
    }

    public void w() {
    }
}

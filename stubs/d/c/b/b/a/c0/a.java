package d.c.b.b.a.c0;

/**
 * Stand-in for the ads SDK's ad metadata listener.
 */
public abstract class a {

    /**
     * The ad's metadata changed.
     */
    public abstract void u();
}

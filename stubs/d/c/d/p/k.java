package d.c.d.p;

/**
 * Stand-in for the Firebase installations utility: one shared instance and the current time.
 */
public class k {

    private static final k INSTANCE = new k();

    public static k c() {
        return INSTANCE;
    }

    /**
     * The current time in milliseconds.
     */
    public long a() {
        return System.currentTimeMillis();
    }
}

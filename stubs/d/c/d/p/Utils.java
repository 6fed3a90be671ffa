package d.c.d.p;

/**
 * Stand-in for the Firebase installations utility: one shared instance and the current time.
 */
public class Utils {

    private static final Utils INSTANCE = new Utils();

    public static Utils getInstance() {
        return INSTANCE;
    }

    /**
     * The current time in milliseconds.
     */
    public long currentTimeInMillis() {
        return System.currentTimeMillis();
    }
}

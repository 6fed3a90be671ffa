package d.c.b.b.a.w;

import android.util.Log;

/**
 * Stand-in for the ads SDK's log helpers, writing to the Android log.
 */
public class a {

    private static final String TAG = "Ads";

    public static void C2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void R2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void h(String message) {
        Log.d(TAG, message);
    }

    public static void N2(String message) {
        Log.i(TAG, message);
    }
}

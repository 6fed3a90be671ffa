package d.c.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Play services object wrapper: an interface over a binder.
 */
public interface a extends IInterface {

    final class a_2 {

        /**
         * Wraps the binder, or gives null for a null binder.
         */
        public static a P0(IBinder binder) {
            return binder == null ? null : () -> binder;
        }
    }
}

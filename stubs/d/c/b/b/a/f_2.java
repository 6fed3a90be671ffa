package d.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's banner size: a banner as wide as the given width in dp.
 */
public class f_2 {

    public final int widthDp;

    private f_2(int widthDp) {
        this.widthDp = widthDp;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}

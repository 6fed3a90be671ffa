package c.r.v;

import android.content.Context;

import d.c.b.b.a.x.c_2;

/**
 * Stand-in for the ads SDK's initializer. There is no ad service to start, so it does nothing.
 */
public class d_2 {

    public static void g(Context context, c_2 listener) {
    }
}

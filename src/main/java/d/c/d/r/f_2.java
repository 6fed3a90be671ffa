package d.c.d.r;

import android.content.Context;

import d.c.d.k.d0;

public final class f_2 implements d.c.d.k.g {

  public final String a;
  public final g b;

  public f_2(String a, g b) {
    this.a = a;
    this.b = b;
  }

  /**
   * Pairs the stored name with the value b computes from the container's Context.
   */
  @Override
  public Object a(d.c.d.k.e_2 container) {
    String name = this.a;
    Context context = (Context) ((d0) container).a(Context.class);
    String value = b.a(context);
    return new a(name, value);
  }
}

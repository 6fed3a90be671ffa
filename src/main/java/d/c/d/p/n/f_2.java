package d.c.d.p.n;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class f_2 {
  public enum b_2 {
    OK,

    BAD_CONFIG,

    AUTH_ERROR;
  }

  /**
   * The builder's long property starts at 0, so callers need not set it.
   */
  public static a a() {
    a builder = new d.c.d.p.n.b_2.b_3();
    builder.b(0L);
    return builder;
  }
  
  public abstract String c();
  public abstract long d();
  public abstract b_2 b();

  @AutoValue.Builder
  public abstract static class a {
    public abstract a b(long value);
    public abstract a c(String value);
    public abstract a b(b_2 value);
    public abstract f_2 a();
  }
}

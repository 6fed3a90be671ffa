package d.c.d.p.n;

import java.util.Objects;

/**
 * The immutable implementation of the value class f_2, with its builder b_3. Inside this class the
 * simple name b_2 is f_2's nested enum, so the class itself is named in full.
 */
final class b_2 extends f_2 {

    private final String c;
    private final long d;
    private final f_2.b_2 b;

    private b_2(String c, long d, f_2.b_2 b) {
        this.c = c;
        this.d = d;
        this.b = b;
    }

    @Override
    public String c() {
        return c;
    }

    @Override
    public long d() {
        return d;
    }

    @Override
    public f_2.b_2 b() {
        return b;
    }

    @Override
    public String toString() {
        return "f_2{c=" + c + ", d=" + d + ", b=" + b + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof f_2)) {
            return false;
        }
        f_2 that = (f_2) o;
        return Objects.equals(c, that.c()) && d == that.d() && Objects.equals(b, that.b());
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= Objects.hashCode(c);
        h *= 1000003;
        h ^= (int) ((d >>> 32) ^ d);
        h *= 1000003;
        h ^= Objects.hashCode(b);
        return h;
    }

    static final class b_3 extends f_2.a {

        private String c;
        private long d;
        private f_2.b_2 b;

        @Override
        public f_2.a b(long value) {
            this.d = value;
            return this;
        }

        @Override
        public f_2.a c(String value) {
            this.c = value;
            return this;
        }

        @Override
        public f_2.a b(f_2.b_2 value) {
            this.b = value;
            return this;
        }

        @Override
        public f_2 a() {
            return new d.c.d.p.n.b_2(c, d, b);
        }
    }
}

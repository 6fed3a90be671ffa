package c.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for the base of a versioned parcel: the three caches it shares with the parcels it
 * makes, and the field operations a subclass gives.
 */
public abstract class a {

    public final ArrayMap<String, Method> a_4;
    public final ArrayMap<String, Method> b;
    public final ArrayMap<String, Class> c;

    public a(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
             ArrayMap<String, Class> classMap) {
        this.a_4 = writeMethods;
        this.b = readMethods;
        this.c = classMap;
    }

    /**
     * Closes the field being written.
     */
    public abstract void a();

    /**
     * A parcel over the current field.
     */
    public abstract a b();

    public abstract boolean f();

    public abstract byte[] g();

    public abstract CharSequence h();

    /**
     * Moves to the field with that id; false when there is none.
     */
    public abstract boolean i(int field);

    public abstract int j();

    public abstract <T extends Parcelable> T l();

    public abstract String n();

    /**
     * Opens a field with that id for writing.
     */
    public abstract void p(int field);

    public abstract void q(boolean value);

    public abstract void r(byte[] value);

    public abstract void s(CharSequence value);

    public abstract void t(int value);

    public abstract void u(Parcelable value);

    public abstract void v(String value);
}

package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel. Each field is a size int, then a field id int, then the
 * payload. Reading stops at offset g.
 */
public class b_2 extends a {

    public final Parcel e;
    public final String h;

    public final int f;
    public final int g;

    public int j = 0;
    public int k = -1;

    public int i = -1;

    public final SparseIntArray d_4 = new SparseIntArray();

    /**
     * Covers the parcel from its current position to its data size, with an empty prefix and fresh
     * method and class maps.
     */
    public b_2(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public b_2(Parcel target, int startPos, int endPos, String prefix,
                        ArrayMap<String, Method> writeMethods,
                        ArrayMap<String, Method> readMethods,
                        ArrayMap<String, Class> classMap) {
        super(writeMethods, readMethods, classMap);
        this.e = target;
        this.f = startPos;
        this.g = endPos;
        j = startPos;

        this.h = prefix;
    }

    @Override
    public void p(int field) {
        // Patches the size of the field still open before i is replaced by the new field.
        a();
        i = field;
        d_4.put(field, e.dataPosition());
        // Write tmp value for size
        e.writeInt(0);
        e.writeInt(field);
    }

    /**
     * Size counts from the header start, so it includes both header ints. A field at 100 with a
     * 4-byte payload ends at 112 and stores 12. Does nothing before the first p(), while i is -1.
     */
    @Override
    public void a() {
        if (i < 0) {
            return;
        }

        int curPos = e.dataPosition();

        int start = d_4.get(i);
        int size = curPos - start;

        e.setDataPosition(start);
        e.writeInt(size);

        e.setDataPosition(curPos);
    }

    @Override
    public a b() {
        // The child reads to the end of the current field, or to g if no field has been read yet.
        return new b_2(e, e.dataPosition(),
                j == f ? g : j,
                h + "  ",
                a_4, b, c);
    }

    @Override
    public void q(boolean v) {
        e.writeInt(v ? 1 : 0);
    }

    @Override
    public void t(int v) {
        e.writeInt(v);
    }

    @Override
    public void v(String v) {
        e.writeString(v);
    }

    @Override
    public void r(byte[] val) {
        // Null is written as length -1, which g() reads back as null. The leading length lets g()
        // size the array before readByteArray.
        if (val == null) {
            e.writeInt(-1);
        } else {
            e.writeInt(val.length);
            e.writeByteArray(val);
        }
    }

    @Override
    public void u(Parcelable val) {
        e.writeParcelable(val, 0);
    }

    @Override
    public void s(CharSequence c) {
        TextUtils.writeToParcel(c, e, 0);
    }

    @Override
    public boolean f() {
        // Any nonzero int reads as true.
        return e.readInt() != 0;
    }

    @Override
    public int j() {
        return e.readInt();
    }

    @Override
    public String n() {
        return e.readString();
    }

    @Override
    public byte[] g() {
        int byteSize = e.readInt();
        if (byteSize < 0) {
            return null;
        } else {
            byte[] res = new byte[byteSize];
            e.readByteArray(res);
            return res;
        }
    }

    @Override
    public <T extends Parcelable> T l() {
        return e.readParcelable(b_2.class.getClassLoader());
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(e);
    }

    /**
     * Skips whole fields until id field is found, leaving the parcel at that field's payload. Ids
     * compare as decimal strings, so 10 sorts before 9. Fields must be written in that order, or
     * the search stops too early.
     */
    @Override
    public boolean i(int field) {
        while (j < g) {
            if (k == field) {
                return true;
            } else if (String.valueOf(k).compareTo(String.valueOf(field)) > 0) {
                return false;
            } else {
                // Skip to next field
                e.setDataPosition(j);

                int fieldSize = e.readInt();
                k = e.readInt();

                j += fieldSize;
            }

        }

        return k == field;
    }
}

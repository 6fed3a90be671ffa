package c.z;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Reads and writes fields in a Parcel. Each field is a size int, then a field id int, then the
 * payload. Reading stops at offset end.
 */
public class VersionedParcelParcel extends VersionedParcel {

    public final Parcel parcel;
    public final String prefix;

    public final int offset;
    public final int end;

    public int nextRead = 0;
    public int fieldId = -1;

    public int currentField = -1;

    public final SparseIntArray positionLookup = new SparseIntArray();

    /**
     * Covers the parcel from its current position to its data size, with an empty prefix and fresh
     * method and class maps.
     */
    public VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public VersionedParcelParcel(Parcel target, int startPos, int endPos, String prefix,
                        ArrayMap<String, Method> writeMethods,
                        ArrayMap<String, Method> readMethods,
                        ArrayMap<String, Class> classMap) {
        super(writeMethods, readMethods, classMap);
        this.parcel = target;
        this.offset = startPos;
        this.end = endPos;
        nextRead = startPos;

        this.prefix = prefix;
    }

    @Override
    public void setOutputField(int field) {
        // Patches the size of the field still open before currentField is replaced by the new
        // field.
        closeField();
        currentField = field;
        positionLookup.put(field, parcel.dataPosition());
        // Write tmp value for size
        parcel.writeInt(0);
        parcel.writeInt(field);
    }

    /**
     * Size counts from the header start, so it includes both header ints. A field at 100 with a
     * 4-byte payload ends at 112 and stores 12. Does nothing before the first
     * setOutputField(), while currentField is -1.
     */
    @Override
    public void closeField() {
        if (currentField < 0) {
            return;
        }

        int curPos = parcel.dataPosition();

        int start = positionLookup.get(currentField);
        int size = curPos - start;

        parcel.setDataPosition(start);
        parcel.writeInt(size);

        parcel.setDataPosition(curPos);
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child reads to the end of the current field, or to end if no field has been read yet.
        return new VersionedParcelParcel(parcel, parcel.dataPosition(),
                nextRead == offset ? end : nextRead,
                prefix + "  ",
                writeMethods, readMethods, classMap);
    }

    @Override
    public void writeBoolean(boolean v) {
        parcel.writeInt(v ? 1 : 0);
    }

    @Override
    public void writeInt(int v) {
        parcel.writeInt(v);
    }

    @Override
    public void writeString(String v) {
        parcel.writeString(v);
    }

    @Override
    public void writeByteArray(byte[] val) {
        // Null is written as length -1, which readByteArray() reads back as null. The leading length
        // lets readByteArray() size the array before Parcel.readByteArray.
        if (val == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        }
    }

    @Override
    public void writeParcelable(Parcelable val) {
        parcel.writeParcelable(val, 0);
    }

    @Override
    public void writeCharSequence(CharSequence c) {
        TextUtils.writeToParcel(c, parcel, 0);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public byte[] readByteArray() {
        int byteSize = parcel.readInt();
        if (byteSize < 0) {
            return null;
        } else {
            byte[] res = new byte[byteSize];
            parcel.readByteArray(res);
            return res;
        }
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(VersionedParcelParcel.class.getClassLoader());
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    /**
     * Skips whole fields until id field is found, leaving the parcel at that field's payload. Ids
     * compare as decimal strings, so 10 sorts before 9. Fields must be written in that order, or
     * the search stops too early.
     */
    @Override
    public boolean readField(int field) {
        while (nextRead < end) {
            if (fieldId == field) {
                return true;
            } else if (String.valueOf(fieldId).compareTo(String.valueOf(field)) > 0) {
                return false;
            } else {
                // Skip to next field
                parcel.setDataPosition(nextRead);

                int fieldSize = parcel.readInt();
                fieldId = parcel.readInt();

                nextRead += fieldSize;
            }

        }

        return fieldId == field;
    }
}

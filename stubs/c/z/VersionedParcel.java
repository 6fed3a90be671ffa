package c.z;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Stand-in for the base of a versioned parcel: the three caches it shares with the parcels it
 * makes, and the field operations a subclass gives.
 */
public abstract class VersionedParcel {

    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classMap;

    public VersionedParcel(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
             ArrayMap<String, Class> classMap) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classMap = classMap;
    }

    /**
     * Closes the field being written.
     */
    public abstract void closeField();

    /**
     * A parcel over the current field.
     */
    public abstract VersionedParcel createSubParcel();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    /**
     * Moves to the field with that id; false when there is none.
     */
    public abstract boolean readField(int field);

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    /**
     * Opens a field with that id for writing.
     */
    public abstract void setOutputField(int field);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);
}

/*
 * Round-trips values through VersionedParcelParcel on a real Parcel under Robolectric. One
 * instance writes fields, the parcel is rewound to 0, and a second instance reads them back by id.
 * The tests cover each payload type, skipped and absent ids, and a sub-parcel nested inside a
 * field.
 */
package c.z;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FieldParcelTest {

    @Test
    public void fieldsWrittenUnderIdsAreReadBackById() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        out.setOutputField(1);
        out.writeBoolean(true);
        // Id 10 comes before 2 because readField compares ids as strings, where "10" sorts before
        // "2". Written in numeric order, readField(10) after field 1 would hit "2", judge it later
        // and return false.
        out.setOutputField(10);
        out.writeInt(-7);
        out.setOutputField(2);
        out.writeString("tally");
        out.setOutputField(3);
        out.writeByteArray(new byte[] {1, 2, 3});
        out.setOutputField(4);
        out.writeByteArray(null);
        out.setOutputField(5);
        out.writeParcelable(new Rect(1, 2, 3, 4));
        out.setOutputField(6);
        out.writeCharSequence("note");
        // setOutputField patches only the field before the new one, so this call is what stores
        // field 6's real size.
        out.closeField();
        // Rewound because the one-argument constructor starts reading at the parcel's current
        // position.
        parcel.setDataPosition(0);

        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        assertTrue(in.readField(1));
        assertTrue(in.readBoolean());
        assertTrue(in.readField(10));
        assertEquals(-7, in.readInt());
        assertTrue(in.readField(2));
        assertEquals("tally", in.readString());
        assertTrue(in.readField(3));
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        assertTrue(in.readField(4));
        assertNull(in.readByteArray());
        assertTrue(in.readField(5));
        assertEquals(new Rect(1, 2, 3, 4), in.readParcelable());
        assertTrue(in.readField(6));
        assertEquals("note", in.readCharSequence().toString());
        parcel.recycle();
    }

    @Test
    public void searchSkipsWholeFieldsAndStopsAtALaterIdOrTheEnd() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        out.setOutputField(1);
        out.writeString("skipped");
        out.setOutputField(3);
        out.writeBoolean(false);
        out.setOutputField(5);
        out.writeInt(55);
        out.closeField();
        parcel.setDataPosition(0);

        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        assertTrue(in.readField(3));
        assertFalse(in.readBoolean());
        // Id 4 was never written. The search skips over field 5's header and then reaches end, so
        // it returns false with fieldId 5 and the parcel at field 5's payload. readField(5)
        // therefore succeeds without moving.
        assertFalse(in.readField(4));
        assertTrue(in.readField(5));
        assertEquals(55, in.readInt());
        // Past the last field the loop no longer runs, so the result only compares the last id
        // read with 6.
        assertFalse(in.readField(6));
        parcel.recycle();
    }

    @Test
    public void subParcelCoversTheCurrentField() {
        Parcel parcel = Parcel.obtain();
        VersionedParcelParcel out = new VersionedParcelParcel(parcel);
        out.setOutputField(1);
        // Made right after field 1's header, so the inner fields land inside field 1. Field 1's
        // size, patched when field 3 opens, covers them.
        VersionedParcel inner = out.createSubParcel();
        inner.setOutputField(1);
        inner.writeInt(11);
        inner.setOutputField(2);
        inner.writeInt(12);
        inner.closeField();
        out.setOutputField(3);
        out.writeInt(3);
        out.closeField();
        parcel.setDataPosition(0);
        // Before any readField, nextRead equals offset, so the sub-parcel's limit is the whole
        // parcel. From position 0 it skips outer field 1 and still finds field 3.
        assertTrue(new VersionedParcelParcel(parcel).createSubParcel().readField(3));

        parcel.setDataPosition(0);
        VersionedParcelParcel in = new VersionedParcelParcel(parcel);
        assertTrue(in.readField(1));
        // Made after readField(1), so it starts at field 1's payload, the inner headers, and its
        // limit is the end of field 1.
        VersionedParcel sub = in.createSubParcel();
        assertTrue(sub.readField(2));
        assertEquals(12, sub.readInt());
        // The limit stops the search at the end of field 1, so the outer field 3 is out of reach.
        assertFalse(sub.readField(3));
        // The outer reader's nextRead still points past field 1, so its search resumes there.
        assertTrue(in.readField(3));
        assertEquals(3, in.readInt());
        parcel.recycle();
    }
}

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
        b_2 out = new b_2(parcel);
        out.p(1);
        out.q(true);
        out.p(10);
        out.t(-7);
        out.p(2);
        out.v("tally");
        out.p(3);
        out.r(new byte[] {1, 2, 3});
        out.p(4);
        out.r(null);
        out.p(5);
        out.u(new Rect(1, 2, 3, 4));
        out.p(6);
        out.s("note");
        out.a();
        parcel.setDataPosition(0);

        b_2 in = new b_2(parcel);
        assertTrue(in.i(1));
        assertTrue(in.f());
        assertTrue(in.i(10));
        assertEquals(-7, in.j());
        assertTrue(in.i(2));
        assertEquals("tally", in.n());
        assertTrue(in.i(3));
        assertArrayEquals(new byte[] {1, 2, 3}, in.g());
        assertTrue(in.i(4));
        assertNull(in.g());
        assertTrue(in.i(5));
        assertEquals(new Rect(1, 2, 3, 4), in.l());
        assertTrue(in.i(6));
        assertEquals("note", in.h().toString());
        parcel.recycle();
    }

    @Test
    public void searchSkipsWholeFieldsAndStopsAtALaterIdOrTheEnd() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(1);
        out.v("skipped");
        out.p(3);
        out.q(false);
        out.p(5);
        out.t(55);
        out.a();
        parcel.setDataPosition(0);

        b_2 in = new b_2(parcel);
        assertTrue(in.i(3));
        assertFalse(in.f());
        assertFalse(in.i(4));
        assertTrue(in.i(5));
        assertEquals(55, in.j());
        assertFalse(in.i(6));
        parcel.recycle();
    }

    @Test
    public void subParcelCoversTheCurrentField() {
        Parcel parcel = Parcel.obtain();
        b_2 out = new b_2(parcel);
        out.p(1);
        a inner = out.b();
        inner.p(1);
        inner.t(11);
        inner.p(2);
        inner.t(12);
        inner.a();
        out.p(3);
        out.t(3);
        out.a();
        parcel.setDataPosition(0);
        assertTrue(new b_2(parcel).b().i(3));

        parcel.setDataPosition(0);
        b_2 in = new b_2(parcel);
        assertTrue(in.i(1));
        a sub = in.b();
        assertTrue(sub.i(2));
        assertEquals(12, sub.j());
        assertFalse(sub.i(3));
        assertTrue(in.i(3));
        assertEquals(3, in.j());
        parcel.recycle();
    }
}

package d.c.d.p.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueBuilderTest {

    @Test
    public void builderDefaultsTheLongToZeroAndBuildsTheValue() {
        f_2 value = f_2.a().a();
        assertEquals(0L, value.d());
        assertNull(value.c());
        assertNull(value.b());
        f_2 set = f_2.a().b(5_000_000_000L).a();
        assertEquals(5_000_000_000L, set.d());
        assertEquals(set, f_2.a().b(5_000_000_000L).a());
        assertEquals(set.hashCode(), f_2.a().b(5_000_000_000L).a().hashCode());
        assertNotEquals(set, value);
        f_2 full = f_2.a().c("token").b(f_2.b_2.AUTH_ERROR).a();
        assertEquals("token", full.c());
        assertEquals(f_2.b_2.AUTH_ERROR, full.b());
        assertEquals(0L, full.d());
    }
}

package d.c.d.r;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import d.c.d.k.d0;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionTest {

    @Test
    public void pairsTheNameWithTheVersionReadFromTheContainersContext() {
        Context context = RuntimeEnvironment.getApplication();
        f_2 factory = new f_2("android-target-sdk",
                c -> String.valueOf(c.getApplicationInfo().targetSdkVersion));
        a version = (a) factory.a(new d0(Collections.singletonMap(Context.class, context)));
        assertEquals("android-target-sdk", version.name);
        assertEquals("34", version.version);
    }
}

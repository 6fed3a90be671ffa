/*
 * Checks that LibraryVersionFactory pairs its fixed name with a version that its extractor
 * computes from the Context held in the component container.
 */
package d.c.d.r;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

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
        LibraryVersionFactory factory = new LibraryVersionFactory("android-target-sdk",
                c -> String.valueOf(c.getApplicationInfo().targetSdkVersion));
        // Runnable::run runs any container task on the calling thread, and no registrars are
        // given. The application Context is the only component, registered under Context.class.
        LibraryVersion version = (LibraryVersion) factory.create(new ComponentRuntime(Runnable::run,
                Collections.emptyList(), Component.of(context, Context.class)));
        assertEquals("android-target-sdk", version.name);
        assertEquals("34", version.version);
    }
}

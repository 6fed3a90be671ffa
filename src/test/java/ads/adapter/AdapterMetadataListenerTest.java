/*
 * Checks AdapterMetadataListener.u(). It must pass the ad's metadata Bundle to the adapter's
 * listener, fall back to an empty Bundle when no lambda is set or the lookup throws, and do
 * nothing without an ad view or a listener. Each test builds an adapter through adapter(), whose
 * listener appends every delivered Bundle to received, and swaps the lambda on adView.a_4.e to
 * return or throw.
 */
package ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.c.b.b.a.h;
import d.c.b.b.e.a.kh;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterMetadataListenerTest {

    private final List<Bundle> received = new ArrayList<>();

    private AbstractAdViewAdapter adapter() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.adView = new h(RuntimeEnvironment.getApplication());
        // JUnit makes a new test instance per test, so received starts empty in each one and the
        // asserted counts are per test.
        adapter.listener = new kh(received::add);
        return adapter;
    }

    @Test
    public void handsTheAdsMetadataToTheAdaptersListener() {
        Bundle metadata = new Bundle();
        metadata.putString("k", "v");
        AbstractAdViewAdapter adapter = adapter();
        adapter.adView.a_4.e = () -> metadata;
        new AdapterMetadataListener(adapter).u();
        assertEquals(1, received.size());
        assertSame(metadata, received.get(0));
    }

    @Test
    public void noAdOrAFailedCallGivesAnEmptyBundle() {
        AbstractAdViewAdapter adapter = adapter();
        // Runs before any lambda is set, so this call covers the default case, which must still
        // deliver an empty Bundle.
        new AdapterMetadataListener(adapter).u();
        adapter.adView.a_4.e = () -> {
            throw new RemoteException("gone");
        };
        new AdapterMetadataListener(adapter).u();
        assertEquals(2, received.size());
        assertTrue(received.get(0).isEmpty() && received.get(1).isEmpty());

        // No assertion follows. The test fails only if the RemoteException thrown by the listener
        // escapes u().
        adapter.listener = new kh(bundle -> {
            throw new RemoteException("gone");
        });
        new AdapterMetadataListener(adapter).u();
    }

    @Test
    public void doesNothingWhileTheAdViewOrTheListenerIsMissing() {
        AbstractAdViewAdapter noView = adapter();
        noView.adView = null;
        new AdapterMetadataListener(noView).u();
        AbstractAdViewAdapter noListener = adapter();
        noListener.listener = null;
        // Throwing here proves that u() returns before asking for metadata when the listener is
        // null.
        noListener.adView.a_4.e = () -> {
            throw new AssertionError("asked for metadata with no listener");
        };
        new AdapterMetadataListener(noListener).u();
        assertTrue(received.isEmpty());
    }
}

/*
 * Follows the app's launch path in Robolectric. It resolves the package's launch intent to an
 * activity class, builds that activity, and waits in real time for the splash to start the next
 * activity. It then builds MainActivity from that intent and checks which tab and fragment it
 * shows. At the end it draws the window's decor view into a bitmap and writes it as a PNG; the
 * screen size comes from the w411dp-h891dp qualifier and the real pixels from the native graphics
 * mode.
 */
package com.velvinex.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvinex.cashcalculator.ui.counter.CounterFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher intent opens SplashActivity, whose timer leads to MainActivity on the
 * counter tab. Run alone it is the app's start command, and it writes target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartTest {

    @Test
    public void launcherLeadsThroughSplashToTheCounterTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity class is read from the manifest's launcher entry rather than named here, so
        // a different launcher activity shows up as the instanceof failure below.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash instanceof SplashActivity);

        Intent next = null;
        // Polls up to 50 times with a real 100 ms sleep, giving the splash about five seconds; the
        // loop stops at the first intent the shadow records.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash timer started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs pending main-looper work so the navigation host has committed its start destination
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof CounterFragment);
        BottomNavigationView navView = main.findViewById(R.id.nav_view);
        assertEquals(3, navView.getMenu().size());
        assertEquals(R.id.navigation_counter, navView.getSelectedItemId());

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screens/main.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Checks how the stored theme setting, written through PreferenceStore, becomes AppCompat's
 * default night mode. Each case first fakes a fresh process by storing a setting and resetting
 * AppCompat's static default, and may patch Build.VERSION.SDK_INT. It then starts or reconfigures
 * an activity and reads getDefaultNightMode. That static state is shared across tests, so every
 * started activity is recorded and destroyed afterwards, and the SDK level and default mode are
 * put back.
 */
package com.velvinex.cashcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The stored theme setting at launch (SplashActivity) and on a uiMode change (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class ThemeRulesTest {

    private static final int UNSET = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    /**
     * Read once at class load, before any test patches SDK_INT, so closeAndReset and the tests can
     * restore the real level.
     */
    private static final int SDK = Build.VERSION.SDK_INT;

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Activities left open by other test classes would answer night-mode changes: forget them. */
    @Before
    public void forgetOtherActivities() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    /**
     * Runs after each test so static state does not leak: each recorded activity is taken to
     * destroyed, the real SDK level is put back and the default night mode returns to following
     * the system.
     */
    @After
    public void closeAndReset() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        sdk(SDK);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static void sdk(int level) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
    }

    /** Stores the setting and sets the night mode a new process starts with. */
    private static void newProcess(int setting) {
        new PreferenceStore(RuntimeEnvironment.getApplication()).setTheme(setting);
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", UNSET);
    }

    private <T extends android.app.Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller.get();
    }

    private static int nightBits(Configuration configuration) {
        // Keeps only the night bits of uiMode, so the result is one of the UI_MODE_NIGHT_
        // constants with the screen-type bits dropped.
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    private static Configuration withNight(Configuration base, int bits) {
        Configuration configuration = new Configuration(base);
        // Clears the night bits and ORs in the wanted ones, leaving the other uiMode bits as in
        // the copied base; the base object itself is not changed.
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | bits;
        return configuration;
    }

    @Test
    public void mainActivityFollowsTheSystemWhenUiModeChanges() {
        newProcess(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        MainActivity main = controller.get();

        RuntimeEnvironment.setQualifiers("+night");
        controller.configurationChange();
        // The same instance means the change was delivered to onConfigurationChanged rather than
        // recreating the activity.
        assertSame(main, controller.get());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits(main.getResources().getConfiguration()));
    }

    /** Setting 0: battery saver below API 28; an undefined night mode and settings 1 and 2 change nothing. */
    @Test
    public void mainActivityUiModeBranches() {
        newProcess(0);
        MainActivity main = start(MainActivity.class);
        Configuration current = main.getResources().getConfiguration();

        // Setting 0 with day mode reported at API 27 selects battery-saver mode; SDK_INT is
        // restored right after so the assertion runs at the real level.
        sdk(27);
        main.onConfigurationChanged(withNight(current, Configuration.UI_MODE_NIGHT_NO));
        sdk(SDK);
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode());

        // A fresh process again, so the battery value set above cannot satisfy the unchanged-mode
        // check.
        newProcess(0);
        main.onConfigurationChanged(withNight(current, Configuration.UI_MODE_NIGHT_UNDEFINED));
        assertEquals(UNSET, AppCompatDelegate.getDefaultNightMode());

        // For settings 1 and 2, even a night-yes change leaves the default unspecified.
        for (int setting = 1; setting <= 2; setting++) {
            newProcess(setting);
            main.onConfigurationChanged(withNight(current, Configuration.UI_MODE_NIGHT_YES));
            assertEquals(UNSET, AppCompatDelegate.getDefaultNightMode());
        }
    }

    /** Setting 2 at launch is in SettingsFragmentTest, after the dialog stores it. */
    @Test
    public void splashAppliesEachStoredSettingAtLaunch() {
        RuntimeEnvironment.setQualifiers("+night");
        newProcess(0);
        start(SplashActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // Setting 1 forces day mode although the qualifiers say night, and the activity's
        // resources already carry the night-no bits.
        newProcess(1);
        SplashActivity light = start(SplashActivity.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightBits(light.getResources().getConfiguration()));

        // Switching the qualifiers to notnight and the level to 27 makes setting 0 pick
        // battery-saver mode at launch.
        RuntimeEnvironment.setQualifiers("+notnight");
        newProcess(0);
        sdk(27);
        start(SplashActivity.class);
        sdk(SDK);
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode());
    }
}

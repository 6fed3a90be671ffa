/*
 * Drives the settings tab the way a user reaches it. Each test builds MainActivity, selects the
 * settings item in the bottom navigation and finds SettingsFragment as the nav host's primary
 * navigation fragment. It then clicks rows with performClick and reads outgoing intents from
 * Robolectric's queue of started activities, or reads the theme dialog through ShadowDialog.
 * AppCompatDelegate's default night mode and its set of live activity delegates are process-wide
 * statics, so they are cleared before each test and reset after it, and one test's theme does not
 * carry into the next.
 */
package com.velvinex.cashcalculator.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.prefs.PreferenceStore;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.R;
import com.velvinex.cashcalculator.SplashActivity;

import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings tab as a user meets it: MainActivity hosting SettingsFragment, real clicks. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The store page address expected both at the end of the share text and as the data of the
     * rate intent.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.velvinex.cashcalculator";

    /**
     * Set by openSettings and used by the teardown, so every test must call openSettings before it
     * ends.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Destroyed, so that its delegate no longer answers night mode changes in later tests. */
    /** Activities left open by other test classes would answer night-mode changes: forget them. */
    @Before
    public void forgetOtherActivities() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
    }

    @After
    public void closeAndResetNightMode() {
        controller.pause().stop().destroy();
        // setDefaultNightMode changes a static that outlives this test instance, so it is put back
        // to following the system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private SettingsFragment openSettings() {
        // setup drives create, start and resume, so the bottom navigation exists before it is
        // used.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        BottomNavigationView navView = main.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_settings);
        // The move to the settings destination is posted work; idling the main looper lets it
        // finish before the fragment is looked up.
        idle();
        // The nav host's child fragment manager marks the current destination as its primary
        // navigation fragment; the cast fails if the tab change did not happen.
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Clicks the view with the given id and returns the activity it started, or null if none;
     * getNextStartedActivity removes what it returns, so each started intent is seen only once.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int nightBits(Configuration configuration) {
        // Keeps only the night bits of uiMode, so the checks ignore the other UI mode flags.
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void showsTheVersion() {
        openSettings();
        assertEquals("4.0", ((TextView) main.findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void contactUsOpensAMailWithSubjectAndText() {
        openSettings();
        // The mail is started as a view intent on a mailto address, with the subject and the
        // opening text carried as extras.
        Intent email = click(R.id.contact_us_lay);
        assertEquals(Intent.ACTION_VIEW, email.getAction());
        assertEquals("mailto:support@apps.example", email.getDataString());
        assertEquals("Example Apps Inc - Report", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Dear Example Apps Team, \n\n", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Analytics collects nothing here (no Play services), so what can be seen is that the two rows
     * start nothing, open nothing and leave the tab, and that their clicks go through the
     * fragment's analytics (without it they fail).
     */
    @Test
    public void termsAndPrivacyOnlyLogTheirEvents() {
        SettingsFragment settings = openSettings();
        for (int row : new int[] {R.id.terms_and_conditions_lay, R.id.privacy_policy_lay}) {
            // Each row must start no activity, show no dialog and keep the same SettingsFragment
            // as the current destination.
            assertNull(click(row));
            assertNull(ShadowDialog.getLatestDialog());
            assertSame(settings, main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment());
        }
        // With the analytics field cleared, both clicks throw from inside performClick, which
        // shows that their handlers go through that field.
        settings.analytics = null;
        assertThrows(NullPointerException.class, () -> click(R.id.terms_and_conditions_lay));
        assertThrows(NullPointerException.class, () -> click(R.id.privacy_policy_lay));
    }

    @Test
    public void shareOpensAChooserWithTheTextAndStoreLink() {
        openSettings();
        // The share row starts a chooser whose wrapped send intent carries the text; the store
        // address follows the last sentence directly, with no space.
        Intent chooser = click(R.id.share_lay);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hey I am using Cash Calculator to count the currency easily. You are awesome. \n"
                + " To get this application kindly click the link." + STORE_LINK,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreLink() {
        openSettings();
        Intent rate = click(R.id.rate_lay);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());
    }

    /** Light is stored; the dialog shows it, Dark is picked, and the next launch starts dark. */
    @Test
    public void themePickIsShownStoredAppliedAndUsedAtTheNextLaunch() {
        // Theme 1 is stored before the tab opens, so the dialog must take its checked item from
        // storage.
        new PreferenceStore(RuntimeEnvironment.getApplication()).setTheme(1);
        openSettings();
        click(R.id.dark_theme_lay);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        // Three choices; by the checks in this class, 0 is system default, 1 is light and 2 is
        // dark.
        assertEquals(3, choices.getCount());
        assertEquals(1, choices.getCheckedItemPosition());

        shadowOf(choices).performItemClick(2);
        // Idling lets the dialog dismiss and the night mode change reach the running activity
        // before the checks.
        idle();
        assertEquals(2, new PreferenceStore(main).getTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The configuration shows that dark mode was applied to the open activity, not only
        // written to the static.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits(main.getResources().getConfiguration()));
        assertFalse(dialog.isShowing());

        // A new process starts with no night mode set; the splash applies the stored setting.
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode",
                AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        // The splash reads the stored theme during setup, so both the default night mode and the
        // splash's own configuration come out dark.
        ActivityController<SplashActivity> launch = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightBits(launch.get().getResources().getConfiguration()));
        // Closed here because the teardown destroys only MainActivity.
        launch.pause().stop().destroy();
    }

    /** Picking "System default" follows the system (battery saver below API 28); Light is light. */
    @Test
    public void dialogAppliesTheNightModeOfEachSetting() {
        openSettings();
        int sdk = Build.VERSION.SDK_INT;
        // Each row holds the choice to click, the SDK level in force during the click and the
        // night mode expected; choice 0 at level 27 must give battery-based auto mode, while at
        // the real level it must follow the system.
        int[][] cases = {{0, 27, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY},
                {1, sdk, AppCompatDelegate.MODE_NIGHT_NO},
                {0, sdk, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM}};
        for (int[] c : cases) {
            // Picking an item closes the dialog, so it is opened again for each case.
            click(R.id.dark_theme_lay);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // SDK_INT is changed only around the click, and the finally block restores it even if
            // the click throws, so later code sees the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", c[1]);
            try {
                shadowOf(dialog.getListView()).performItemClick(c[0]);
                idle();
            } finally {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            }
            assertEquals(c[0], new PreferenceStore(main).getTheme());
            assertEquals(c[2], AppCompatDelegate.getDefaultNightMode());
            assertFalse(dialog.isShowing());
        }
    }
}

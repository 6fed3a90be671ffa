/*
 * Applies the stored theme choice before super.onCreate, shows the splash layout, hands off to a
 * SplashTimerTask after half a second, and logs a select-content analytics event. Theme value 0
 * follows the system, with the mode picked by API level. Value 1 forces light, and any other value
 * forces dark.
 */
package com.velvinex.cashcalculator;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ads.SplashTimerTask;
import app.prefs.PreferenceStore;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;

public class SplashActivity extends AppCompatActivity {

    /**
     * Read in onCreate before super.onCreate, so the night mode is settled before the layout is
     * inflated.
     */
    public PreferenceStore themeStore;

    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        int deviceOsApi = Build.VERSION.SDK_INT;

        themeStore = new PreferenceStore(getApplicationContext());

        // For value 0, the current uiMode matters only in that an undefined night state skips the
        // change.
        if (themeStore.getTheme() == 0	){
            int nightModeFlags =
                    getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            // Yes and no both give auto-battery below API 28 (P) and follow-system from P on. The
            // undefined case keeps whatever default mode was already set.
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    if (deviceOsApi < Build.VERSION_CODES.P) {
                        Intrinsics.checkNotNullParameter("battery", "theme");
                        switch ("battery"){
                            case "battery":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                                break;
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("default", "theme");
                        switch ("default"){
                            case "default":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                break;
                        }
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    if (deviceOsApi < Build.VERSION_CODES.P) {
                        Intrinsics.checkNotNullParameter("battery", "theme");
                        switch ("battery"){
                            case "battery":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY);
                                break;
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("default", "theme");
                        switch ("default"){
                            case "default":
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                break;
                        }
                    }
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        } else if (themeStore.getTheme() == 1){
            Intrinsics.checkNotNullParameter("light", "theme");
            switch ("light"){
                case "light":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
            }
        } else {
            Intrinsics.checkNotNullParameter("dark", "theme");
            switch ("dark"){
                case "dark":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
            }
        }
		// super.onCreate comes after setDefaultNightMode, so the chosen mode is already in effect
		// while the activity is created.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// java.util.Timer runs the task on its own background thread 500 ms after scheduling, not
		// on the main thread.
		new Timer().schedule(new SplashTimerTask(SplashActivity.this), 500);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// The event's id, name and content type are all the activity name, so each launch logs the
		// same values.
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "SplashActivity");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "SplashActivity");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SplashActivity");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

}

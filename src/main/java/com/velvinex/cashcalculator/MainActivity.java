/*
 * Hosts the main screen. It links a bottom navigation bar to the nav host's controller, starts ad
 * setup through callbacks and a posted banner loader, and logs one select-content analytics event
 * per onCreate. When the stored theme is THEME_FOLLOW_SYSTEM, configuration changes reapply a
 * default night mode picked by API level. Pause, resume and destroy are forwarded to adView
 * whenever that field is non-null.
 */
package com.velvinex.cashcalculator;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ads.AdSetupCallback;
import app.ads.BannerAdLoader;
import app.prefs.PreferenceStore;

import c.r.v.d_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public class MainActivity extends AppCompatActivity {

	/**
	 * Stored theme value meaning "follow the system". onConfigurationChanged acts only when the
	 * store returns this value; any other value leaves the night mode as it is.
	 */
	public static final int THEME_FOLLOW_SYSTEM = 0;
	/**
	 * Created in onCreate, so onConfigurationChanged relies on onCreate having run first.
	 */
	public PreferenceStore themeStore;
	/**
	 * Every lifecycle hook checks this for null first, so those hooks do nothing while it is
	 * unset.
	 */
	public d.c.b.b.a.h adView;
	public FrameLayout adContainer;

	public FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Masking keeps only the night bits of uiMode, which yields UI_MODE_NIGHT_YES, _NO or
		// _UNDEFINED for the switch below.
		int nightModeFlags =
				newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
		super.onConfigurationChanged(newConfig);
		int deviceOsApi = Build.VERSION.SDK_INT;
		if (themeStore.getTheme() == THEME_FOLLOW_SYSTEM){
			// The yes and no cases set the same mode, so the outcome depends only on the API
			// level. Below API 28 (P) the mode is auto-battery; from P on it is follow-system. An
			// undefined night state changes nothing.
			switch (nightModeFlags){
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
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		themeStore = new PreferenceStore(getApplicationContext());

		BottomNavigationView navView = findViewById(R.id.nav_view);

		// Passing null removes the tint, so menu icons are drawn in their own colours.
		navView.setItemIconTintList(null);

		new AppBarConfiguration.Builder(R.id.navigation_counter, R.id.navigation_settings);

		// Link the bottom navigation with the nav host's controller
		View navHost;
		// From API 28, requireViewById throws for a missing id. Below that, the null check raises
		// the same kind of failure by hand.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			navHost = requireViewById(R.id.nav_host_fragment);
		} else {
			navHost = findViewById(R.id.nav_host_fragment);
			if (navHost == null) {
				throw new IllegalArgumentException("ID does not reference a View inside this Activity");
			}
		}
		// Without a controller on the nav host the bottom bar cannot navigate, so onCreate stops
		// with an exception instead.
		NavController navController = Navigation.findNavController(navHost);
		if (navController == null) {
			throw new IllegalStateException("Activity " + this + " does not have a NavController set on 2131296618");
		}
		// Tapping an item navigates to the destination with the matching id, and the checked item
		// follows navigation.
		NavigationUI.setupWithNavController(navView, navController);

		d_2.g(this, new AdSetupCallback(this));

		adContainer = findViewById(R.id.ad_view_container);
		// post defers the loader until the container has been attached and laid out, rather than
		// running it inside onCreate.
		adContainer.post(new BannerAdLoader(this));

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "MainActivity");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "MainActivity");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "MainActivity");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}


	@Override
	public void onPause() {
		// adView is called before super.onPause here, but after super.onResume below.
		if (adView != null) {
			adView.c();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.d();
		}
	}
}

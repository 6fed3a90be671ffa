/*
 * Settings screen that inflates its layout, shows a version string and wires six rows to click
 * handlers. Contact opens a mailto view intent with subject and body extras. Share sends plain
 * text with a store link built from the package name through a chooser, and rate opens that same
 * link. The theme row shows a ThemeChooserDialog, while terms and privacy only log. Each click,
 * and each call to onCreateView, reports a SELECT_CONTENT event through logEvent.
 */
package com.velvinex.cashcalculator.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import app.ui.common.dialog.theme.ThemeChooserDialog;
import app.util.StringHelper;

public class SettingsFragment extends Fragment
{

	public static final int DEFAULT_VALUE = 0;
	public AppCompatTextView appVersionView;
	public RelativeLayout contactUsLayout, termsLayout, privacyPolicyLayout, shareLayout, rateLayout, darkThemeLayout;
	/**
	 * Assigned near the end of onCreateView; logEvent dereferences it, so logEvent must not run
	 * before that point.
	 */
	public FirebaseAnalytics analytics;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
		super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_settings,
                                         container,
                                         false);
        this.appVersionView = rootView.findViewById(R.id.app_version);
		// The version shown is a fixed literal, not read from package info.
		this.appVersionView.setText("4.0");

        this.contactUsLayout = rootView.findViewById(R.id.contact_us_lay);
		this.contactUsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent email = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@apps.example"));
				email.putExtra(Intent.EXTRA_SUBJECT, "Example Apps Inc - Report");
				email.putExtra(Intent.EXTRA_TEXT, "Dear Example Apps Team, \n\n");

				// startActivity throws ActivityNotFoundException when no app handles the mailto
				// URI, and in that case the event below is not logged.
				startActivity(email);

				logEvent("SettingsFragment-ContactLayClick");
			}
		});

		this.termsLayout = rootView.findViewById(R.id.terms_and_conditions_lay);
		this.termsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SettingsFragment.this.logEvent("SettingsFragment-TermsAndConditionsLayClick");
			}
		});

		this.privacyPolicyLayout = rootView.findViewById(R.id.privacy_policy_lay);
		this.privacyPolicyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SettingsFragment.this.logEvent("SettingsFragment-PrivacyPolicyLayClick");
			}
		});

		this.shareLayout = rootView.findViewById(R.id.share_lay);
		this.shareLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// The package name is read from the host activity at click time, so the fragment
				// must still be attached when the row is tapped.
				sendIntent.putExtra(Intent.EXTRA_TEXT,
				                    StringHelper.newBuilderOf("Hey I am using Cash Calculator to count the currency easily. You are awesome. \n To get this application kindly click the link.https://play.google.com/store/apps/details?id=").append(
				                    		SettingsFragment.this.getActivity().getPackageName().toString()).toString());
				// Wrapping the intent in a chooser makes the system list the target apps for the
				// user to pick from.
				SettingsFragment.this.startActivity(Intent.createChooser(sendIntent, "Share via"));

				SettingsFragment.this.logEvent("SettingsFragment-ShareOurAppLayClick");
			}
		});

		this.rateLayout = rootView.findViewById(R.id.rate_lay);
		this.rateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Builds the same store URL as the share text, with the package name appended as
				// the id query value.
				Uri uri = Uri.parse(StringHelper.newBuilderOf("https://play.google.com/store/apps/details?id=").append(
						SettingsFragment.this.getActivity().getPackageName().toString()).toString());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				SettingsFragment.this.startActivity(goToMarket);

				SettingsFragment.this.logEvent("SettingsFragment-RateOurAppLayClick");
			}
		});

		this.darkThemeLayout = rootView.findViewById(R.id.dark_theme_lay);
		this.darkThemeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ThemeChooserDialog dialog = new ThemeChooserDialog();
				// The dialog is added to the manager that holds this fragment. Its getTag() is
				// still null here because the dialog has not yet been added to any manager.
				dialog.show(getParentFragmentManager(), dialog.getTag());

				SettingsFragment.this.logEvent("SettingsFragment-ThemeLayClick");
			}
		});

		// This must come before the logEvent call just below, which reads the analytics field.
		analytics = FirebaseAnalytics.getInstance(this.getActivity());
		this.logEvent("SettingsFragment");

        return rootView;
    }

    /**
     * The same action string fills item id, item name and content type. Example:
     * "SettingsFragment-ShareOurAppLayClick" appears in all three parameters of one SELECT_CONTENT
     * event.
     */
    public final void logEvent(String action)
	{
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, action);
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, action);
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, action);
		analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
	}
}

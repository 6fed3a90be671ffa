/*
 * Shows saved counter reports from the talvoria table as a vertical list, latest time first, with
 * an empty-state message when there are none. loadHistory reads every row into entries, and
 * refreshList then rebuilds the adapter from that list. The pair runs on creation, on
 * swipe-to-refresh and from the adapter's reload listener. Banner and interstitial setup start in
 * onCreate, and both back paths consult interstitialAd after super.onBackPressed. Lifecycle hooks
 * forward to adView when it is set, and onDestroy closes the database helper.
 */
package com.velvinex.cashcalculator.ui.talvoria;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TalvoRiaAdapter;
import app.db.TalvoRiaDbHelper;
import app.cash.counter.data.model.CounterReport;
import app.talvoria.ads.HistoryInterstitialListener;
import app.talvoria.ads.BannerAdSetup;
import app.talvoria.ads.HistoryAdSetupCallback;
import app.talvoria.ads.InterstitialAdSetupCallback;

import c.r.v.d_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import d.c.b.b.a.e_2;
import d.c.b.b.a.l;

import java.util.ArrayList;

public class TalvoRiaActivity extends AppCompatActivity {

	public static final int INITIAL_POSITION = 0;

	/**
	 * Replaced on every loadHistory call. onDestroy closes the helper created by the latest load.
	 */
	public TalvoRiaDbHelper dbHelper;
	public AppCompatImageButton backButton;
	/**
	 * Rebuilt from scratch by each load. Before the first load it is null, which refreshList
	 * treats the same as empty.
	 */
	public ArrayList<CounterReport> entries;
	public RecyclerView recyclerView;
	public TalvoRiaAdapter historyAdapter;
	public SwipeRefreshLayout swipeRefresh;
	public AppCompatTextView emptyView;
	public FrameLayout adContainer;
	public d.c.b.b.a.h adView;
	/**
	 * Assigned near the end of onCreate. Both back handlers call it without a null check, so it
	 * must be set before any back event.
	 */
	public l interstitialAd;

	public FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_counter_history);

		recyclerView = findViewById(R.id.recycler_view);
		emptyView = findViewById(R.id.no_history);
		swipeRefresh = findViewById(R.id.swipe_refresh_layout);
		backButton = findViewById(R.id.back_button);

		// A pull reloads from the database. refreshList then rebuilds the list and turns the
		// spinner off.
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadHistory();
				refreshList();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The overridden onBackPressed below already runs the same interstitialAd check,
				// and this handler repeats it afterwards.
				onBackPressed();
				if (interstitialAd.a() == true) {
					interstitialAd.f();
				}
			}
		});

		// Fills entries before refreshList shows them. Both methods need the views looked up
		// above.
		loadHistory();
		refreshList();

		d_2.g(TalvoRiaActivity.this, new HistoryAdSetupCallback(this));

		adContainer = findViewById(R.id.ad_view_container);
		adContainer.post(new BannerAdSetup(this));

		d_2.g(TalvoRiaActivity.this, new InterstitialAdSetupCallback(this));

        // Configured in this order: the interstitial_ad string resource, then an e_2 built from a
        // fresh e_2.a, then a HistoryInterstitialListener bound to this activity.
        interstitialAd = new l(TalvoRiaActivity.this);
        interstitialAd.d(getResources().getString(R.string.interstitial_ad));
        interstitialAd.b(new e_2(new e_2.a()));
        interstitialAd.c(new HistoryInterstitialListener(this));

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "TalvoRiaActivity");
		bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TalvoRiaActivity");
		bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "TalvoRiaActivity");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

	}


	// Load entries list from database
	public final void loadHistory() {
		// A new helper on every call. Storing it in the field means only the latest one is
		// reachable for onDestroy.
		dbHelper = new TalvoRiaDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		// Query the table with sorting by time in descending order
		Cursor cursor = db.query("talvoria", null, null, null, null, null, "time DESC");

		// A fresh list per load, so reloading never duplicates rows already shown.
		entries = new ArrayList<>();

		while (cursor.moveToNext()) {
			CounterReport entry = new CounterReport();

			// Every field is read with getString whatever the column's type, so counts and amounts
			// reach the adapter as text. A NULL column gives null.
			entry.dateTime = cursor.getString(cursor.getColumnIndex("time"));
			entry.payeeName = cursor.getString(cursor.getColumnIndex("payeename"));
			entry.tallyAmount = cursor.getString(cursor.getColumnIndex("tallyamount"));
			entry.accountNumber = cursor.getString(cursor.getColumnIndex("accountnumber"));
			entry.mobileNumber = cursor.getString(cursor.getColumnIndex("mobilenumber"));
			entry.notes = cursor.getString(cursor.getColumnIndex("note"));
			entry.twoThousandsCount = cursor.getString(cursor.getColumnIndex("twothousands"));
			entry.fiveHundredsCount = cursor.getString(cursor.getColumnIndex("fivehundreds"));
			entry.twoHundredsCount = cursor.getString(cursor.getColumnIndex("twohundreds"));
			entry.oneHundredCount = cursor.getString(cursor.getColumnIndex("onehundred"));
			entry.fiftyCount = cursor.getString(cursor.getColumnIndex("fifty"));
			entry.twentyCount = cursor.getString(cursor.getColumnIndex("twenty"));
			entry.tenCount = cursor.getString(cursor.getColumnIndex("ten"));
			entry.fiveCount = cursor.getString(cursor.getColumnIndex("five"));
			entry.twoCount = cursor.getString(cursor.getColumnIndex("two"));
			entry.oneCount = cursor.getString(cursor.getColumnIndex("one"));
			entry.manualAmountPlus = cursor.getString(cursor.getColumnIndex("manualamountplus"));
			entry.manualAmountMinus = cursor.getString(cursor.getColumnIndex("manualamountminus"));

			entries.add(entry); // Add entry to entries list
		}

		// Only the cursor and this database handle are closed here. The helper in dbHelper stays
		// open until onDestroy.
		cursor.close();
		db.close();
	}

	// Show the loaded entries in the recyclerView
	public final void refreshList() {
		// Null and empty both show the no_history text. The adapter is still rebuilt below, so the
		// list also shows no rows.
		if (entries == null || entries.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}

		// Ends the spinner when the refresh came from a pull. On the other paths the check is
		// false and nothing changes.
		if(swipeRefresh.isRefreshing()){
			swipeRefresh.setRefreshing(false);
		}

		// Pass entries to the adapter
		historyAdapter = new TalvoRiaAdapter(this, entries, new ReloadClickListener());

		// Set Linear Layout Manager
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
		// A vertical, non-reversed manager keeps the query order, so the latest time sits at the
		// top. A new manager is attached on each refresh.
		recyclerView.setLayoutManager(layoutManager);

		// Set Recycler View Adapter
		recyclerView.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroy() {
		// onCreate always calls loadHistory, so dbHelper is set by the time the activity is
		// destroyed.
		dbHelper.close();
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	/**
	 * Passed to each new adapter. A click reloads from the database and redraws the list, the same
	 * pair the swipe listener runs.
	 */
	public class ReloadClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			loadHistory();
			refreshList();
		}
	}

	@Override
	public void onPause() {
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

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The check runs only after super.onBackPressed has handled the back action.
		if (interstitialAd.a() == true) {
			interstitialAd.f();
		}
	}

}

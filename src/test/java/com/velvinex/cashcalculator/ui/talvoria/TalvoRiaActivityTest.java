/*
 * Exercises the report history screen through its real views. Rows go into the talvoria table
 * either through the counter tab's save button or directly via TalvoRiaDbHelper. TalvoRiaActivity
 * is then built and the main looper idled so its list is loaded. Cards are read as RecyclerView
 * children, so the tall screen set on the class keeps every card of these small lists laid out,
 * and shares are read from the chooser the activity starts. One test binds TalvoRiaAdapter
 * directly to check which fields each report shows, and the tests expect the table to start empty.
 */
package com.velvinex.cashcalculator.ui.talvoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.CounterShareClickListener;
import app.adapter.TalvoRiaAdapter;
import app.cash.counter.data.model.CounterReport;
import app.db.TalvoRiaDbHelper;

import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.R;
import com.velvinex.cashcalculator.ui.counter.CounterFragment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The history screen as a user meets it: saved counter reports listed as cards with delete, share,
 * pull-to-refresh and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TalvoRiaActivityTest {

    /**
     * The stored column order; save and the value arrays below give values by position in this
     * array, so index 0 is the payee and indices 15 and 16 are the manual plus and minus amounts.
     */
    private static final String[] COLUMNS = {"payeename", "tallyamount", "accountnumber", "mobilenumber",
            "note", "twothousands", "fivehundreds", "twohundreds", "onehundred", "fifty", "twenty", "ten",
            "five", "two", "one", "manualamountplus", "manualamountminus"};

    /**
     * A save time as the counter tab writes it, on 5 Jan 2024 at the given minute past 10: within one
     * hour the history's order by the time text is the clock's order.
     */
    private static String at(int minute) {
        // Uses the default locale's date-time format, so expected time texts are built by calling
        // this again rather than written out.
        return SimpleDateFormat.getDateTimeInstance().format(new GregorianCalendar(2024, 0, 5, 10, minute).getTime());
    }

    /** Saves a row as the counter tab does: 17 values in COLUMNS order, "-" for an empty one. */
    private static void save(String time, String... values) {
        ContentValues row = new ContentValues();
        row.put("time", time);
        for (int i = 0; i < COLUMNS.length; i++) {
            // values needs at least 17 entries; a shorter array throws
            // ArrayIndexOutOfBoundsException here.
            row.put(COLUMNS[i], values[i]);
        }
        // Inserts straight into the table, so the activity can only show these rows by loading
        // what is stored.
        new TalvoRiaDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("talvoria", null, row);
    }

    /** A report of 3 x 500 and 2 x 10 with a tally and nothing else. */
    private static void saveSmall(String time, String tally) {
        // The 3 sits at index 6 (five hundreds) and the 2 at index 11 (ten).
        save(time, "-", tally, "-", "-", "-", "-", "3", "-", "-", "-", "-", "2", "-", "-", "-", "-", "-");
    }

    private static TalvoRiaActivity open(Intent intent) {
        // Idling after setup runs work the activity posted while loading, so the list or the
        // no-history text is in place before any check.
        TalvoRiaActivity activity = Robolectric.buildActivity(TalvoRiaActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view, int id) {
        return view.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String sharedText(TalvoRiaActivity activity) {
        // Takes the next started activity, which must be a chooser, and returns the text of the
        // send intent it wraps; it throws if nothing was started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static long rows() {
        // Counts stored rows through a fresh helper, independent of what the list shows.
        return DatabaseUtils.queryNumEntries(new TalvoRiaDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase(), "talvoria");
    }

    @Test
    public void reportSavedOnTheCounterTabOpensAsACardFromTheHistoryIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        CounterFragment counter = (CounterFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The counter tab's fields are filled, then saving and opening the history use real
        // clicks; 3 x 500 plus 2 x 10 is 1,520, and the 100 added by hand gives a grand total of
        // 1,620, equal to the tally.
        counter.payeeName.setText("Ravi");
        counter.tallyAmount.setText("1620");
        counter.fiveHundredsCount.setText("3");
        counter.tenCount.setText("2");
        counter.manualAmountPlus.setText("100");
        counter.saveButton.performClick();
        counter.historyIcon.performClick();
        // The save time is read back from the table because it comes from the clock at the moment
        // of saving.
        String saved = DatabaseUtils.stringForQuery(new TalvoRiaDbHelper(main).getReadableDatabase(), "SELECT time FROM talvoria", null);

        // The intent that the history icon started is used to open the screen, so this also checks
        // where the icon leads.
        TalvoRiaActivity history = open(shadowOf(main).getNextStartedActivity());
        View card = history.recyclerView.getChildAt(0);
        assertEquals(1, history.recyclerView.getChildCount());
        assertEquals("Ravi", text(card, R.id.payee_name));
        // Account, mobile and note were left empty, so their rows are hidden.
        assertFalse(shown(card, R.id.account_number_lay) || shown(card, R.id.mobile_number_lay) || shown(card, R.id.notes_lay));
        assertEquals("\u20B9 1,620/-", text(card, R.id.tally_amount));
        assertFalse(shown(card, R.id.two_thousands_lay) || shown(card, R.id.one_lay));
        assertEquals("3 \u20B9 1,500/-", text(card, R.id.five_hundreds_count) + " " + text(card, R.id.five_hundreds_amount));
        assertEquals("2 \u20B9 20/-", text(card, R.id.ten_count) + " " + text(card, R.id.ten_amount));
        assertEquals("5 \u20B9 1,520/-", text(card, R.id.total_count) + " " + text(card, R.id.total_amount));
        // The minus amount was never entered and shows as a bare dash.
        assertEquals("\u20B9 100/- -", text(card, R.id.manual_amount_plus) + " " + text(card, R.id.manual_amount_minus));
        assertEquals("\u20B9 1,620/-", text(card, R.id.grand_total_amount));
        assertEquals("This report was generated on " + saved, text(card, R.id.time_text));
        assertEquals("Note: Tally amount is equal to the Grand total", text(card, R.id.note_text));
    }

    @Test
    public void listShowsNewestFirstOrTheNoHistoryText() {
        // With an empty table and no intent, the no-history text is visible and the list has no
        // cards.
        TalvoRiaActivity empty = open(null);
        assertTrue(shown(empty.findViewById(android.R.id.content), R.id.no_history));
        assertEquals(0, empty.recyclerView.getChildCount());

        // Saved oldest first; the list must show them in reverse, at 15, 10 and then 9 minutes
        // past.
        saveSmall(at(9), "-");
        saveSmall(at(10), "-");
        saveSmall(at(15), "-");
        TalvoRiaActivity history = open(null);
        assertFalse(shown(history.findViewById(android.R.id.content), R.id.no_history));
        RecyclerView list = history.recyclerView;
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("This report was generated on " + at(new int[]{15, 10, 9}[i]), text(list.getChildAt(i), R.id.time_text));
        }
    }

    @Test
    public void deleteRemovesThatReportAndReloadsTheList() {
        saveSmall(at(9), "-");
        saveSmall(at(10), "-");
        TalvoRiaActivity history = open(null);
        // The first card is the newest report (10 past), so deleting it leaves only the 9-past
        // row, both in the table and in the reloaded list.
        history.recyclerView.getChildAt(0).findViewById(R.id.delete_button).performClick();
        idle();
        assertEquals(1, rows());
        assertEquals(1, history.recyclerView.getChildCount());
        assertEquals("This report was generated on " + at(9), text(history.recyclerView.getChildAt(0), R.id.time_text));
    }

    @Test
    public void shareOpensAChooserWithThatReportAndItsTime() {
        // A tally of 1,520 against a grand total of 1,500 + 20 + 100 = 1,620, so the shared text
        // must say they are not equal.
        save(at(9), "Ravi", "1520", "12345", "98765", "rent", "-", "3", "-", "-", "-", "-", "2", "-", "-", "-", "100", "-");
        TalvoRiaActivity history = open(null);
        history.recyclerView.getChildAt(0).findViewById(R.id.share_button).performClick();
        String shared = sharedText(history);
        assertTrue(shared, shared.startsWith("Cash Calculator Report\n"));
        for (String line : new String[]{"Ravi\n", "12345\n", "98765\n", "Note/Remark: rent\n", ": \u20b9 1,520/-\n",
                "500 x 3 = \u20b9 1,500/- \n", "10 x 2 = \u20b9 20/- \n", "Total Amount: \u20b9 1,520/- \n",
                "Manual Amount(+): \u20b9 100/-\n", "Grand Total: \u20b9 1,620/-\nNote Count: 5\n",
                "Note: Tally amount is not equal to the Grand total.",
                "This report was generated on " + at(9) + " by Cash Calculator Application."}) {
            assertTrue(line, shared.contains(line));
        }
        // Unfilled fields leave no lines in the share: no minus amount and no 2000 count.
        assertFalse(shared.contains("Manual Amount(-)") || shared.contains("2000 x"));
    }

    @Test
    public void pullingDownReloadsTheList() throws Exception {
        // The screen opens on an empty table and the row is saved afterwards, so only a reload can
        // make a card appear.
        TalvoRiaActivity history = open(null);
        saveSmall(at(9), "-");
        View swipe = history.swipeRefresh;
        long t = SystemClock.uptimeMillis();
        // A drag from y 100 down to 900 in steps of 150, with rising event times, then a release;
        // the pull must be far enough for the layout to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 150) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(history.swipeRefresh.isRefreshing());
        // The spinner's end-of-animation callback hands the pull to the registered listener; views
        // are not drawn here, so that hand-over is made directly (SwipeRefreshLayout has no getter).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(history.swipeRefresh)).onRefresh();
        // After the listener reloads, the card appears and refreshing is switched off again.
        idle();
        assertFalse(shown(history.findViewById(android.R.id.content), R.id.no_history));
        assertEquals(1, history.recyclerView.getChildCount());
        assertFalse(history.swipeRefresh.isRefreshing());
    }

    @Test
    public void backButtonLeavesTheScreenWithTheBannerInItsPlaceAndNoAdShown() {
        TalvoRiaActivity history = open(null);
        ViewGroup container = history.findViewById(R.id.ad_view_container);
        // The ad container holds exactly one child, the activity's banner view.
        assertEquals(1, container.getChildCount());
        assertSame(history.adView, container.getChildAt(0));
        history.backButton.performClick();
        idle();
        // Back finishes the screen without starting any other activity.
        assertTrue(history.isFinishing());
        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void cardsShowOnlyTheFilledFieldsAndTheTallyNote() {
        TalvoRiaActivity history = open(null);
        ArrayList<CounterReport> reports = new ArrayList<>();
        // all filled and tally equal; nothing filled but a tally (zero total); a tally not equal and
        // only the minus amount; no tally and no manual amount; nothing filled but a zero tally.
        String[][] values = {
                {"Ravi", "2900", "12345", "98765", "rent", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "100", "88"},
                {"-", "500", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"},
                {"-", "500", "-", "-", "-", "-", "2", "-", "-", "-", "-", "-", "-", "-", "-", "-", "50"},
                {"-", "-", "-", "-", "-", "-", "2", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"},
                {"-", "0", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-", "-"}};
        for (String[] v : values) {
            CounterReport r = new CounterReport();
            r.dateTime = at(9);
            r.payeeName = v[0]; r.tallyAmount = v[1]; r.accountNumber = v[2]; r.mobileNumber = v[3]; r.notes = v[4];
            r.twoThousandsCount = v[5]; r.fiveHundredsCount = v[6]; r.twoHundredsCount = v[7]; r.oneHundredCount = v[8];
            r.fiftyCount = v[9]; r.twentyCount = v[10]; r.tenCount = v[11]; r.fiveCount = v[12]; r.twoCount = v[13];
            r.oneCount = v[14]; r.manualAmountPlus = v[15]; r.manualAmountMinus = v[16];
            reports.add(r);
        }
        // The adapter is built over hand-made reports, bypassing the database, with null as its
        // third argument.
        TalvoRiaAdapter adapter = new TalvoRiaAdapter(history, reports, null);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(history.recyclerView, 0);
        View card = holder.itemView;
        int[] optional = {R.id.payee_name_lay, R.id.tally_amount_lay, R.id.account_number_lay, R.id.mobile_number_lay,
                R.id.notes_lay, R.id.two_thousands_lay, R.id.five_hundreds_lay, R.id.two_hundreds_lay,
                R.id.one_hundred_lay, R.id.fifty_lay, R.id.twenty_lay, R.id.ten_lay, R.id.five_lay, R.id.two_lay,
                R.id.one_lay, R.id.manual_lay};
        // The same card is bound in turn, as a recycled card would be: each field must follow the report.
        for (int p : new int[]{1, 0, 2, 3, 4}) {
            adapter.onBindViewHolder(holder, p);
            String[] v = values[p];
            for (int i = 0; i < optional.length; i++) {
                // The first 15 layouts match value indices 0 to 14 one to one; the last,
                // manual_lay, is shown when either manual amount is filled.
                boolean filled = i < 15 ? !v[i].equals("-") : !(v[15].equals("-") && v[16].equals("-"));
                assertEquals("report " + p + " field " + i, filled, shown(card, optional[i]));
            }
            // Sharing position p through CounterShareClickListener must start a chooser from the
            // activity with that report's text.
            new CounterShareClickListener(adapter, p).onClick(card);
            String shared = sharedText(history);
            // Expected notes by report: 0 totals 2,888 + 100 - 88 = 2,900, equal to its tally; 1
            // has a tally of 500 and a total of 0; 2 has 1,000 - 50 = 950 against 500; 3 has no
            // tally and so no note; 4 has a zero tally and a zero total.
            String note = new String[]{"is equal to the Grand total", "is not equal to the Grand total",
                    "is not equal to the Grand total", null, "and Grand total is equal to zero"}[p];
            // Only the report without a tally hides the note text.
            assertEquals(p != 3, shown(card, R.id.note_text));
            assertTrue(shared, note == null ? !shared.contains("Note: Tally") : shared.contains("Note: Tally amount " + note + "."));
            if (note != null) {
                assertEquals("Note: Tally amount " + note, text(card, R.id.note_text));
            }
        }
        adapter.onBindViewHolder(holder, 0);
        // Report 0 has one note of each of the ten denominations, so the count is 10 and the
        // amounts total 2,888.
        assertEquals("10 \u20B9 2,888/- \u20B9 100/- \u20B9 88/- \u20B9 2,900/-", text(card, R.id.total_count) + " "
                + text(card, R.id.total_amount) + " " + text(card, R.id.manual_amount_plus) + " "
                + text(card, R.id.manual_amount_minus) + " " + text(card, R.id.grand_total_amount));
        adapter.onBindViewHolder(holder, 2);
        // Report 2 has no plus amount, shown as a dash, and its grand total is 1,000 less 50.
        assertEquals("- \u20B9 50/- \u20B9 950/-", text(card, R.id.manual_amount_plus) + " "
                + text(card, R.id.manual_amount_minus) + " " + text(card, R.id.grand_total_amount));
        // A stored empty tally counts as none, on the card and in the shared report.
        reports.get(3).tallyAmount = "";
        adapter.onBindViewHolder(holder, 3);
        assertFalse(shown(card, R.id.tally_amount_lay));
        new CounterShareClickListener(adapter, 3).onClick(card);
        assertFalse(sharedText(history).contains("Tally"));
    }
}

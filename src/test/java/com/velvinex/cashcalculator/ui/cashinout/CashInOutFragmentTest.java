/*
 * Exercises the cash in/out ledger through its real views. Most tests seed the counterinout table
 * directly with insert, every text column a dash unless given, then open the tab through the
 * bottom navigation so the fragment loads those rows. Other tests fill the entry dialog and read
 * the table back with rows. List rows come from forcing a measure and layout of the fragment's
 * RecyclerView, and every click idles the main looper so dialogs, saves and reloads have finished
 * before the asserts. The tall screen qualifier and the 4000-pixel layout keep every seeded row
 * laid out.
 */
package com.velvinex.cashcalculator.ui.cashinout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.R;

import app.db.cashinout.CashInOutDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The cash in/out tab as MainActivity hosts it, driven through its views and its list rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class CashInOutFragmentTest {

    /**
     * The text columns insert fills with a dash; time and cashtype are set separately.
     */
    private static final String[] COLUMNS = {"payeename", "accountnumber", "mobilenumber", "note",
            "twothousands", "fivehundreds", "twohundreds", "onehundred", "fifty", "twenty", "ten", "five", "two", "one"};

    private MainActivity activity;
    private CashInOutFragment fragment;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Inserts a row with every text column "-" except the column/value pairs given. */
    private static void insert(String time, String type, String... pairs) {
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("cashtype", type);
        for (String column : COLUMNS) values.put(column, "-");
        // Pairs are read as column, value, column, value; an odd count reads past the array's end
        // at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
        // Rows inserted before openTab are loaded when the tab opens; pullingDownReloads inserts
        // afterwards, so only a reload can show its row.
        new CashInOutDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("counterinout", null, values);
    }

    private static Cursor rows() {
        // Ordered by time ascending, the same order the tests expect in the list, so cursor row 0
        // and adapter position 0 are the earlier entry.
        return new CashInOutDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .query("counterinout", null, null, null, null, null, "time ASC");
    }

    private static String column(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    private void openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cash_in_out);
        idle();
        fragment = (CashInOutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View row(int position) {
        // View holders exist only after a measure and layout pass; 1080 by 4000 pixels is room for
        // the few rows these tests insert, and findViewHolderForAdapterPosition returns null for
        // any row not laid out.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 4000);
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The totals bar's own views: the rows above it use the same ids. */
    private String total(int id) {
        return text(fragment.getView().findViewById(R.id.total_lay), id);
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets posted work, such as showing a dialog or reloading the list,
        // finish before the test reads the views.
        idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String hint(View form) {
        return ((TextInputLayout) form.findViewById(R.id.payee_name_text_input_layout)).getHint().toString();
    }

    private static int background(View view) {
        // Compares the resource id the background drawable was inflated from, as recorded by
        // Robolectric's drawable shadow.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void cashInDialogChecksCountsThenSavesAPositiveRowAndReloads() {
        openTab();
        View root = fragment.getView();
        // An empty table shows the no-data view and hides the totals bar.
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_data_found).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.total_lay).getVisibility());

        click(root, R.id.cash_in_lay);
        AlertDialog dialog = dialog();
        View form = dialog.getWindow().getDecorView();
        assertEquals("Cash In", text(form, R.id.cash_in_out_lay));
        assertEquals("Giver's Name", hint(form));

        // Submitting with no count entered shows the toast and leaves the dialog open.
        click(form, R.id.cash_in_out_lay);
        assertEquals("Kindly Enter Your Currency Details !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        type(form, R.id.two_thousands_count, "3");
        type(form, R.id.fifty_count, "2");
        type(form, R.id.payee_name, "Ravi");
        // Each amount is count times face value: 3 × 2000 = 6,000 and 2 × 50 = 100, giving 5 notes
        // and 6,100 in all; the payee name adds nothing.
        assertEquals("₹ 6,000/-", text(form, R.id.two_thousands_amount));
        assertEquals("₹ 100/-", text(form, R.id.fifty_amount));
        assertEquals("5", text(form, R.id.total_count));
        assertEquals("₹ 6,100/-", text(form, R.id.total_amount));

        click(form, R.id.cash_in_out_lay);
        assertFalse(dialog.isShowing());
        try (Cursor c = rows()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Counts are stored as the typed strings, and cash in is marked positive.
            assertEquals("positive", column(c, "cashtype"));
            assertEquals("Ravi", column(c, "payeename"));
            assertEquals("3", column(c, "twothousands"));
            assertEquals("2", column(c, "fifty"));
        }
        assertEquals(View.GONE, root.findViewById(R.id.no_data_found).getVisibility());
        // Saving reloads the tab, so the totals bar and the first row both show the new 6,100.
        assertEquals("₹ 6,100/-", total(R.id.cash_in));
        assertEquals("₹ 6,100/-", text(row(0), R.id.cash_in));
    }

    @Test
    public void cashOutDialogSavesANegativeRowWithDashesForEmptyFields() {
        openTab();
        click(fragment.getView(), R.id.cash_out_lay);
        View form = dialog().getWindow().getDecorView();
        assertEquals("Cash Out", text(form, R.id.cash_in_out_lay));
        assertEquals("Receiver's Name", hint(form));
        type(form, R.id.ten_count, "4");
        click(form, R.id.cash_in_out_lay);

        assertFalse(dialog().isShowing());
        try (Cursor c = rows()) {
            c.moveToFirst();
            assertEquals("negative", column(c, "cashtype"));
            assertEquals("4", column(c, "ten"));
            for (String name : new String[]{"payeename", "accountnumber", "mobilenumber", "note", "twothousands", "one"}) {
                // Every field left empty is stored as a dash, the same placeholder insert uses.
                assertEquals(name, "-", column(c, name));
            }
        }
        assertEquals("₹ 40/-", total(R.id.cash_out));
        // With nothing on the in side the balance is 0 − 40, shown with a minus sign.
        assertEquals("- ₹ 40/-", total(R.id.total_value));
        assertEquals("₹ 40/-", text(row(0), R.id.cash_out));
    }

    @Test
    public void ledgerShowsEachEntryOnItsSideWithTotalsAndBalance() {
        insert("2024-01-01 10:00:00", "positive", "twothousands", "3", "fifty", "2");
        insert("2024-01-02 10:00:00", "negative", "fivehundreds", "2");
        openTab();
        // Cash in is 3 × 2000 + 2 × 50 = 6,100 and cash out 2 × 500 = 1,000, so the balance is
        // +5,100 and the total uses the enabled background.
        assertEquals("₹ 6,100/-", total(R.id.cash_in));
        assertEquals("₹ 1,000/-", total(R.id.cash_out));
        assertEquals("+ ₹ 5,100/-", total(R.id.total_value));
        assertEquals(R.drawable.enabled_button_background, background(fragment.totalValueText));

        View in = row(0);
        assertEquals("₹ 6,100/-", text(in, R.id.cash_in));
        assertEquals("2024-01-01 10:00:00", text(in, R.id.time_cash_in));
        // Each row shows its own side only; the other side's amount view is gone.
        assertEquals(View.GONE, in.findViewById(R.id.cash_out).getVisibility());
        View out = row(1);
        assertEquals("₹ 1,000/-", text(out, R.id.cash_out));
        assertEquals("2024-01-02 10:00:00", text(out, R.id.time_cash_out));
        assertEquals(View.GONE, out.findViewById(R.id.cash_in).getVisibility());
    }

    @Test
    public void equalTotalsGiveTheNegativeBalance() {
        insert("2024-01-01 10:00:00", "positive", "onehundred", "5");
        insert("2024-01-02 10:00:00", "negative", "fifty", "10");
        openTab();
        // 5 × 100 = 500 in and 10 × 50 = 500 out leave zero, which takes the minus sign and the
        // negative background, not the plus branch.
        assertEquals("- ₹ 0/-", total(R.id.total_value));
        assertEquals(R.drawable.negative_button_background, background(fragment.totalValueText));
    }

    @Test
    public void arrowExpandsTheReportWithShareEditDeleteAndCollapsesThem() {
        insert("2024-01-01 10:00:00", "negative", "payeename", "Asha", "ten", "4");
        openTab();
        View out = row(0);
        click(out, R.id.arrow_out_button);
        assertEquals(View.VISIBLE, out.findViewById(R.id.details_cash_out).getVisibility());
        // The expanded report lists each non-zero face as face × count, then the total and the
        // note count; a cash-out row labels the payee Receiver's Name.
        assertEquals("Cash Calculator Report\nReceiver's Name: Asha\n---------------\nCash Details\n"
                + "₹10 x 4 = ₹ 40/-\n---------------\nTotal Amount: ₹ 40/-\nNote Count: 4\n---------------",
                text(out, R.id.details_cash_out));
        for (int id : new int[]{R.id.share_cash_out, R.id.edit_cash_out, R.id.delete_cash_out}) {
            assertEquals(View.VISIBLE, out.findViewById(id).getVisibility());
        }
        click(out, R.id.arrow_out_button);
        // A second click on the arrow hides the details and all three buttons again.
        for (int id : new int[]{R.id.details_cash_out, R.id.share_cash_out, R.id.edit_cash_out, R.id.delete_cash_out}) {
            assertEquals(View.GONE, out.findViewById(id).getVisibility());
        }
    }

    @Test
    public void shareOpensAChooserWithTheReportAndTime() {
        insert("2024-01-01 10:00:00", "positive", "payeename", "Ravi", "one", "3");
        openTab();
        View in = row(0);
        click(in, R.id.arrow_in_button);
        click(in, R.id.share_cash_in);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent; its text begins with the report and includes the
        // row's stored time.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("Cash Calculator Report\nGiver's Name: Ravi\n"));
        assertTrue(shared, shared.contains("generated on 2024-01-01 10:00:00"));
    }

    @Test
    public void editFillsTheDialogAndUpdatesTheSameRowKeepingItsSide() {
        insert("2024-01-01 10:00:00", "positive", "payeename", "Ravi", "one", "3");
        insert("2024-01-02 10:00:00", "negative", "ten", "4");
        openTab();
        for (int position = 0; position < 2; position++) {
            // Row 0 is the cash-in entry and row 1 the cash-out one, so the arrow and edit ids
            // alternate with position.
            View item = row(position);
            click(item, position == 0 ? R.id.arrow_in_button : R.id.arrow_out_button);
            click(item, position == 0 ? R.id.edit_cash_in : R.id.edit_cash_out);
            View form = dialog().getWindow().getDecorView();
            assertEquals("Update", text(form, R.id.cash_in_out_lay));
            assertEquals(position == 0 ? "Giver's Name" : "Receiver's Name", hint(form));
            // A stored dash in payeename comes back as an empty field, and the total is prefilled
            // from the stored counts: 3 × 1 = 3 and 4 × 10 = 40.
            assertEquals(position == 0 ? "Ravi" : "", text(form, R.id.payee_name));
            assertEquals(position == 0 ? "₹ 3/-" : "₹ 40/-", text(form, R.id.total_amount));
            // Adding five 2s raises each entry by 10.
            type(form, R.id.two_count, "5");
            type(form, R.id.note_remark, "changed");
            click(form, R.id.cash_in_out_lay);
            assertFalse(dialog().isShowing());
        }
        try (Cursor c = rows()) {
            // Still two rows: each edit updated its row in place and kept its cashtype.
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("positive", column(c, "cashtype"));
            assertEquals("Ravi", column(c, "payeename"));
            assertEquals("5", column(c, "two"));
            assertEquals("changed", column(c, "note"));
            c.moveToNext();
            assertEquals("negative", column(c, "cashtype"));
            assertEquals("-", column(c, "payeename"));
            assertEquals("5", column(c, "two"));
        }
        // 3 + 10 = 13 in and 40 + 10 = 50 out.
        assertEquals("₹ 13/-", total(R.id.cash_in));
        assertEquals("₹ 50/-", total(R.id.cash_out));
    }

    @Test
    public void updateWithEveryCountClearedIsRefused() {
        insert("2024-01-01 10:00:00", "positive", "one", "3");
        openTab();
        // The edit button is clicked without first expanding the row; performClick still runs its
        // listener.
        click(row(0), R.id.edit_cash_in);
        View form = dialog().getWindow().getDecorView();
        type(form, R.id.one_count, "");
        // Clearing the only count leaves no notes, which the total count shows as a dash.
        assertEquals("-", text(form, R.id.total_count));
        click(form, R.id.cash_in_out_lay);
        assertEquals("Kindly Enter Your Currency Details !", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
        try (Cursor c = rows()) {
            c.moveToFirst();
            // The refused update leaves the stored count at 3.
            assertEquals("3", column(c, "one"));
        }
    }

    @Test
    public void deleteRemovesTheEntryAndReloads() {
        insert("2024-01-01 10:00:00", "positive", "one", "3");
        insert("2024-01-02 10:00:00", "negative", "ten", "4");
        openTab();
        click(row(1), R.id.arrow_out_button);
        // row is called again after the arrow click, measuring and laying out anew so the current
        // view for position 1 is used.
        click(row(1), R.id.delete_cash_out);
        try (Cursor c = rows()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("2024-01-01 10:00:00", column(c, "time"));
        }
        // The deleted cash-out row is gone from both the table and the adapter, and the cash-out
        // total falls to zero.
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        assertEquals("₹ 0/-", total(R.id.cash_out));

        // Deleting the last row returns the tab to its empty state.
        click(row(0), R.id.delete_cash_in);
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.no_data_found).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.total_lay).getVisibility());
    }

    @Test
    public void pullingDownReloads() {
        openTab();
        // Inserted after the tab has loaded, so only a reload can show this row.
        insert("2024-01-01 10:00:00", "positive", "one", "3");
        SwipeRefreshLayout swipe = fragment.swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        // A touch down near the top, moves 100 pixels apart down to y = 1500, and a release make a
        // pull long enough to start the refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 50, 0));
        for (int y = 100; y <= 1500; y += 100) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 200, 1500, 0));
        assertTrue(fragment.swipeRefreshLayout.isRefreshing());
        // The spinner's view animation, which calls the listener at its end, runs only on a real
        // frame: call the listener the pull registered with the layout as that end would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.no_data_found).getVisibility());
        assertEquals("₹ 3/-", total(R.id.cash_in));
        // The reload clears the refreshing state once the new row is shown.
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
    }
}

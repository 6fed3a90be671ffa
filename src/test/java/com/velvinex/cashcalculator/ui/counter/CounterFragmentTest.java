/*
 * Drives the counter tab of a freshly set-up MainActivity by setting text on the fragment's own
 * fields. It then reads the derived amounts, totals, tally icon and shared report. FACES, counts
 * and amounts share one order, highest face first, so index i pairs a count field with its face
 * value and amount view. The filter tests open FilterBottomSheet from the tab and apply a choice,
 * which is stored in PreferenceStore and recreates the activity, so the tab is looked up again
 * through shown. Save and history are checked through the talvoria table and the started intent.
 */
package com.velvinex.cashcalculator.ui.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.R;
import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

import app.counter.filter.FilterBottomSheet;
import app.db.TalvoRiaDbHelper;
import app.prefs.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The counter tab as MainActivity shows it on start, driven through its own views. */
@RunWith(RobolectricTestRunner.class)
public class CounterFragmentTest {

    /**
     * Face values in the same order as counts and amounts; they sum to 2888.
     */
    private static final int[] FACES = {2000, 500, 200, 100, 50, 20, 10, 5, 2, 1};

    private ActivityController<MainActivity> controller;
    private CounterFragment counter;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        counter = shown();
    }

    private CounterFragment shown() {
        // Idles the main looper so navigation and any recreation have finished before the current
        // tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (CounterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private TextView[] counts() {
        CounterFragment c = counter;
        return new TextView[]{c.twoThousandsCount, c.fiveHundredsCount, c.twoHundredsCount, c.oneHundredCount,
                c.fiftyCount, c.twentyCount, c.tenCount, c.fiveCount, c.twoCount, c.oneCount};
    }

    private TextView[] amounts() {
        CounterFragment c = counter;
        return new TextView[]{c.twoThousandsAmount, c.fiveHundredsAmount, c.twoHundredsAmount, c.oneHundredAmount,
                c.fiftyAmount, c.twentyAmount, c.tenAmount, c.fiveAmount, c.twoAmount, c.oneAmount};
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private void assertTotals(String count, String notes, String grand) {
        assertEquals(count, text(counter.totalCountText));
        assertEquals(notes, text(counter.totalAmountText));
        assertEquals(grand, text(counter.grandTotalText));
    }

    private void assertTallyIcon(Integer drawable) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; constant states are compared
        // because each getDrawable call returns a new drawable sharing one state.
        Drawable end = counter.tallyAmount.getCompoundDrawables()[2];
        if (drawable == null) {
            assertNull(end);
        } else {
            assertSame(controller.get().getDrawable(drawable).getConstantState(), end.getConstantState());
        }
    }

    private String share() {
        counter.shareButton.performClick();
        // The share button starts a chooser around a plain-text send intent, whose EXTRA_TEXT is
        // the report.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    private FilterBottomSheet shownSheet() {
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the fragments of the manager that owns the tab; a null result means no sheet is
        // showing.
        for (Fragment fragment : counter.getParentFragmentManager().getFragments()) {
            if (fragment instanceof FilterBottomSheet) {
                return (FilterBottomSheet) fragment;
            }
        }
        return null;
    }

    /** Clicks the given boxes, then Apply, and takes the counter tab of the recreated screen. */
    private void apply(View... boxes) {
        MainActivity before = controller.get();
        FilterBottomSheet sheet = shownSheet();
        for (View box : boxes) {
            box.performClick();
        }
        // Apply must be enabled, which happens only when the boxes differ from the stored choice.
        assertTrue(sheet.buttonLayout.isEnabled());
        sheet.buttonLayout.performClick();
        counter = shown();
        // Applying recreates the activity, so the old instance is destroyed and counter must be
        // fetched again from the new one.
        assertTrue(before.isDestroyed());
        assertNotSame(before, controller.get());
        assertNull("the sheet stays open", shownSheet());
    }

    @Test
    public void countingShowsEachRowAmountAndTheTotals() {
        TextView[] counts = counts();
        for (int i = 0; i < counts.length; i++) {
            counts[i].setText("3");
            // Each amount is count times face, formatted with grouping separators; for example 3 ×
            // 2000 shows as ₹ 6,000/-.
            assertEquals(String.format("₹ %,d/-", 3 * FACES[i]), text(amounts()[i]));
        }
        // Three of each face: 10 × 3 = 30 notes and 3 × 2888 = 8,664.
        assertTotals("30", "₹ 8,664/-", "₹ 8,664/-");
        counter.manualAmountPlus.setText("100");
        counter.manualAmountMinus.setText("64");
        // Manual amounts change only the grand total: 8,664 + 100 − 64 = 8,700.
        assertTotals("30", "₹ 8,664/-", "₹ 8,700/-");
        // 8,664 + 100 − 8,764 = 0, and a zero grand total shows as a dash.
        counter.manualAmountMinus.setText("8764");
        assertEquals("-", text(counter.grandTotalText));
    }

    @Test
    public void emptyOrZeroCountShowsZeroAndAddsNothing() {
        counter.fiveCount.setText("2");
        counter.tenCount.setText("4");
        counter.tenCount.setText("0");
        // A zero or empty count shows 0 for its amount and adds nothing, leaving 2 × 5 = 10.
        assertEquals("0", text(counter.tenAmount));
        assertTotals("2", "₹ 10/-", "₹ 10/-");
        counter.tenCount.setText("");
        assertEquals("0", text(counter.tenAmount));
        assertTotals("2", "₹ 10/-", "₹ 10/-");
        counter.fiveCount.setText("");
        // With no counts left every total shows a dash.
        assertTotals("-", "-", "-");
    }

    @Test
    public void tallyIconTakesEachBranch() {
        // Tally 0 with nothing counted shows no icon; 2 × 500 = 1,000 against tally 0 gives the
        // wrong icon; tally 1,000 matches; a manual +5 makes 1,005 and breaks the match, and −5
        // restores it; an empty tally shows the unselected icon.
        counter.tallyAmount.setText("0");
        assertTallyIcon(null);
        counter.fiveHundredsCount.setText("2");
        assertTallyIcon(R.drawable.wrong_icon);
        counter.tallyAmount.setText("1000");
        assertTallyIcon(R.drawable.selected_icon);
        counter.manualAmountPlus.setText("5");
        assertTallyIcon(R.drawable.wrong_icon);
        counter.manualAmountMinus.setText("5");
        assertTallyIcon(R.drawable.selected_icon);
        counter.tallyAmount.setText("");
        assertTallyIcon(R.drawable.unselected_icon);
    }

    @Test
    public void reportCallsAZeroGrandTotalEqualToZeroOnlyForAZeroTally() {
        // Nothing is counted, so the grand total is zero: a tally of 0 gets the equal-to-zero note
        // and a tally of 500 the not-equal one.
        counter.tallyAmount.setText("0");
        assertTrue(share().contains("Note: Tally amount and Grand total is equal to zero.\n"));
        counter.tallyAmount.setText("500");
        assertTrue(share().contains("Note: Tally amount is not equal to the Grand total.\n"));
    }

    @Test
    public void resetClearsEveryField() {
        TextView[] details = {counter.payeeName, counter.tallyAmount, counter.accountNumber, counter.mobileNumber,
                counter.noteRemark, counter.manualAmountPlus, counter.manualAmountMinus};
        for (TextView field : details) {
            field.setText("7");
        }
        for (TextView count : counts()) {
            count.setText("1");
        }
        // Reset empties every detail and count field, returns each amount to 0, the totals to
        // dashes and the tally icon to unselected.
        counter.resetButton.performClick();
        for (TextView field : details) {
            assertEquals("", text(field));
        }
        for (int i = 0; i < FACES.length; i++) {
            assertEquals("", text(counts()[i]));
            assertEquals("0", text(amounts()[i]));
        }
        assertTotals("-", "-", "-");
        assertTallyIcon(R.drawable.unselected_icon);
    }

    @Test
    public void saveWritesOneTalvoriaRow() {
        counter.payeeName.setText("Ravi");
        counter.tallyAmount.setText("1000");
        counter.mobileNumber.setText("9876543210");
        counter.manualAmountMinus.setText("20");
        for (int i = 0; i < FACES.length; i++) {
            // Count i + 1 puts 1 in the 2000 row, rising to 10 in the 1 row.
            counts()[i].setText(String.valueOf(i + 1));
        }
        counter.saveButton.performClick();

        try (Cursor row = new TalvoRiaDbHelper(controller.get()).getReadableDatabase().rawQuery("SELECT * FROM talvoria", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            String[] columns = {"payeename", "tallyamount", "accountnumber", "mobilenumber", "note", "twothousands",
                    "fivehundreds", "twohundreds", "onehundred", "fifty", "twenty", "ten", "five", "two", "one",
                    "manualamountplus", "manualamountminus"};
            String[] values = new String[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.getString(row.getColumnIndexOrThrow(columns[i]));
            }
            // Empty text fields are saved as a dash, and counts and manual amounts as the typed
            // strings.
            assertArrayEquals(new String[]{"Ravi", "1000", "-", "9876543210", "-", "1", "2", "3", "4", "5", "6", "7",
                    "8", "9", "10", "-", "20"}, values);
            assertFalse(row.getString(row.getColumnIndexOrThrow("time")).isEmpty());
        }
    }

    @Test
    public void shareOpensChooserWithTheReport() {
        counter.payeeName.setText("Ravi");
        counter.noteRemark.setText("rent");
        counter.tallyAmount.setText("6180");
        counter.twoThousandsCount.setText("3");
        counter.fiftyCount.setText("2");
        counter.manualAmountPlus.setText("100");
        counter.manualAmountMinus.setText("20");
        // 3 × 2000 + 2 × 50 = 6,100, plus 100 and minus 20 gives 6,180, equal to the tally;
        // zero-count faces are left out of Cash Details, and the note count is 3 + 2 = 5.
        String report = share();
        assertTrue(report, report.startsWith("Cash Calculator Report\n"
                + "Payee Name: Ravi\n"
                + "Note/Remark: rent\n"
                + "Tally Amount: ₹ 6,180/-\n"
                + "---------------\n"
                + "Cash Details\n"
                + "2000 x 3 = ₹ 6,000/- \n"
                + "50 x 2 = ₹ 100/- \n"
                + "---------------\n"
                + "Total Amount: ₹ 6,100/- \n"
                + "Manual Amount(+): ₹ 100/- \n"
                + "Manual Amount(-): ₹ 20/- \n"
                + "---------------\n"
                + "Grand Total: ₹ 6,180/- \n"
                + "Note Count: 5\n"
                + "---------------\n"
                + "Note: Tally amount is equal to the Grand total.\n\n"
                + "This report was generated on "));
        // The report closes with a string ending in id= followed by the package name.
        assertTrue(report, report.endsWith("id=" + controller.get().getPackageName()));
    }

    @Test
    public void historyIconOpensHistory() {
        counter.historyIcon.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TalvoRiaActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void filterStoresTheChoiceAndHidesRowsFromTotalsAndReport() {
        counter.twoThousandsCount.setText("3");
        counter.tenCount.setText("2");
        counter.accountNumber.setText("12345");
        counter.filterIcon.performClick();
        FilterBottomSheet sheet = shownSheet();
        // The sheet ticks the rows currently shown, and Apply stays disabled until a box differs
        // from the stored choice; toggling back disables it again.
        assertTrue(sheet.twoThousands.isChecked());
        assertFalse(sheet.buttonLayout.isEnabled());
        sheet.twoThousands.performClick();
        assertTrue(sheet.buttonLayout.isEnabled());
        sheet.twoThousands.performClick();
        assertFalse(sheet.buttonLayout.isEnabled());
        // Unticks the 2000 row and the account/mobile row.
        apply(sheet.twoThousands, sheet.accountMobileNumber);

        PreferenceStore store = new PreferenceStore(controller.get());
        // Stored flags in sheet order: 1 for each hidden row, 0 for a shown one.
        assertArrayEquals(new int[]{1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1}, new int[]{store.getTwoThousandsLay(),
                store.getFiveHundredsLay(), store.getTwoHundredsLay(), store.getOneHundredLay(), store.getFiftyLay(),
                store.getTwentyLay(), store.getTenLay(), store.getFiveLay(), store.getTwoLay(), store.getOneLay(),
                store.getManualLay(), store.getNumberLay()});
        assertEquals(View.GONE, counter.twoThousandsLayout.getVisibility());
        assertEquals(View.GONE, counter.numberLayout.getVisibility());
        assertEquals(View.VISIBLE, counter.tenLayout.getVisibility());
        // The hidden 2000 row keeps its typed 3 across recreation yet adds nothing: the totals
        // come only from 2 × 10 = 20.
        assertEquals("the recreated screen keeps the typed count", "3", text(counter.twoThousandsCount));
        assertTotals("2", "₹ 20/-", "₹ 20/-");
        String report = share();
        assertFalse(report, report.contains("2000 x"));
        // The report drops the hidden face and the account number typed into the hidden row.
        assertFalse(report, report.contains("12345"));
        assertTrue(report, report.contains("10 x 2 = ₹ 20/- \n"));
        assertTrue(report, report.contains("Grand Total: ₹ 20/- \nNote Count: 2\n"));

        counter.filterIcon.performClick();
        sheet = shownSheet();
        // Reopened, the sheet reflects the stored choice, so Apply starts disabled.
        assertFalse(sheet.twoThousands.isChecked());
        assertFalse(sheet.accountMobileNumber.isChecked());
        assertTrue(sheet.ten.isChecked() && sheet.manualAmount.isChecked());
        assertFalse(sheet.buttonLayout.isEnabled());
    }

    @Test
    public void hiddenManualRowLeavesTheGrandTotalTallyAndReport() {
        counter.fiveHundredsCount.setText("2");
        counter.manualAmountPlus.setText("300");
        counter.manualAmountMinus.setText("100");
        counter.tallyAmount.setText("1000");
        // Before hiding, 2 × 500 + 300 − 100 = 1,200 does not match the 1,000 tally.
        assertTallyIcon(R.drawable.wrong_icon);
        counter.filterIcon.performClick();
        apply(shownSheet().manualAmount);

        assertEquals(View.GONE, counter.manualLayout.getVisibility());
        // With the manual row hidden its amounts no longer count, so the grand total is 1,000 and
        // matches the tally.
        assertTotals("2", "₹ 1,000/-", "₹ 1,000/-");
        assertTallyIcon(R.drawable.selected_icon);
        String report = share();
        // The report leaves out both manual lines.
        assertFalse(report, report.contains("Manual Amount"));
        assertTrue(report, report.contains("Grand Total: ₹ 1,000/- \n"));
        assertTrue(report, report.contains("Note: Tally amount is equal to the Grand total."));
    }
}

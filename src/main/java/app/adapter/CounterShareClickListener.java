/*
 * Builds a plain-text cash report for one counter record and hands it to the system share chooser.
 * onClick reads the TalvoRiaAdapter report at position and grows one string step by step. It adds
 * optional payee, account, mobile, note and tally lines, then one line per denomination, the notes
 * total, the manual additions and subtractions, the grand total and note count, a note comparing
 * grand total with tally, and a footer. Fields stored as a dash are left out of the text. The
 * totals come from the adapter's getNotesTotal, getManualPlus, getManualMinus and getTotalCount
 * for the same position.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.velvinex.cashcalculator.R;

import java.text.DecimalFormat;

import app.util.StringHelper;

/**
 * click listener for counter share icon
 */
public class CounterShareClickListener implements View.OnClickListener {
    public final TalvoRiaAdapter adapter;
    /**
     * Row index into adapter.reports; every field of the report is read through it at click time.
     */
    public final int position;

    public CounterShareClickListener(TalvoRiaAdapter talvoRiaAdapter, int clickPosition) {
        adapter = talvoRiaAdapter;
        position = clickPosition;
    }

    @Override
    public void onClick(View view) {
        // Each section below rebuilds shareHistory from its current text, so the order of these
        // blocks is the order of lines in the shared report.
        String shareHistory = "Cash Calculator Report\n";
        // A dash marks a field with no value; such lines are skipped rather than printed as a
        // dash.
        if (!adapter.reports.get(position).payeeName.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(adapter.activity.getResources().getString(R.string.payee_name)).append(": ");
            shareHistory = StringHelper.appendTwo(stringBuilder, adapter.reports.get(position).payeeName, "\n");
        }
        if (!adapter.reports.get(position).accountNumber.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(adapter.activity.getResources().getString(R.string.account_number)).append(": ");
            shareHistory = StringHelper.appendTwo(stringBuilder, adapter.reports.get(position).accountNumber, "\n");
        }
        if (!adapter.reports.get(position).mobileNumber.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(adapter.activity.getResources().getString(R.string.mobile_number)).append(": ");
            shareHistory = StringHelper.appendTwo(stringBuilder, adapter.reports.get(position).mobileNumber, "\n");
        }
        if (!adapter.reports.get(position).notes.equals("-")) {
            // The note label is a fixed English string, while the payee, account, mobile and tally
            // labels come from string resources.
            StringBuilder stringBuilder = StringHelper.newBuilderTwo(shareHistory, "Note/Remark: ");
            shareHistory = StringHelper.appendTwo(stringBuilder, adapter.reports.get(position).notes, "\n");
        }
        // The tally amount is parsed as an int here, so a stored tally other than a dash or an
        // empty value must be a whole number within int range.
        if (!adapter.reports.get(position).tallyAmount.equals("-") && !adapter.reports.get(position).tallyAmount.equals("")) {
            DecimalFormat formatter;
            // DecimalFormat uses only the last grouping interval of a pattern, so ##,##,### groups
            // digits in threes: 1234567 formats as 1,234,567.
            formatter = new DecimalFormat("##,##,###");
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(adapter.activity.getResources().getString(R.string.tally_amount)).append(": \u20b9 ");
            // The tally line uses that same three-digit grouping, so a stored tally of 125000
            // reads 125,000 after the rupee sign.
            shareHistory = StringHelper.appendFormatted(formatter, Integer.parseInt(adapter.reports.get(position).tallyAmount), stringBuilder, "/-\n");
        }
        // A divider and the Cash Details heading are appended even when no denomination line
        // follows them.
        shareHistory = StringHelper.concatTwo(shareHistory, "---------------\n");
        shareHistory = StringHelper.concatTwo(shareHistory, "Cash Details\n");
        DecimalFormat formatter;
        // The denomination blocks share this formatter variable and multiplier; each block assigns
        // both before using them.
        long times;
        // Each denomination line starts with the note value and " x ", then createDecimalFormat
        // receives the stored count and the " = ₹ " separator, and appendFormattedProduct combines
        // the count with the multiplier in times. Blocks run from 2,000 down to 1, and a count
        // stored as a dash leaves its line out.
        if (!adapter.reports.get(position).twoThousandsCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(2_000L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).twoThousandsCount, " = \u20b9 ", "##,##,###");
            times = 2_000L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).twoThousandsCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).fiveHundredsCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(500L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).fiveHundredsCount, " = \u20b9 ", "##,##,###");
            times = 500L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).fiveHundredsCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).twoHundredsCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(200L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).twoHundredsCount, " = \u20b9 ", "##,##,###");
            times = 200L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).twoHundredsCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).oneHundredCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(100L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).oneHundredCount, " = \u20b9 ", "##,##,###");
            times = 100L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).oneHundredCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).fiftyCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(50L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).fiftyCount, " = \u20b9 ", "##,##,###");
            times = 50L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).fiftyCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).twentyCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(20L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).twentyCount, " = \u20b9 ", "##,##,###");
            times = 20L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).twentyCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).tenCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(10L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).tenCount, " = \u20b9 ", "##,##,###");
            times = 10L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).tenCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).fiveCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(5L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).fiveCount, " = \u20b9 ", "##,##,###");
            times = 5L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).fiveCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).twoCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(2L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).twoCount, " = \u20b9 ", "##,##,###");
            times = 2L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).twoCount, times, formatter, stringBuilder, "/- \n");
        }
        if (!adapter.reports.get(position).oneCount.equals("-")) {
            StringBuilder stringBuilder = StringHelper.newBuilderOf(shareHistory);
            stringBuilder.append(1L).append(" x ");
            formatter = StringHelper.createDecimalFormat(stringBuilder, adapter.reports.get(position).oneCount, " = \u20b9 ", "##,##,###");
            times = 1L;
            shareHistory = StringHelper.appendFormattedProduct(adapter.reports.get(position).oneCount, times, formatter, stringBuilder, "/- \n");
        }
        // Total Amount is the notes-only sum from getNotesTotal; manual amounts follow on their
        // own lines and are combined only in the grand total.
        shareHistory = StringHelper.concatTwo(shareHistory, "---------------\n");
        formatter = new DecimalFormat("##,##,###");
        // This stringBuilder is the method-level builder that the tally-note and footer steps
        // reuse later.
        StringBuilder stringBuilder = StringHelper.newBuilderTwo(shareHistory, "Total Amount: \u20b9 ");
        // getNotesTotal is called again for the grand total and the tally check, each time with
        // the same position.
        shareHistory = stringBuilder.append(formatter.format(adapter.getNotesTotal(position))).append("/- \n").toString();
        // A manual plus amount stored as a dash is left out; otherwise it must parse as a whole
        // number within long range.
        if (!adapter.reports.get(position).manualAmountPlus.equals("-")) {
            formatter = new DecimalFormat("##,##,###");
            shareHistory = StringHelper.newBuilderTwo(shareHistory, "Manual Amount(+): \u20b9 ")
                    .append(formatter.format(Long.parseLong(adapter.reports.get(position).manualAmountPlus)))
                    .append("/-\n")
                    .toString();
        }
        // The minus amount is parsed as an int, so a stored value other than a dash must be a
        // whole number within int range.
        if (!adapter.reports.get(position).manualAmountMinus.equals("-")) {
            formatter = new DecimalFormat("##,##,###");
            shareHistory = StringHelper.appendFormatted(formatter, Integer.parseInt(adapter.reports.get(position).manualAmountMinus), StringHelper.newBuilderTwo(shareHistory, "Manual Amount(-): \u20b9 "), "/-\n");
        }
        shareHistory = StringHelper.concatTwo(shareHistory, "---------------\n");
        formatter = new DecimalFormat("##,##,###");
        long notesAmount = adapter.getNotesTotal(position);
        // Grand total is manual plus, plus notes total, minus manual minus: with notes of 5,000,
        // plus 200 and minus 100, it reads 5,100.
        StringBuilder grandTotal = StringHelper.newBuilderTwo(shareHistory, "Grand Total: \u20b9 ").append(formatter.format(adapter.getManualPlus(position).longValue() + notesAmount - adapter.getManualMinus(position).longValue())).append("/-\n");
        // Note count comes from getTotalCount and is printed without grouping, followed by the
        // divider that closes the totals block.
        shareHistory = StringHelper.concatTwo(StringHelper.newBuilderTwo(grandTotal.toString(), "Note Count: ").append(String.valueOf(adapter.getTotalCount(position))).append("\n").toString(), "---------------\n");
        // The reconciliation note is added only when a tally was stored, that is, when it is
        // neither a dash nor empty.
        if (!adapter.reports.get(position).tallyAmount.equals("-") && !adapter.reports.get(position).tallyAmount.equals("") && !adapter.reports.get(position).tallyAmount.equals(null)) {
            // A grand total and a stored tally that are both zero get their own note.
            if ((adapter.getManualPlus(position).longValue() + adapter.getNotesTotal(position) - adapter.getManualMinus(position).longValue()) == 0L && Long.valueOf(adapter.reports.get(position).tallyAmount) == 0) {
                // Because this branch is checked first, the generic equal note below never appears
                // for a zero total with a zero tally.
                stringBuilder = StringHelper.newBuilderOf(shareHistory);
                stringBuilder.append("Note: Tally amount and Grand total is equal to zero.\n\n");
                shareHistory = stringBuilder.toString();
            } else {
                // The grand total is recomputed from the three adapter totals and compared with
                // the tally parsed as a long. With a grand total of 5,100, a tally of 5100 gives
                // the equal note and a tally of 5000 gives the not-equal note.
                long notesTotal = adapter.getNotesTotal(position);
                long manualPlus = adapter.getManualPlus(position);
                long manualMinus = adapter.getManualMinus(position);
                if ((manualPlus + notesTotal - manualMinus) == Long.valueOf(adapter.reports.get(position).tallyAmount)) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(shareHistory).append("Note: Tally amount is equal to the Grand total.");
                    stringBuilder.append("\n\n");
                    shareHistory = stringBuilder.toString();
                } else {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(shareHistory).append("Note: Tally amount is not equal to the Grand total.");
                    stringBuilder.append("\n\n");
                    shareHistory = stringBuilder.toString();
                }
            }
        }
        // The footer closes the text with the report's stored dateTime and then a store link built
        // from the package name.
        stringBuilder = StringHelper.newBuilderTwo(shareHistory, "This report was generated on ");
        shareHistory = stringBuilder.append(adapter.reports.get(position).dateTime).append(" by Cash Calculator Application. To get this application kindly click the link. ").append("https://play.google.com/store/apps/details?id=").append(adapter.activity.getPackageName().toString()).toString();
        // A failure in starting the chooser is printed and swallowed, so the logging call after
        // the block still runs.
        try {
            // app share code
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareHistory);
            // ACTION_SEND with text/plain carries the report in EXTRA_TEXT, and the chooser lets
            // the user pick the receiving app.
            adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TalvoRiaAdapter.logSelectContent(adapter, "TalvoRiaActivity-TalvoRiaAdapter-ShareButtonClick");
    }
}

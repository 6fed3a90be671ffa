/*
 * Binds a list of saved cash-count reports to scrollable cards, one card per report. Each card
 * shows optional payee details, a row for every denomination with a count, the note and coin
 * totals, manual plus and minus adjustments, a grand total, and a note comparing the grand total
 * with a tally amount. All report values are strings, and the helper methods parse them again on
 * each bind to get the counts and totals that the card needs. Each card's delete and share buttons
 * get listeners built from this adapter and the card's position, and a static helper logs a
 * select-content analytics event through the adapter's analytics instance.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import app.cash.counter.data.model.CounterReport;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Extends the raw adapter type, so the binding method receives the base holder type and must cast
 * it to the history holder.
 */
public class TalvoRiaAdapter extends RecyclerView.Adapter {

    /**
     * Host activity, which also supplies the context for the analytics instance.
     */
    public Activity activity;
    /**
     * Backing list, held by reference. The row count and every bind read it directly, so a caller
     * that changes it must notify the adapter before the list redraws.
     */
    public ArrayList<CounterReport> reports;
    public View.OnClickListener clickListener;
    /**
     * Set once in the constructor. The static logging helper depends on it being non-null.
     */
    public FirebaseAnalytics analytics;

    /**
     * Puts the same string under the item id, item name and content type parameters, then logs one
     * select-content event through the given adapter's analytics instance.
     */
    public static void logSelectContent(TalvoRiaAdapter adapter, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentType);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        adapter.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Looks up every child view once when a card is inflated. Later binds of a recycled card reuse
     * these references instead of searching the view tree again.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout payeeNameLayout;
        public AppCompatTextView payeeNameView;
        public LinearLayout accountNumberLayout;
        public AppCompatTextView accountNumberView;
        public LinearLayout mobileNumberLayout;
        public AppCompatTextView mobileNumberView;
        public LinearLayout notesLayout;
        public AppCompatTextView notesView;
        public LinearLayout tallyAmountLayout;
        public AppCompatTextView tallyAmountView;
        public AppCompatTextView noteTextView;
        public AppCompatTextView timeTextView;
        public AppCompatTextView twoThousandsCountView;
        public AppCompatTextView twoThousandsAmountView;
        public AppCompatTextView fiveHundredsCountView;
        public AppCompatTextView fiveHundredsAmountView;
        public AppCompatTextView twoHundredsCountView;
        public AppCompatTextView twoHundredsAmountView;
        public AppCompatTextView oneHundredCountView;
        public AppCompatTextView oneHundredAmountView;
        public AppCompatTextView fiftyCountView;
        public AppCompatTextView fiftyAmountView;
        public AppCompatTextView twentyCountView;
        public AppCompatTextView twentyAmountView;
        public AppCompatTextView tenCountView;
        public AppCompatTextView tenAmountView;
        public AppCompatTextView fiveCountView;
        public AppCompatTextView fiveAmountView;
        public AppCompatTextView twoCountView;
        public AppCompatTextView twoAmountView;
        public AppCompatTextView oneCountView;
        public AppCompatTextView oneAmountView;
        public LinearLayout twoThousandsLayout;
        public LinearLayout fiveHundredsLayout;
        public LinearLayout twoHundredsLayout;
        public LinearLayout oneHundredLayout;
        public LinearLayout fiftyLayout;
        public LinearLayout twentyLayout;
        public LinearLayout tenLayout;
        public LinearLayout fiveLayout;
        public LinearLayout twoLayout;
        public LinearLayout oneLayout;
        public LinearLayout manualLayout;
        public AppCompatTextView totalCountView;
        public AppCompatTextView totalAmountView;
        public AppCompatTextView manualPlusView;
        public AppCompatTextView manualMinusView;
        public AppCompatTextView grandTotalView;
        public AppCompatTextView deleteButton;
        public AppCompatTextView shareButton;

        /**
         * Every id must exist in the card layout. A missing id leaves its field null, and binding
         * then fails when it touches that field.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);

            payeeNameLayout = itemView.findViewById(R.id.payee_name_lay);
            payeeNameView = itemView.findViewById(R.id.payee_name);
            accountNumberLayout = itemView.findViewById(R.id.account_number_lay);
            accountNumberView = itemView.findViewById(R.id.account_number);
            mobileNumberLayout = itemView.findViewById(R.id.mobile_number_lay);
            mobileNumberView = itemView.findViewById(R.id.mobile_number);
            notesLayout = itemView.findViewById(R.id.notes_lay);
            notesView = itemView.findViewById(R.id.notes_or_remark);
            tallyAmountLayout = itemView.findViewById(R.id.tally_amount_lay);
            tallyAmountView = itemView.findViewById(R.id.tally_amount);
            noteTextView = itemView.findViewById(R.id.note_text);
            timeTextView = itemView.findViewById(R.id.time_text);
            twoThousandsCountView = itemView.findViewById(R.id.two_thousands_count);
            twoThousandsAmountView = itemView.findViewById(R.id.two_thousands_amount);
            fiveHundredsCountView = itemView.findViewById(R.id.five_hundreds_count);
            fiveHundredsAmountView = itemView.findViewById(R.id.five_hundreds_amount);
            twoHundredsCountView = itemView.findViewById(R.id.two_hundreds_count);
            twoHundredsAmountView = itemView.findViewById(R.id.two_hundreds_amount);
            oneHundredCountView = itemView.findViewById(R.id.one_hundred_count);
            oneHundredAmountView = itemView.findViewById(R.id.one_hundred_amount);
            fiftyCountView = itemView.findViewById(R.id.fifty_count);
            fiftyAmountView = itemView.findViewById(R.id.fifty_amount);
            twentyCountView = itemView.findViewById(R.id.twenty_count);
            twentyAmountView = itemView.findViewById(R.id.twenty_amount);
            tenCountView = itemView.findViewById(R.id.ten_count);
            tenAmountView = itemView.findViewById(R.id.ten_amount);
            fiveCountView = itemView.findViewById(R.id.five_count);
            fiveAmountView = itemView.findViewById(R.id.five_amount);
            twoCountView = itemView.findViewById(R.id.two_count);
            twoAmountView = itemView.findViewById(R.id.two_amount);
            oneCountView = itemView.findViewById(R.id.one_count);
            oneAmountView = itemView.findViewById(R.id.one_amount);
            twoThousandsLayout = itemView.findViewById(R.id.two_thousands_lay);
            fiveHundredsLayout = itemView.findViewById(R.id.five_hundreds_lay);
            twoHundredsLayout = itemView.findViewById(R.id.two_hundreds_lay);
            oneHundredLayout = itemView.findViewById(R.id.one_hundred_lay);
            fiftyLayout = itemView.findViewById(R.id.fifty_lay);
            twentyLayout = itemView.findViewById(R.id.twenty_lay);
            tenLayout = itemView.findViewById(R.id.ten_lay);
            fiveLayout = itemView.findViewById(R.id.five_lay);
            twoLayout = itemView.findViewById(R.id.two_lay);
            oneLayout = itemView.findViewById(R.id.one_lay);
            manualLayout = itemView.findViewById(R.id.manual_lay);
            totalCountView = itemView.findViewById(R.id.total_count);
            totalAmountView = itemView.findViewById(R.id.total_amount);
            manualPlusView = itemView.findViewById(R.id.manual_amount_plus);
            manualMinusView = itemView.findViewById(R.id.manual_amount_minus);
            grandTotalView = itemView.findViewById(R.id.grand_total_amount);
            deleteButton = itemView.findViewById(R.id.delete_button);
            shareButton = itemView.findViewById(R.id.share_button);

        }
    }

    /**
     * The analytics instance comes from the activity's context, so each adapter built this way can
     * log events straight away.
     */
    public TalvoRiaAdapter(Activity activity, ArrayList<CounterReport> reports, View.OnClickListener onClickListener) {
        this.activity = activity;
        this.reports = reports;
        clickListener = onClickListener;
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Passing the parent lets the layout's own size parameters apply. The false flag leaves
     * attaching the view to the list itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.counter_history_itemview,
                parent, false);
        return new HistoryViewHolder(v);
    }

    // A value of "-" means the field was left empty and its row is hidden.
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only HistoryViewHolder instances.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;

        // Each optional field sets visibility in both branches, because cards are recycled. A row
        // hidden for one report must be shown again when the card is rebound to a report that has
        // the value. Every field compared with "-" must be non-null, or the equals call throws
        // NullPointerException.
        if (!reports.get(position).payeeName.equals("-")) {
            viewHolder.payeeNameLayout.setVisibility(View.VISIBLE);
            viewHolder.payeeNameView.setText(reports.get(position).payeeName);
        } else
            viewHolder.payeeNameLayout.setVisibility(View.GONE);

        if (!reports.get(position).accountNumber.equals("-")) {
            viewHolder.accountNumberLayout.setVisibility(View.VISIBLE);
            viewHolder.accountNumberView.setText(reports.get(position).accountNumber);
        } else
            viewHolder.accountNumberLayout.setVisibility(View.GONE);

        if (!reports.get(position).mobileNumber.equals("-")) {
            viewHolder.mobileNumberLayout.setVisibility(View.VISIBLE);
            viewHolder.mobileNumberView.setText(reports.get(position).mobileNumber);
        } else
            viewHolder.mobileNumberLayout.setVisibility(View.GONE);

        if (!reports.get(position).notes.equals("-")) {
            viewHolder.notesLayout.setVisibility(View.VISIBLE);
            viewHolder.notesView.setText(reports.get(position).notes);
        } else
            viewHolder.notesLayout.setVisibility(View.GONE);

        // The tally is the one field where an empty string is also treated as absent, because it
        // is parsed as a number below.
        if (!reports.get(position).tallyAmount.equals("-") && !reports.get(position).tallyAmount.equals("")) {
            viewHolder.tallyAmountLayout.setVisibility(View.VISIBLE);
            // DecimalFormat uses only the last grouping size in a pattern, so "##,##,###" groups
            // in threes: 1234567 formats as "1,234,567". Separators follow the default locale. Any
            // tally amount other than "-" or empty must parse as a long, or this line throws
            // NumberFormatException.
            viewHolder.tallyAmountView.setText(new StringBuilder().append("\u20B9 ").append(String.valueOf(
                    new DecimalFormat("##,##,###")
                            .format(Long.parseLong(reports.get(position).tallyAmount)))).append("/-").toString());
        } else viewHolder.tallyAmountLayout.setVisibility(View.GONE);

        // dateTime is shown exactly as stored, with no date formatting here.
        viewHolder.timeTextView.setText(new StringBuilder()
                .append("This report was generated on ")
                .append(reports.get(position).dateTime).toString());

        // Each denomination row shows the stored count and that count multiplied by the face
        // value. For example, a 2000 count of "3" shows 3 and "₹ 6,000/-". Any count other than
        // "-" must parse as an int, or the bind throws NumberFormatException.
        if (!reports.get(position).twoThousandsCount.equals("-")) {
            viewHolder.twoThousandsLayout.setVisibility(View.VISIBLE);
            viewHolder.twoThousandsCountView.setText(reports.get(position).twoThousandsCount);
            viewHolder.twoThousandsAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(2000 * Integer.parseInt(reports.get(position).twoThousandsCount)))
                    .append("/-").toString());
        } else viewHolder.twoThousandsLayout.setVisibility(View.GONE);

        // Same pattern as the 2000 row, with 500 as the multiplier. A count of "4" shows "₹
        // 2,000/-".
        if (!reports.get(position).fiveHundredsCount.equals("-")) {
            viewHolder.fiveHundredsLayout.setVisibility(View.VISIBLE);
            viewHolder.fiveHundredsCountView.setText(reports.get(position).fiveHundredsCount);
            viewHolder.fiveHundredsAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(500 * Integer.parseInt(reports.get(position).fiveHundredsCount)))
                    .append("/-").toString());
        } else viewHolder.fiveHundredsLayout.setVisibility(View.GONE);

        // Same pattern, with 200 as the multiplier.
        if (!reports.get(position).twoHundredsCount.equals("-")) {
            viewHolder.twoHundredsLayout.setVisibility(View.VISIBLE);
            viewHolder.twoHundredsCountView.setText(reports.get(position).twoHundredsCount);
            viewHolder.twoHundredsAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(200 * Integer.parseInt(reports.get(position).twoHundredsCount)))
                    .append("/-").toString());
        } else viewHolder.twoHundredsLayout.setVisibility(View.GONE);

        // Same pattern, with 100 as the multiplier.
        if (!reports.get(position).oneHundredCount.equals("-")) {
            viewHolder.oneHundredLayout.setVisibility(View.VISIBLE);
            viewHolder.oneHundredCountView.setText(reports.get(position).oneHundredCount);
            viewHolder.oneHundredAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(100 * Integer.parseInt(reports.get(position).oneHundredCount)))
                    .append("/-").toString());
        } else viewHolder.oneHundredLayout.setVisibility(View.GONE);

        // Same pattern, with 50 as the multiplier.
        if (!reports.get(position).fiftyCount.equals("-")) {
            viewHolder.fiftyLayout.setVisibility(View.VISIBLE);
            viewHolder.fiftyCountView.setText(reports.get(position).fiftyCount);
            viewHolder.fiftyAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(50 * Integer.parseInt(reports.get(position).fiftyCount)))
                    .append("/-").toString());
        } else viewHolder.fiftyLayout.setVisibility(View.GONE);

        // Same pattern, with 20 as the multiplier.
        if (!reports.get(position).twentyCount.equals("-")) {
            viewHolder.twentyLayout.setVisibility(View.VISIBLE);
            viewHolder.twentyCountView.setText(reports.get(position).twentyCount);
            viewHolder.twentyAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(20 * Integer.parseInt(reports.get(position).twentyCount)))
                    .append("/-").toString());
        } else viewHolder.twentyLayout.setVisibility(View.GONE);

        // Same pattern, with 10 as the multiplier. A count of "4" shows "₹ 40/-".
        if (!reports.get(position).tenCount.equals("-")) {
            viewHolder.tenLayout.setVisibility(View.VISIBLE);
            viewHolder.tenCountView.setText(reports.get(position).tenCount);
            viewHolder.tenAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(10 * Integer.parseInt(reports.get(position).tenCount)))
                    .append("/-").toString());
        } else viewHolder.tenLayout.setVisibility(View.GONE);

        // Same pattern, with 5 as the multiplier.
        if (!reports.get(position).fiveCount.equals("-")) {
            viewHolder.fiveLayout.setVisibility(View.VISIBLE);
            viewHolder.fiveCountView.setText(reports.get(position).fiveCount);
            viewHolder.fiveAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(5 * Integer.parseInt(reports.get(position).fiveCount)))
                    .append("/-").toString());
        } else viewHolder.fiveLayout.setVisibility(View.GONE);

        // Same pattern, with 2 as the multiplier.
        if (!reports.get(position).twoCount.equals("-")) {
            viewHolder.twoLayout.setVisibility(View.VISIBLE);
            viewHolder.twoCountView.setText(reports.get(position).twoCount);
            viewHolder.twoAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(2 * Integer.parseInt(reports.get(position).twoCount)))
                    .append("/-").toString());
        } else viewHolder.twoLayout.setVisibility(View.GONE);

        // Last denomination row. The amount equals the count itself.
        if (!reports.get(position).oneCount.equals("-")) {
            viewHolder.oneLayout.setVisibility(View.VISIBLE);
            viewHolder.oneCountView.setText(reports.get(position).oneCount);
            viewHolder.oneAmountView.setText(new StringBuilder().append("\u20B9 ")
                    .append(new DecimalFormat("##,##,###")
                            .format(1 * Integer.parseInt(reports.get(position).oneCount)))
                    .append("/-").toString());
        } else viewHolder.oneLayout.setVisibility(View.GONE);

        // Sums come from the helpers below, so they skip the same "-" rows that were hidden above.
        // With 2000 × "3" and 10 × "4", the card shows count 7 and "₹ 6,040/-".
        viewHolder.totalCountView.setText(String.valueOf(getTotalCount(position)));
        viewHolder.totalAmountView.setText(new StringBuilder().append("\u20B9 ")
                .append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal(position)))).append("/-").toString());

        // The manual section is hidden only when both adjustments are "-". If just one is present,
        // the section shows, and the missing side is shown as a literal "-".
        if (reports.get(position).manualAmountPlus.equals("-") && reports.get(position).manualAmountMinus.equals("-")) {
            viewHolder.manualLayout.setVisibility(View.GONE);
        } else {
            viewHolder.manualLayout.setVisibility(View.VISIBLE);

            if (!reports.get(position).manualAmountPlus.equals("-"))
                viewHolder.manualPlusView.setText(new StringBuilder().append("\u20B9 ")
                        .append(String.valueOf(new DecimalFormat("##,##,###").format(Long.parseLong(reports.get(position).manualAmountPlus)))).append("/-")
                        .toString());
            else
                viewHolder.manualPlusView.setText("-");

            if (!reports.get(position).manualAmountMinus.equals("-"))
                viewHolder.manualMinusView.setText(new StringBuilder().append("\u20B9 ")
                        .append(new DecimalFormat("##,##,###").format(Integer.parseInt(reports.get(position).manualAmountMinus))).append("/-")
                        .toString());
            else
                viewHolder.manualMinusView.setText("-");
        }

        // Grand total is the notes total plus the manual plus, minus the manual minus, where a "-"
        // adjustment counts as 0. With notes 6040, plus "100" and minus "40", it shows "₹
        // 6,100/-". A larger minus gives a negative total, which DecimalFormat prints with a
        // leading minus sign.
        viewHolder.grandTotalView.setText(new StringBuilder()
                .append("\u20B9 ")
                .append(new DecimalFormat("##,##,###").format(getNotesTotal(position) + getManualPlus(position)
                        - getManualMinus(position)))
                .append("/-")
                .toString());

        // The note line is shown whenever a tally exists. Its text is then chosen by comparing the
        // tally with the same grand total that was computed above.
        if (!reports.get(position).tallyAmount.equals("-")) {
            viewHolder.noteTextView.setVisibility(View.VISIBLE);

            if (!reports.get(position).tallyAmount.equals("") && !reports.get(position).tallyAmount.equals(null)) {
                // The zero test runs first, so a grand total and a tally amount that are both zero
                // get their own note. Any other total is compared with the tally. The left side is
                // a primitive long, so each Long operand is unboxed and compared by value, not by
                // reference.
                if (getNotesTotal(position) + getManualPlus(position) - getManualMinus(position) == Long.valueOf(0) && Long.valueOf(reports.get(position).tallyAmount) == 0) {
                    // Reached only when both sides are zero. A zero total with a non-zero tally
                    // falls through to the last branch.
                    viewHolder.noteTextView.setText("Note: Tally amount and Grand total is equal to zero");
                } else if (getNotesTotal(position) + getManualPlus(position) - getManualMinus(position) == Long.valueOf(reports.get(position).tallyAmount)) {
                    // Continuing the earlier example, a grand total of 6100 and a tally of "6100"
                    // select this text, and a tally of "6000" selects the next one.
                    viewHolder.noteTextView.setText("Note: Tally amount is equal to the Grand total");
                } else {
                    viewHolder.noteTextView.setText("Note: Tally amount is not equal to the Grand total");
                }
            }
        } else viewHolder.noteTextView.setVisibility(View.GONE);

        // New listeners are built on every bind, so each one carries the position the card was
        // bound at, together with this adapter for access to the list.
        viewHolder.deleteButton.setOnClickListener(new CounterDeleteClickListener(this, position));
        viewHolder.shareButton.setOnClickListener(new CounterShareClickListener(this, position));
    }

    // Number of notes and coins across all denominations.
    public final int getTotalCount(int position) {
        int count = 0;

        if (!reports.get(position).twoThousandsCount.equals("-"))
            count += Integer.parseInt(reports.get(position).twoThousandsCount);
        if (!reports.get(position).fiveHundredsCount.equals("-"))
            count += Integer.parseInt(reports.get(position).fiveHundredsCount);
        if (!reports.get(position).twoHundredsCount.equals("-"))
            count += Integer.parseInt(reports.get(position).twoHundredsCount);
        if (!reports.get(position).oneHundredCount.equals("-"))
            count += Integer.parseInt(reports.get(position).oneHundredCount);
        if (!reports.get(position).fiftyCount.equals("-"))
            count += Integer.parseInt(reports.get(position).fiftyCount);
        if (!reports.get(position).twentyCount.equals("-"))
            count += Integer.parseInt(reports.get(position).twentyCount);
        if (!reports.get(position).tenCount.equals("-"))
            count += Integer.parseInt(reports.get(position).tenCount);
        if (!reports.get(position).fiveCount.equals("-"))
            count += Integer.parseInt(reports.get(position).fiveCount);
        if (!reports.get(position).twoCount.equals("-"))
            count += Integer.parseInt(reports.get(position).twoCount);
        if (!reports.get(position).oneCount.equals("-"))
            count += Integer.parseInt(reports.get(position).oneCount);

        return count;
    }

    /**
     * Returns 0 when the minus adjustment is "-". Otherwise it returns the parsed value, which
     * must be a valid long, or Long.valueOf throws NumberFormatException.
     */
    public final Long getManualMinus(int position) {
        Long manualMinus = 0L;

        if (!reports.get(position).manualAmountMinus.equals("-"))
            manualMinus += Long.valueOf(reports.get(position).manualAmountMinus);

        return manualMinus;
    }

    /**
     * Works like the minus helper: "-" gives 0, and any other value is parsed as a long.
     */
    public final Long getManualPlus(int position) {
        Long manualPlus = 0L;

        if (!reports.get(position).manualAmountPlus.equals("-"))
            manualPlus += Long.valueOf(reports.get(position).manualAmountPlus);

        return manualPlus;
    }

    // Sum of each count multiplied by its denomination.
    public final Long getNotesTotal(int position) {
        // Parses each count as a long before multiplying by the face value, so the sum is built in
        // long arithmetic. For counts 2000 × "3", 500 × "-" and 10 × "4", the result is 6000 + 40
        // = 6040.
        Long total = 0L;

        if (!reports.get(position).twoThousandsCount.equals("-"))
            total += 2000 * Long.parseLong(reports.get(position).twoThousandsCount);
        if (!reports.get(position).fiveHundredsCount.equals("-"))
            total += 500 * Long.parseLong(reports.get(position).fiveHundredsCount);
        if (!reports.get(position).twoHundredsCount.equals("-"))
            total += 200 * Long.parseLong(reports.get(position).twoHundredsCount);
        if (!reports.get(position).oneHundredCount.equals("-"))
            total += 100 * Long.parseLong(reports.get(position).oneHundredCount);
        if (!reports.get(position).fiftyCount.equals("-"))
            total += 50 * Long.parseLong(reports.get(position).fiftyCount);
        if (!reports.get(position).twentyCount.equals("-"))
            total += 20 * Long.parseLong(reports.get(position).twentyCount);
        if (!reports.get(position).tenCount.equals("-"))
            total += 10 * Long.parseLong(reports.get(position).tenCount);
        if (!reports.get(position).fiveCount.equals("-"))
            total += 5 * Long.parseLong(reports.get(position).fiveCount);
        if (!reports.get(position).twoCount.equals("-"))
            total += 2 * Long.parseLong(reports.get(position).twoCount);
        if (!reports.get(position).oneCount.equals("-"))
            total += 1 * Long.parseLong(reports.get(position).oneCount);

        return total;
    }

    /**
     * One card per report in the backing list. An empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return reports.size();
    }

}

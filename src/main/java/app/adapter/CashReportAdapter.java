/*
 * Shows saved cash entries as list rows, each on its cash-in side or its cash-out side, with the
 * amount worked out from the entry's note counts for each denomination. The same object also holds
 * the fields of an entry form. bindViews must be called with the inflated form before any helper
 * that reads or writes those fields, since they stay null until then. The static helpers take the
 * adapter as an argument and work on its shared entries list and form fields. buildReport turns
 * one entry into a plain-text summary, and logContentSelection records an analytics event. Counts
 * are kept as strings: "-" marks an absent value on an entry, and an empty string marks one on the
 * form.
 */
package app.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import app.cash.calculator.data.model.CashEntry;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so onCreateViewHolder returns the base ViewHolder type and
 * onBindViewHolder casts it back to CashViewHolder. Every row is built from one layout, whatever
 * its view type.
 */
public class CashReportAdapter extends RecyclerView.Adapter{

    /**
     * Supplies the context for the analytics instance and the resource strings that buildReport
     * uses.
     */
    public Activity activity;
    /**
     * Backing list shared with the caller. getItemCount and every position lookup read it
     * directly, so a change to it needs a notify call on the adapter before the list redraws, and
     * every position passed in must be in range.
     */
    public ArrayList<CashEntry> entries;
    public View.OnClickListener clickListener;
    /**
     * Created in the constructor and read only by logContentSelection.
     */
    public FirebaseAnalytics analytics;

    /**
     * Caches the views of both the cash-in and cash-out sides, so binding can switch which side
     * shows without searching the view tree again.
     */
    public class CashViewHolder extends RecyclerView.ViewHolder{
        public AppCompatTextView cashInAmount, cashInTime, cashOutAmount, cashOutTime;
        public AppCompatImageButton arrowOutButton, arrowInButton, shareCashOutButton, shareCashInButton,
                editCashOutButton, editCashInButton, deleteCashOutButton, deleteCashInButton;
        public AppCompatTextView cashInDetails, cashOutDetails;
        public CashViewHolder(View v){
            super(v);

            // Each id must exist in cash_in_out_itemview. If one is missing, findViewById returns
            // null and the first bind that touches that view throws NullPointerException.
            cashInAmount = v.findViewById(R.id.cash_in);
            cashInTime = v.findViewById(R.id.time_cash_in);
            cashOutAmount = v.findViewById(R.id.cash_out);
            cashOutTime = v.findViewById(R.id.time_cash_out);
            ConstraintLayout headLayout = v.findViewById(R.id.head_lay);
            arrowOutButton = v.findViewById(R.id.arrow_out_button);
            arrowInButton = v.findViewById(R.id.arrow_in_button);
            cashInDetails = v.findViewById(R.id.details_cash_in);
            cashOutDetails = v.findViewById(R.id.details_cash_out);

            // Both sides have share, edit and delete buttons. Each bind attaches listeners only to
            // the buttons on the side being shown.
            shareCashOutButton = v.findViewById(R.id.share_cash_out);
            shareCashInButton = v.findViewById(R.id.share_cash_in);
            editCashOutButton = v.findViewById(R.id.edit_cash_out);
            editCashInButton = v.findViewById(R.id.edit_cash_in);
            deleteCashOutButton = v.findViewById(R.id.delete_cash_out);
            deleteCashInButton = v.findViewById(R.id.delete_cash_in);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash_in_out_itemview,parent,false);
        return new CashViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CashViewHolder instances.
        CashViewHolder reportViewHolder = (CashViewHolder) holder;
        // Only the exact string "positive" picks the cash-in side. Any other value is shown as
        // cash out, and a null cashType throws NullPointerException here.
        if(entries.get(position).cashType.equals("positive")){
            // Builds "₹ amount/-" from getAmount. For an entry with fiveHundredsCount "3",
            // tenCount "2" and the rest "-", getAmount gives 1520, which shows as "₹ 1,520/-".
            reportViewHolder.cashInAmount.setText(new StringBuilder("\u20b9 ")
                    .append(String.valueOf(new DecimalFormat("##,##,###").format(getAmount(position))))
                    .append("/-").toString());
            // the holder may be recycled from a cash-out row
            reportViewHolder.cashInAmount.setVisibility(View.VISIBLE);
            reportViewHolder.cashInTime.setVisibility(View.VISIBLE);
            reportViewHolder.cashOutAmount.setVisibility(View.GONE);
            // The time text goes only into the cash-in view, and the cash-out time view is hidden
            // on the next line.
            reportViewHolder.cashInTime.setText(entries.get(position).time);
            reportViewHolder.cashOutTime.setVisibility(View.GONE);
            reportViewHolder.arrowInButton.setVisibility(View.VISIBLE);

            // The listener gets this holder and the position as it stood at bind time. Holders are
            // reused, so each bind replaces the listener left by the row shown before. After the
            // list changes, the row must be rebound for the listener to point at the right entry.
            reportViewHolder.arrowInButton.setOnClickListener(new CashInToggleListener(CashReportAdapter.this, reportViewHolder, position));

            // Hides the arrow of the other side, because a reused holder may still show it.
            reportViewHolder.arrowOutButton.setVisibility(View.GONE);
            // Share, delete and edit listeners are attached only to the cash-in buttons in this
            // branch, each holding the adapter and the bound position.
            reportViewHolder.shareCashInButton.setOnClickListener(new CashInShareListener(CashReportAdapter.this,position));

            reportViewHolder.deleteCashInButton.setOnClickListener(new CashInDeleteListener(CashReportAdapter.this, position));
            reportViewHolder.editCashInButton.setOnClickListener(new CashInEditListener(CashReportAdapter.this,position));}
        else {
            // Mirrors the cash-in branch with the roles of the two sides swapped. The amount is
            // computed the same way, since cashType only chooses where the amount is shown.
            reportViewHolder.cashOutAmount.setText(new StringBuilder("\u20b9 ")
                    .append(String.valueOf(new DecimalFormat("##,##,###").format(getAmount(position))))
                    .append("/-").toString());
            // the holder may be recycled from a cash-in row
            reportViewHolder.cashOutAmount.setVisibility(View.VISIBLE);
            reportViewHolder.cashOutTime.setVisibility(View.VISIBLE);
            reportViewHolder.cashInAmount.setVisibility(View.GONE);
            reportViewHolder.cashOutTime.setText(entries.get(position).time);
            reportViewHolder.cashInTime.setVisibility(View.GONE);
            // Shows the cash-out arrow and gives it a toggle listener bound to this holder and
            // position, as the cash-in branch does for its own arrow.
            reportViewHolder.arrowOutButton.setVisibility(View.VISIBLE);
            reportViewHolder.arrowOutButton.setOnClickListener(new CashOutToggleListener(CashReportAdapter.this, reportViewHolder, position));
            reportViewHolder.arrowInButton.setVisibility(View.GONE);

            // Only the cash-out buttons get listeners here. Any listeners on the cash-in buttons
            // stay from an earlier bind but sit in views this branch does not show.
            reportViewHolder.shareCashOutButton.setOnClickListener(new CashOutShareListener(CashReportAdapter.this, position));
            reportViewHolder.deleteCashOutButton.setOnClickListener(new CashOutDeleteListener(CashReportAdapter.this, position));
            reportViewHolder.editCashOutButton.setOnClickListener(new CashOutEditListener(CashReportAdapter.this, position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty entries list shows no rows. A null list throws NullPointerException on the
        // first layout pass.
        return entries.size();
    }

    /**
     * Sums count times face value over the ten denominations, skipping any field equal to "-". For
     * example, twoThousandsCount "1" and fiftyCount "3" with the rest "-" give 2000 + 150 = 2150,
     * and an entry with every field "-" gives 0. A count that is neither "-" nor a valid long
     * throws NumberFormatException, and a null field throws NullPointerException. The result is
     * boxed as a Long.
     */
    public final Long getAmount(int position){
        long amount = 0;
        // Each term is added to the running total, so the order of the denominations does not
        // change the result.
        if(!entries.get(position).twoThousandsCount.equals("-"))
            amount = Long.parseLong(entries.get(position).twoThousandsCount) * 2000L + amount;

        if(!entries.get(position).fiveHundredsCount.equals("-"))
            amount = Long.parseLong(entries.get(position).fiveHundredsCount) * 500L + amount;

        if(!entries.get(position).twoHundredsCount.equals("-"))
            amount = Long.parseLong(entries.get(position).twoHundredsCount) * 200L + amount;

        if(!entries.get(position).oneHundredCount.equals("-"))
            amount = Long.parseLong(entries.get(position).oneHundredCount) * 100L + amount;

        if(!entries.get(position).fiftyCount.equals("-"))
            amount = Long.parseLong(entries.get(position).fiftyCount) * 50L + amount;

        if(!entries.get(position).twentyCount.equals("-"))
            amount = Long.parseLong(entries.get(position).twentyCount) * 20L + amount;

        if(!entries.get(position).tenCount.equals("-"))
            amount = Long.parseLong(entries.get(position).tenCount) * 10L + amount;

        if(!entries.get(position).fiveCount.equals("-"))
            amount = Long.parseLong(entries.get(position).fiveCount) * 5L + amount;

        if(!entries.get(position).twoCount.equals("-"))
            amount = Long.parseLong(entries.get(position).twoCount) * 2L + amount;

        if(!entries.get(position).oneCount.equals("-"))
            amount = Long.parseLong(entries.get(position).oneCount) * 1L + amount;

        return amount;
    }


    /**
     * Form views filled in by bindViews: one amount view for each denomination plus the note-count
     * total. They are null until bindViews runs.
     */
    public AppCompatTextView oneAmount, twoAmount, fiveAmount, tenAmount, twentyAmount, fiftyAmount,
            twoThousandsAmount, fiveHundredsAmount, twoHundredsAmount, oneHundredAmount, totalCount;

    /**
     * Editable count fields of the form. getTotalAmount and getTotalCount read their live text,
     * and fillFields writes entry values into them.
     */
    public AppCompatEditText twoThousandsCount, fiveHundredsCount, twoHundredsCount, oneHundredCount, fiftyCount,
            twentyCount, tenCount, fiveCount, twoCount, oneCount;

    /**
     * Holds the payee field. bindViews sets its hint from the label the caller passes in.
     */
    public TextInputLayout payeeNameLayout;

    /**
     * Free-text details of the form. textOrDash turns them into entry values, and fillFields
     * copies entry values back into them.
     */
    public TextInputEditText payeeName, accountNumber, mobileNumber,noteRemark;

    /**
     * Shows the form's running total in the format that updateTotalAmountText writes.
     */
    public AppCompatTextView totalAmount;


//    UPDATE TOTAL AMOUNT TEXT
    public static void updateTotalAmountText(CashReportAdapter adapter){
        // A total of zero shows "-" rather than "₹ 0/-". Otherwise, five notes of 100 show "₹
        // 500/-". getTotalAmount runs twice here, and each run reads all ten fields again.
        if (adapter.getTotalAmount() == 0) adapter.totalAmount.setText("-");
        else
            adapter.totalAmount.setText(new StringBuilder("\u20b9 ").append(String.valueOf(new DecimalFormat("##,##,###").format(adapter.getTotalAmount()))).append("/-").toString());
    }

    //    GET TOTAL AMOUNT
    public final Long getTotalAmount(){
        // Works like getAmount but reads the live form text, where an empty string means absent.
        // For example, "2" in fiveHundredsCount and "4" in tenCount give 1000 + 40 = 1040. Text
        // that does not parse as a long, such as text with spaces or a sign with no digits, throws
        // NumberFormatException.
        long amount = 0;

        if (!twoThousandsCount.getText().toString().equals("") && !twoThousandsCount.getText().toString().equals(null))
            amount = Long.parseLong(twoThousandsCount.getText().toString()) * 2000L + amount;

        if (!fiveHundredsCount.getText().toString().equals("") && !fiveHundredsCount.getText().toString().equals(null))
            amount = Long.parseLong(fiveHundredsCount.getText().toString()) * 500L + amount;

        if (!twoHundredsCount.getText().toString().equals("") && !twoHundredsCount.getText().toString().equals(null))
            amount = Long.parseLong(twoHundredsCount.getText().toString()) * 200L + amount;

        if (!oneHundredCount.getText().toString().equals("") && !oneHundredCount.getText().toString().equals(null))
            amount = Long.parseLong(oneHundredCount.getText().toString()) * 100L + amount;

        if (!fiftyCount.getText().toString().equals("") && !fiftyCount.getText().toString().equals(null))
            amount = Long.parseLong(fiftyCount.getText().toString()) * 50L + amount;

        if (!twentyCount.getText().toString().equals("") && !twentyCount.getText().toString().equals(null))
            amount = Long.parseLong(twentyCount.getText().toString()) * 20L + amount;

        if (!tenCount.getText().toString().equals("") && !tenCount.getText().toString().equals(null))
            amount = Long.parseLong(tenCount.getText().toString()) * 10L + amount;

        if (!fiveCount.getText().toString().equals("") && !fiveCount.getText().toString().equals(null))
            amount = Long.parseLong(fiveCount.getText().toString()) * 5L + amount;

        if (!twoCount.getText().toString().equals("") && !twoCount.getText().toString().equals(null))
            amount = Long.parseLong(twoCount.getText().toString()) * 2L + amount;

        // The last and smallest denomination. The result is the running sum of all ten terms, or 0
        // if every field is empty.
        if (!oneCount.getText().toString().equals("") && !oneCount.getText().toString().equals(null))
            amount = Long.parseLong(oneCount.getText().toString()) * 1L + amount;

        return amount;
    }

    //    GET TOTAL COUNT OF NOTES
    public final int getTotalCount() {

        // Counts notes rather than value: the same form as above, with 2 five-hundreds and 4 tens,
        // gives 6. Each field is parsed as an int, so a count above 2147483647 throws
        // NumberFormatException, and a very large sum wraps around without an error.
        int count = 0;

        if (!twoThousandsCount.getText().toString().equals("") && !twoThousandsCount.getText().toString().equals(null))
            count = Integer.parseInt(twoThousandsCount.getText().toString()) + count;

        if (!fiveHundredsCount.getText().toString().equals("") && !fiveHundredsCount.getText().toString().equals(null))
            count = Integer.parseInt(fiveHundredsCount.getText().toString()) + count;

        if (!twoHundredsCount.getText().toString().equals("") && !twoHundredsCount.getText().toString().equals(null))
            count = Integer.parseInt(twoHundredsCount.getText().toString()) + count;

        if (!oneHundredCount.getText().toString().equals("") && !oneHundredCount.getText().toString().equals(null))
            count = Integer.parseInt(oneHundredCount.getText().toString()) + count;

        if (!fiftyCount.getText().toString().equals("") && !fiftyCount.getText().toString().equals(null))
            count = Integer.parseInt(fiftyCount.getText().toString()) + count;

        if (!twentyCount.getText().toString().equals("") && !twentyCount.getText().toString().equals(null))
            count = Integer.parseInt(twentyCount.getText().toString()) + count;

        if (!tenCount.getText().toString().equals("") && !tenCount.getText().toString().equals(null))
            count = Integer.parseInt(tenCount.getText().toString()) + count;

        if (!fiveCount.getText().toString().equals("") && !fiveCount.getText().toString().equals(null))
            count = Integer.parseInt(fiveCount.getText().toString()) + count;

        if (!twoCount.getText().toString().equals("") && !twoCount.getText().toString().equals(null))
            count = Integer.parseInt(twoCount.getText().toString()) + count;

        if (!oneCount.getText().toString().equals("") && !oneCount.getText().toString().equals(null))
            count = Integer.parseInt(oneCount.getText().toString()) + count;

        // A form with every field empty gives 0, which updateTotalCountText then shows as "-".
        return count;
    }

    //    UPDATE TOTAL COUNT TEXT
    public static void updateTotalCountText(CashReportAdapter adapter){
        // Zero shows as "-", and any other total shows as plain digits with no grouping.
        // getTotalCount runs twice and reads the fields again each time.
        if (adapter.getTotalCount() == 0) adapter.totalCount.setText("-");
        else
            adapter.totalCount.setText(String.valueOf(adapter.getTotalCount()));
    }

    //    FILL FORM
    public static void fillFields(CashReportAdapter adapter, int position){
        // Copies one entry into the form and skips every "-" value, so those fields keep whatever
        // text they already hold. A form being reused should be cleared first. Setting the count
        // fields fires the watchers that bindViews attached, so bindViews must run before this.
        if(!adapter.entries.get(position).payeeName.equals("-")) adapter.payeeName.setText(adapter.entries.get(position).payeeName);
        if(!adapter.entries.get(position).accountNumber.equals("-")) adapter.accountNumber.setText(adapter.entries.get(position).accountNumber);
        if(!adapter.entries.get(position).mobileNumber.equals("-")) adapter.mobileNumber.setText(adapter.entries.get(position).mobileNumber);
        if(!adapter.entries.get(position).noteRemark.equals("-")) adapter.noteRemark.setText(adapter.entries.get(position).noteRemark);
        if(!adapter.entries.get(position).twoThousandsCount.equals("-")) adapter.twoThousandsCount.setText(adapter.entries.get(position).twoThousandsCount);
        if(!adapter.entries.get(position).fiveHundredsCount.equals("-")) adapter.fiveHundredsCount.setText(adapter.entries.get(position).fiveHundredsCount);
        if(!adapter.entries.get(position).twoHundredsCount.equals("-")) adapter.twoHundredsCount.setText(adapter.entries.get(position).twoHundredsCount);
        if(!adapter.entries.get(position).oneHundredCount.equals("-")) adapter.oneHundredCount.setText(adapter.entries.get(position).oneHundredCount);
        if(!adapter.entries.get(position).fiftyCount.equals("-")) adapter.fiftyCount.setText(adapter.entries.get(position).fiftyCount);
        if(!adapter.entries.get(position).twentyCount.equals("-")) adapter.twentyCount.setText(adapter.entries.get(position).twentyCount);
        if(!adapter.entries.get(position).tenCount.equals("-")) adapter.tenCount.setText(adapter.entries.get(position).tenCount);
        if(!adapter.entries.get(position).fiveCount.equals("-")) adapter.fiveCount.setText(adapter.entries.get(position).fiveCount);
        if(!adapter.entries.get(position).twoCount.equals("-")) adapter.twoCount.setText(adapter.entries.get(position).twoCount);
        if(!adapter.entries.get(position).oneCount.equals("-")) adapter.oneCount.setText(adapter.entries.get(position).oneCount);
    }


    //    GET TEXT OR DASH
    public static String textOrDash(CashReportAdapter adapter, TextInputEditText editText) {
        // Turns an empty field into "-", matching the convention the entry-based methods test for.
        // A saved value then comes back unchanged through fillFields, getAmount and buildReport.
        // Text is returned exactly as typed, with no trimming.
        if(editText.getText().toString().equals("") || editText.getText().toString().equals(null)) return "-";
        else return editText.getText().toString();
    }

    //    GET EDITTEXT OR DASH
    public static String editTextOrDash(CashReportAdapter adapter, AppCompatEditText editText) {
        // Same conversion for the denomination count fields. Their text must still parse as a
        // number wherever getAmount or buildReport later read it.
        if(editText.getText().toString().equals("") || editText.getText().toString().equals(null)) return "-";
        else return editText.getText().toString();
    }

    //    INITIALIZE VIEWS
    public static void bindViews(CashReportAdapter adapter, View formView, String payeeEdittextLabel){
        // Replaces the payee field's hint with the label the caller passes in. All the lookups
        // below need these ids to exist in the form's layout, or the fields stay null.
        adapter.payeeNameLayout = formView.findViewById(R.id.payee_name_text_input_layout);
        adapter.payeeNameLayout.setHint(payeeEdittextLabel);
        adapter.payeeName = formView.findViewById(R.id.payee_name);
        adapter.accountNumber = formView.findViewById(R.id.account_number);
        adapter.mobileNumber = formView.findViewById(R.id.mobile_number);
        adapter.noteRemark = formView.findViewById(R.id.note_remark);
        // Count fields read by the total methods and written by fillFields.
        adapter.twoThousandsCount = formView.findViewById(R.id.two_thousands_count);
        adapter.fiveHundredsCount = formView.findViewById(R.id.five_hundreds_count);
        adapter.twoHundredsCount = formView.findViewById(R.id.two_hundreds_count);
        adapter.oneHundredCount = formView.findViewById(R.id.one_hundred_count);
        adapter.fiftyCount = formView.findViewById(R.id.fifty_count);
        adapter.twentyCount = formView.findViewById(R.id.twenty_count);
        adapter.tenCount = formView.findViewById(R.id.ten_count);
        adapter.fiveCount = formView.findViewById(R.id.five_count);
        adapter.twoCount = formView.findViewById(R.id.two_count);
        adapter.oneCount = formView.findViewById(R.id.one_count);
        // Amount views for each denomination. Nothing in this class writes to them after the
        // lookup.
        adapter.twoThousandsAmount = formView.findViewById(R.id.two_thousands_amount);
        adapter.fiveHundredsAmount = formView.findViewById(R.id.five_hundreds_amount);
        adapter.twoHundredsAmount = formView.findViewById(R.id.two_hundreds_amount);
        adapter.oneHundredAmount = formView.findViewById(R.id.one_hundred_amount);
        adapter.fiftyAmount = formView.findViewById(R.id.fifty_amount);
        adapter.twentyAmount = formView.findViewById(R.id.twenty_amount);
        adapter.tenAmount = formView.findViewById(R.id.ten_amount);
        adapter.fiveAmount = formView.findViewById(R.id.five_amount);
        adapter.twoAmount = formView.findViewById(R.id.two_amount);
        adapter.oneAmount = formView.findViewById(R.id.one_amount);
        // Total views that updateTotalCountText and updateTotalAmountText write to.
        adapter.totalCount = formView.findViewById(R.id.total_count);
        adapter.totalAmount = formView.findViewById(R.id.total_amount);

        // Each count field gets its own watcher built with this adapter. addTextChangedListener
        // adds to the existing listeners instead of replacing them, so calling bindViews twice on
        // the same form would attach a second watcher to each field.
        adapter.twoThousandsCount.addTextChangedListener(new TwoThousandWatcher(adapter));
        adapter.fiveHundredsCount.addTextChangedListener(new FiveHundredWatcher(adapter));
        adapter.twoHundredsCount.addTextChangedListener(new TwoHundredWatcher(adapter));
        adapter.oneHundredCount.addTextChangedListener(new OneHundredWatcher(adapter));
        adapter.fiftyCount.addTextChangedListener(new FiftyWatcher(adapter));
        adapter.twentyCount.addTextChangedListener(new TwentyWatcher(adapter));
        adapter.tenCount.addTextChangedListener(new TenWatcher(adapter));
        adapter.fiveCount.addTextChangedListener(new FiveWatcher(adapter));
        adapter.twoCount.addTextChangedListener(new TwoWatcher(adapter));
        adapter.oneCount.addTextChangedListener(new OneWatcher(adapter));
    }

    /**
     * Logs a SELECT_CONTENT event in which the given type string is used as the item id, the item
     * name and the content type. It needs the analytics instance set by the constructor.
     */
    public static void logContentSelection(CashReportAdapter adapter, String type){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, type);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, type);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        adapter.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Builds the text for one entry in this order: a heading; a payee line labelled with the given
     * hint; optional account, mobile and note lines; a separator; one line for each denomination
     * present; a separator; the total; and the note count. The label for each line comes from a
     * string resource or a literal, not from the form.
     */
    public static String buildReport(CashReportAdapter adapter, int position, String payeeEditTextHint){
        String finalText;
        // An entry whose payee is "-" gets only the heading line, with no payee line.
        if(adapter.entries.get(position).payeeName.equals("-"))
            finalText = "Cash Calculator Report" + "\n";
        else
            finalText = new StringBuilder("Cash Calculator Report" + "\n").append(payeeEditTextHint).append(": ").append(adapter.entries.get(position).payeeName).append("\n").toString();
        // The account and mobile labels come from string resources through the activity, while the
        // note label is a literal. Each line is added only when its value is not "-".
        if(!adapter.entries.get(position).accountNumber.equals("-"))
            finalText = new StringBuilder(finalText).append(adapter.activity.getResources().getString(R.string.account_number)).append(": ").append(adapter.entries.get(position).accountNumber).append("\n").toString();
        if(!adapter.entries.get(position).mobileNumber.equals("-"))
            finalText = new StringBuilder(finalText).append(adapter.activity.getResources().getString(R.string.mobile_number)).append(": ").append(adapter.entries.get(position).mobileNumber).append("\n").toString();
        if(!adapter.entries.get(position).noteRemark.equals("-"))
            finalText = new StringBuilder(finalText).append("Note/Remark: ").append(adapter.entries.get(position).noteRemark).append("\n").toString();

        // The divider line and the "Cash Details" heading are always written, even when no
        // denomination follows.
        finalText = finalText + "---------------\n" + "Cash Details\n";

        // Writes one line per denomination, for example "₹500 x 2 = ₹ 1,000/-". The face value has
        // no space after the rupee sign, and the amount does. The count is copied exactly as
        // stored.
        if(!adapter.entries.get(position).twoThousandsCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(2000L).append(" x ")
                    .append(adapter.entries.get(position).twoThousandsCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).twoThousandsCount) * 2000L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).fiveHundredsCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(500L).append(" x ")
                    .append(adapter.entries.get(position).fiveHundredsCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).fiveHundredsCount) * 500L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).twoHundredsCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(200L).append(" x ")
                    .append(adapter.entries.get(position).twoHundredsCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).twoHundredsCount) * 200L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).oneHundredCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(100L).append(" x ")
                    .append(adapter.entries.get(position).oneHundredCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).oneHundredCount) * 100L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).fiftyCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(50L).append(" x ")
                    .append(adapter.entries.get(position).fiftyCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).fiftyCount) * 50L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).twentyCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(20L).append(" x ")
                    .append(adapter.entries.get(position).twentyCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).twentyCount) * 20L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).tenCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(10L).append(" x ")
                    .append(adapter.entries.get(position).tenCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).tenCount) * 10L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).fiveCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(5L).append(" x ")
                    .append(adapter.entries.get(position).fiveCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).fiveCount) * 5L))
                    .append("/-\n").toString();
        if(!adapter.entries.get(position).twoCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(2L).append(" x ")
                    .append(adapter.entries.get(position).twoCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).twoCount) * 2L))
                    .append("/-\n").toString();
        // The last denomination line. An entry with every count "-" writes no lines here at all.
        if(!adapter.entries.get(position).oneCount.equals("-"))
            finalText = new StringBuilder(finalText).append("\u20b9").append(1L).append(" x ")
                    .append(adapter.entries.get(position).oneCount).append(" = \u20b9 ")
                    .append(new DecimalFormat("##,##,###").format(Long.parseLong(adapter.entries.get(position).oneCount) * 1L))
                    .append("/-\n").toString();


        // For fiveHundredsCount "2" and tenCount "3", the tail reads "Total Amount: ₹ 1,030/-" and
        // then "Note Count: 5".
        finalText = finalText + "---------------\n";
        // The total comes from getAmount, so it follows the same "-" rule as the denomination
        // lines above.
        finalText = new StringBuilder(finalText).append("Total Amount: \u20b9 ")
                .append(new DecimalFormat("##,##,###").format(adapter.getAmount(position)))
                .append("/-\n").toString();

        finalText = new StringBuilder(finalText).append("Note Count: ").toString();

        // The note count is summed again here as an int rather than taken from getTotalCount,
        // because that method reads the form and this one reads the stored entry.
        int totalCount = 0;
        if(!adapter.entries.get(position).twoThousandsCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).twoThousandsCount);
        if(!adapter.entries.get(position).fiveHundredsCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).fiveHundredsCount);
        if(!adapter.entries.get(position).twoHundredsCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).twoHundredsCount);
        if(!adapter.entries.get(position).oneHundredCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).oneHundredCount);
        if(!adapter.entries.get(position).fiftyCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).fiftyCount);
        if(!adapter.entries.get(position).twentyCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).twentyCount);
        if(!adapter.entries.get(position).tenCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).tenCount);
        if(!adapter.entries.get(position).fiveCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).fiveCount);
        if(!adapter.entries.get(position).twoCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).twoCount);
        if(!adapter.entries.get(position).oneCount.equals("-"))
            totalCount += Integer.parseInt(adapter.entries.get(position).oneCount);


        // The count is written as plain digits with no grouping.
        finalText = new StringBuilder(finalText).append(String.valueOf(totalCount)).append("\n").toString();
        // The closing separator has no newline after it, so the text ends at the last dash.
        finalText = finalText + "---------------";

        return finalText;
    }


    /**
     * Form fields stay null until bindViews is called. The activity must be non-null, because the
     * analytics instance is obtained from it.
     */
    public CashReportAdapter(Activity activity, ArrayList<CashEntry> entries, View.OnClickListener clickListener){
        this.activity = activity;
        this.entries = entries;
        this.clickListener = clickListener;
        // The FirebaseAnalytics instance for this activity, used later by logContentSelection.
        analytics = FirebaseAnalytics.getInstance(this.activity);
    }

}

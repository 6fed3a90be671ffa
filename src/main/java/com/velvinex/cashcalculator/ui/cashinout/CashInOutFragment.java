/*
 * Records cash received and paid out as note counts per denomination in a local SQLite table, and
 * shows the saved entries as a scrolling list with running totals. onCreateView inflates the
 * screen, wires swipe-to-refresh and two buttons, then loads and displays the saved rows. Each
 * button opens the same dialog. bindViews points this fragment's shared input fields at that
 * dialog's views, and the dialog's confirm button writes one row tagged "positive" or "negative"
 * before reloading. loadTransactions rebuilds the transactions list from the database, and
 * refreshList must follow it, since refreshList totals that list and hands it to a new adapter.
 */
package com.velvinex.cashcalculator.ui.cashinout;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import app.adapter.CashReportAdapter;
import app.db.cashinout.CashInOutDbHelper;
import app.cash.calculator.data.model.CashEntry;
import app.ui.watchers.FiftyWatcher;
import app.ui.watchers.FiveHundredsWatcher;
import app.ui.watchers.FiveWatcher;
import app.ui.watchers.OneHundredWatcher;
import app.ui.watchers.OneWatcher;
import app.ui.watchers.TenWatcher;
import app.ui.watchers.TwentyWatcher;
import app.ui.watchers.TwoHundredsWatcher;
import app.ui.watchers.TwoThousandsWatcher;
import app.ui.watchers.TwoWatcher;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CashInOutFragment extends Fragment {
   
   /**
    * Views of the main screen, found once in onCreateView; refreshList writes the placeholder, the
    * totals bar and the list into them.
    */
   public RecyclerView recyclerView;
   public AppCompatTextView noDataFoundText;
   public ConstraintLayout totalLayout;
   public AppCompatTextView cashInText;
   public AppCompatTextView totalValueText;
   public AppCompatTextView cashOutText;
   
   /**
    * dbHelper is replaced by a new helper on every loadTransactions call. transactions is the list
    * that refreshList totals and shows; it is null until the first load.
    */
   public CashInOutDbHelper dbHelper;
   public ArrayList<CashEntry> transactions;
   public CashReportAdapter adapter;
   /**
    * Running sums shown with the ₹ sign. refreshList recomputes them only when the list has rows,
    * so after an empty load they keep the values of the last non-empty refresh, or stay null
    * before any.
    */
   public Long cashInTotal;
   public Long cashOutTotal;
   
   public SwipeRefreshLayout swipeRefreshLayout;
   
   /**
    * The two clickable labels that open the cash-in and cash-out dialogs.
    */
   public AppCompatTextView cashInLayout;
   public AppCompatTextView cashOutLayout;
   /**
    * Assigned near the end of onCreateView. logEvent depends on it, and the click handlers can
    * only fire after the view has been returned.
    */
   public FirebaseAnalytics analytics;
   public static final int DEFAULT_POSITION = 0;
   
   /**
    * Table and column names shared by the inserts in both dialog handlers and by the query in
    * loadTransactions. The ten denomination columns store each count as text, or "-" when the
    * field was left empty.
    */
   private static final String TABLE_NAME = "counterinout";
   private static final String COLUMN_TIME = "time";
   private static final String COLUMN_CASH_TYPE = "cashtype";
   private static final String COLUMN_PAYEE_NAME = "payeename";
   private static final String COLUMN_ACCOUNT_NUMBER = "accountnumber";
   private static final String COLUMN_MOBILE_NUMBER = "mobilenumber";
   private static final String COLUMN_NOTE = "note";
   private static final String COLUMN_TWO_THOUSANDS = "twothousands";
   private static final String COLUMN_FIVE_HUNDREDS = "fivehundreds";
   private static final String COLUMN_TWO_HUNDREDS = "twohundreds";
   private static final String COLUMN_ONE_HUNDRED = "onehundred";
   private static final String COLUMN_FIFTY = "fifty";
   private static final String COLUMN_TWENTY = "twenty";
   private static final String COLUMN_TEN = "ten";
   private static final String COLUMN_FIVE = "five";
   private static final String COLUMN_TWO = "two";
   private static final String COLUMN_ONE = "one";
   private static final String LOG_TAG = "CashInOutFragment";
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }
   
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching, because the fragment manager attaches the returned view
      // itself.
      View root = inflater.inflate(R.layout.fragment_cash_in_out, container, false);
      recyclerView = root.findViewById(R.id.recycler_view);
      noDataFoundText = root.findViewById(R.id.no_data_found);
      totalLayout = root.findViewById(R.id.total_lay);
      cashInText = root.findViewById(R.id.cash_in);
      totalValueText = root.findViewById(R.id.total_value);
      cashOutText = root.findViewById(R.id.cash_out);
      
      swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
      
      // Pull-to-refresh reloads from the database and redraws; refreshList also stops the spinner.
      swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
          @Override
          public void onRefresh() {
            loadTransactions();
            refreshList();
          }
        });
      
      cashInLayout = root.findViewById(R.id.cash_in_lay);
      cashInLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view){
            
            // A new dialog and a new set of input views are built on every click, so nothing typed
            // in an earlier dialog carries over.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.cash_in_out_layout, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            
            // Both directions use the same dialog layout. Only this confirm label's text and
            // background, and the hint on the name field, differ.
            AppCompatTextView cashInOutLayout =  dialogView.findViewById(R.id.cash_in_out_lay);
            cashInOutLayout.setText(getActivity().getResources().getString(R.string.cash_in));
            cashInOutLayout.setBackgroundResource(R.drawable.enabled_button_background);
            
            // The listener reads the fragment's count and detail fields at click time. They point
            // at this dialog's views because bindViews runs below, before dialog.show.
            cashInOutLayout.setOnClickListener(new View.OnClickListener()
              {
                @Override
                public void onClick(View v)
                  {
                    // Saving is refused only when all ten count fields are empty. A single filled
                    // count, even "0", is enough to save a row.
                    if (textEqualsString(twoThousandsCount, "")
                        && textEqualsString(fiveHundredsCount, "")
                        && textEqualsString(twoHundredsCount, "")
                        && textEqualsString(oneHundredCount, "")
                        && textEqualsString(fiftyCount, "")
                        && textEqualsString(twentyCount, "")
                        && textEqualsString(tenCount, "")
                        && textEqualsString(fiveCount, "")
                        && textEqualsString(twoCount, "")
                        && textEqualsString(oneCount, "")) {
                      Toast.makeText(getActivity(), "Kindly Enter Your Currency Details !", Toast.LENGTH_SHORT).show();
                    } else {
                      // Opens a writable connection on a fresh helper for this one insert and
                      // closes it straight after.
                      SQLiteDatabase db = new CashInOutDbHelper(getContext()).getWritableDatabase();
                      ContentValues values = new ContentValues();
                      // The time is stored as text in the device's default date-time format, and
                      // loadTransactions orders rows by this text column.
                      values.put(COLUMN_TIME, SimpleDateFormat.getDateTimeInstance().format(new Date()));
                      // refreshList counts any type other than "negative" as cash in.
                      values.put(COLUMN_CASH_TYPE, "positive");
                      // Empty detail and count fields are stored as "-", the marker that
                      // computeRowAmount skips.
                      values.put(COLUMN_PAYEE_NAME, getTextOrDash(CashInOutFragment.this, payeeNameInput));
                      values.put(COLUMN_ACCOUNT_NUMBER, getTextOrDash(CashInOutFragment.this, accountNumberInput));
                      values.put(COLUMN_MOBILE_NUMBER, getTextOrDash(CashInOutFragment.this, mobileNumberInput));
                      values.put(COLUMN_NOTE, getTextOrDash(CashInOutFragment.this, noteInput));
                      values.put(COLUMN_TWO_THOUSANDS, getCountOrDash(CashInOutFragment.this, twoThousandsCount));
                      values.put(COLUMN_FIVE_HUNDREDS, getCountOrDash(CashInOutFragment.this, fiveHundredsCount));
                      values.put(COLUMN_TWO_HUNDREDS, getCountOrDash(CashInOutFragment.this, twoHundredsCount));
                      values.put(COLUMN_ONE_HUNDRED, getCountOrDash(CashInOutFragment.this, oneHundredCount));
                      values.put(COLUMN_FIFTY, getCountOrDash(CashInOutFragment.this, fiftyCount));
                      values.put(COLUMN_TWENTY, getCountOrDash(CashInOutFragment.this, twentyCount));
                      values.put(COLUMN_TEN, getCountOrDash(CashInOutFragment.this, tenCount));
                      values.put(COLUMN_FIVE, getCountOrDash(CashInOutFragment.this, fiveCount));
                      values.put(COLUMN_TWO, getCountOrDash(CashInOutFragment.this, twoCount));
                      values.put(COLUMN_ONE, getCountOrDash(CashInOutFragment.this, oneCount));
                      
                      db.insert(TABLE_NAME, null, values);
                      db.close();
                      // Reloading before the dismiss means the list and totals already include the
                      // new row when the dialog closes.
                      loadTransactions();
                      refreshList();
                      dialog.dismiss();
                    }
                  }
              }
            );
            
            // Must run before the dialog can be clicked. It binds the fragment's input fields to
            // this dialog's views and attaches the watchers for each denomination. Here the name
            // field is labelled as the giver's name.
            bindViews(CashInOutFragment.this, dialogView, getActivity().getResources().getString(R.string.givers_name));
            dialog.show();
            // Logs the press under a name built from the tag, e.g.
            // "CashInOutFragment-CashInButtonClick".
            logEvent(LOG_TAG + "-" + "CashInButtonClick");
          }
        });
      cashOutLayout = root.findViewById(R.id.cash_out_lay);
      // Mirrors the cash-in handler with the same layout and empty check. Here the confirm label
      // uses the negative background, rows are stored with type "negative", and the name field is
      // labelled as the receiver's.
      cashOutLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view)
          {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.cash_in_out_layout, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            
            AppCompatTextView cashInOutLayout =  dialogView.findViewById(R.id.cash_in_out_lay);
            cashInOutLayout.setText(getActivity().getResources().getString(R.string.cash_out));
            cashInOutLayout.setBackgroundResource(R.drawable.negative_button_background);
            
            cashInOutLayout.setOnClickListener(new View.OnClickListener()
              {
                @Override
                public void onClick(View v)
                {
                  if (textEqualsString(twoThousandsCount, "")
                      && textEqualsString(fiveHundredsCount, "")
                      && textEqualsString(twoHundredsCount, "")
                      && textEqualsString(oneHundredCount, "")
                      && textEqualsString(fiftyCount, "")
                      && textEqualsString(twentyCount, "")
                      && textEqualsString(tenCount, "")
                      && textEqualsString(fiveCount, "")
                      && textEqualsString(twoCount, "")
                      && textEqualsString(oneCount, "")) {
                    Toast.makeText(getActivity(), "Kindly Enter Your Currency Details !", Toast.LENGTH_SHORT).show();
                  } else {
                    SQLiteDatabase db = new CashInOutDbHelper(getContext()).getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_TIME, SimpleDateFormat.getDateTimeInstance().format(new Date()));
                    // The only tag that refreshList adds to cash out.
                    values.put(COLUMN_CASH_TYPE, "negative");
                    values.put(COLUMN_PAYEE_NAME, getTextOrDash(CashInOutFragment.this, payeeNameInput));
                    values.put(COLUMN_ACCOUNT_NUMBER, getTextOrDash(CashInOutFragment.this, accountNumberInput));
                    values.put(COLUMN_MOBILE_NUMBER, getTextOrDash(CashInOutFragment.this, mobileNumberInput));
                    values.put(COLUMN_NOTE, getTextOrDash(CashInOutFragment.this, noteInput));
                    values.put(COLUMN_TWO_THOUSANDS, getCountOrDash(CashInOutFragment.this, twoThousandsCount));
                    values.put(COLUMN_FIVE_HUNDREDS, getCountOrDash(CashInOutFragment.this, fiveHundredsCount));
                    values.put(COLUMN_TWO_HUNDREDS, getCountOrDash(CashInOutFragment.this, twoHundredsCount));
                    values.put(COLUMN_ONE_HUNDRED, getCountOrDash(CashInOutFragment.this, oneHundredCount));
                    values.put(COLUMN_FIFTY, getCountOrDash(CashInOutFragment.this, fiftyCount));
                    values.put(COLUMN_TWENTY, getCountOrDash(CashInOutFragment.this, twentyCount));
                    values.put(COLUMN_TEN, getCountOrDash(CashInOutFragment.this, tenCount));
                    values.put(COLUMN_FIVE, getCountOrDash(CashInOutFragment.this, fiveCount));
                    values.put(COLUMN_TWO, getCountOrDash(CashInOutFragment.this, twoCount));
                    values.put(COLUMN_ONE, getCountOrDash(CashInOutFragment.this, oneCount));
                    
                    db.insert(TABLE_NAME, null, values);
                    db.close();
                    loadTransactions();
                    refreshList();
                    dialog.dismiss();
                  }
                }
              }
            );
            bindViews(CashInOutFragment.this, dialogView, getActivity().getResources().getString(R.string.receivers_name));
            dialog.show();
            logEvent(LOG_TAG + "-" + "CashOutButtonClick");
          }
        });
      // Initial load and display. analytics is only set after this point, so nothing before it may
      // call logEvent.
      loadTransactions();
      refreshList();
      analytics = FirebaseAnalytics.getInstance(getActivity());
      logEvent(LOG_TAG);
      return root;
   }
   /**
    * Reads every row of the table into a new CashEntry list that replaces transactions. It only
    * loads data, so callers follow it with refreshList to update the screen.
    */
   public final void loadTransactions() {
      dbHelper = new CashInOutDbHelper(getActivity());
      SQLiteDatabase sqLiteDatabase = dbHelper.getReadableDatabase();
      // Selects all columns (null projection) with no filter, grouping or having clause, ordered
      // ascending by the stored time text.
      Cursor cursor = sqLiteDatabase.query(TABLE_NAME,
                                           null, null, null, null, null, COLUMN_TIME + " ASC");        
      transactions = new ArrayList<CashEntry>();
      
      // On an empty table moveToNext returns false at once, leaving an empty list rather than
      // null.
      while (cursor.moveToNext()) {
         CashEntry entry = new CashEntry();
         // Columns are read as strings, so counts stay in the text form they were saved in, "-"
         // included.
         entry.time = cursor.getString(cursor.getColumnIndex(COLUMN_TIME));
         entry.cashType = cursor.getString(cursor.getColumnIndex(COLUMN_CASH_TYPE));
         entry.payeeName = cursor.getString(cursor.getColumnIndex(COLUMN_PAYEE_NAME));
         entry.accountNumber = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_NUMBER));
         entry.mobileNumber = cursor.getString(cursor.getColumnIndex(COLUMN_MOBILE_NUMBER));
         entry.noteRemark = cursor.getString(cursor.getColumnIndex(COLUMN_NOTE));
         entry.twoThousandsCount = cursor.getString(cursor.getColumnIndex(COLUMN_TWO_THOUSANDS));
         entry.fiveHundredsCount = cursor.getString(cursor.getColumnIndex(COLUMN_FIVE_HUNDREDS));    
         entry.twoHundredsCount = cursor.getString(cursor.getColumnIndex(COLUMN_TWO_HUNDREDS));
         entry.oneHundredCount = cursor.getString(cursor.getColumnIndex(COLUMN_ONE_HUNDRED));
         entry.fiftyCount = cursor.getString(cursor.getColumnIndex(COLUMN_FIFTY));
         entry.twentyCount = cursor.getString(cursor.getColumnIndex(COLUMN_TWENTY));
         entry.tenCount = cursor.getString(cursor.getColumnIndex(COLUMN_TEN));
         entry.fiveCount = cursor.getString(cursor.getColumnIndex(COLUMN_FIVE));
         entry.twoCount = cursor.getString(cursor.getColumnIndex(COLUMN_TWO));
         entry.oneCount = cursor.getString(cursor.getColumnIndex(COLUMN_ONE));                
         
         transactions.add(entry);         
            
      }
      // Entries hold only Strings, so they remain usable after the cursor and the connection are
      // closed here.
      cursor.close();
      sqLiteDatabase.close();
   }
      
   /**
    * Shows either the placeholder or the totals bar, depending on whether transactions has rows.
    * It then recomputes both totals and rebinds the list with a new adapter on each call.
    */
   public final void refreshList() {
      
      if (transactions == null || transactions.size() == 0) {
         noDataFoundText.setVisibility(View.VISIBLE);
         totalLayout.setVisibility(View.GONE);
      } else {
         noDataFoundText.setVisibility(View.GONE);
         totalLayout.setVisibility(View.VISIBLE);
         
         cashInTotal = 0L;
         cashOutTotal = 0L;
         
         // Each row is valued by computeRowAmount and added to cash out when its type is exactly
         // "negative", otherwise to cash in. Example: an in row worth 6,040 and an out row worth
         // 1,060 give in = 6,040 and out = 1,060.
         for (int i = 0; i < transactions.size(); i++)
         {
            if (transactions.get(i).cashType.equals("negative")) {
               cashOutTotal += computeRowAmount(i);
            } else cashInTotal += computeRowAmount(i);
         }
         // DecimalFormat uses only the last grouping interval of the pattern, so amounts are
         // grouped in threes: 1234567 shows as "₹ 1,234,567/-".
         cashInText.setText("₹ " + new DecimalFormat("##,##,###").format(cashInTotal) + "/-");
         cashOutText.setText("₹ " + new DecimalFormat("##,##,###").format(cashOutTotal) + "/-");
          
         // Shows the net balance. With in 6,040 and out 1,060 this shows "+ ₹ 4,980/-" on the
         // enabled background. Equal totals fall to the else branch and show "- ₹ 0/-" on the
         // negative background.
         if (cashInTotal > cashOutTotal) {
            totalValueText.setText("+ ₹ " + new DecimalFormat("##,##,###").format(cashInTotal - cashOutTotal) + "/-");    
            totalValueText.setBackgroundResource(R.drawable.enabled_button_background);
         } else {
            totalValueText.setText("- ₹ " + new DecimalFormat("##,##,###").format(cashOutTotal - cashInTotal) + "/-");    
            totalValueText.setBackgroundResource(R.drawable.negative_button_background);
         }
      }
      
      // Stops the pull-to-refresh spinner when this call came from a refresh; otherwise this does
      // nothing.
      if (swipeRefreshLayout.isRefreshing()) {
        swipeRefreshLayout.setRefreshing(false);
      }
      // Each adapter receives a ReloadClickListener, which reloads from the database and redraws
      // when clicked.
      adapter = new CashReportAdapter(getActivity(), transactions, new ReloadClickListener());
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      // Moves to the last row in the ascending time-text order.
      recyclerView.getLayoutManager().scrollToPosition(transactions.size() - 1);
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
   }
   
   // Sums the note counts of one saved entry multiplied by their face values.
   public final Long computeRowAmount(int i) {
      // Each count must be "-" or a decimal integer string, otherwise Long.parseLong throws
      // NumberFormatException. Example: two-thousands "3", ten "4" and all others "-" give 3×2000
      // + 4×10 = 6,040.
      Long result = 0L;
      if (!transactions.get(i).twoThousandsCount.equals("-")) {
        result = parseLinear(transactions.get(i).twoThousandsCount, 2000, result);
      }
      if (!transactions.get(i).fiveHundredsCount.equals("-")) {
        result = parseLinear(transactions.get(i).fiveHundredsCount, 500, result);
      }
      if (!transactions.get(i).twoHundredsCount.equals("-")) {
        result = parseLinear(transactions.get(i).twoHundredsCount, 200, result);
      }
      if (!transactions.get(i).oneHundredCount.equals("-")) {
        result = parseLinear(transactions.get(i).oneHundredCount, 100, result);
      }
      if (!transactions.get(i).fiftyCount.equals("-")) {
        result = parseLinear(transactions.get(i).fiftyCount, 50, result);
      }
      if (!transactions.get(i).twentyCount.equals("-")) {
        result = parseLinear(transactions.get(i).twentyCount, 20, result);
      }
      if (!transactions.get(i).tenCount.equals("-")) {
        result = parseLinear(transactions.get(i).tenCount, 10, result);
      }
      if (!transactions.get(i).fiveCount.equals("-")) {
        result = parseLinear(transactions.get(i).fiveCount, 5, result);
      }
      if (!transactions.get(i).twoCount.equals("-")) {
        result = parseLinear(transactions.get(i).twoCount, 2, result);
      }
      if (!transactions.get(i).oneCount.equals("-")) {
        result = parseLinear(transactions.get(i).oneCount, 1, result);
      }
      return result;
   }
   /**
    * Runs the same reload-then-redraw sequence as pull-to-refresh.
    */
   public class ReloadClickListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {
         loadTransactions();
         refreshList();
      }
   }
   
   /**
    * Input fields of the dialog that was opened last. They are null until bindViews first runs and
    * are rebound on each dialog open, so the save handlers and total helpers read the current
    * dialog.
    */
   public AppCompatEditText twoThousandsCount;
   public AppCompatEditText fiveHundredsCount;
   public AppCompatEditText twoHundredsCount;
   public AppCompatEditText oneHundredCount;
   public AppCompatEditText fiftyCount;
   public AppCompatEditText twentyCount;
   public AppCompatEditText tenCount;
   public AppCompatEditText fiveCount;
   public AppCompatEditText twoCount;
   public AppCompatEditText oneCount;
   
   /**
    * Amount labels for each denomination, bound by bindViews. Nothing in this class writes them,
    * but they are public on the fragment that each watcher is given.
    */
   public AppCompatTextView twoThousandsAmount;
   public AppCompatTextView fiveHundredsAmount;
   public AppCompatTextView twoHundredsAmount;
   public AppCompatTextView oneHundredAmount;
   public AppCompatTextView fiftyAmount;
   public AppCompatTextView twentyAmount;
   public AppCompatTextView tenAmount;
   public AppCompatTextView fiveAmount;
   public AppCompatTextView twoAmount;
   public AppCompatTextView oneAmount;
   
   /**
    * Dialog labels for the total note count and the total amount, written by updateTotalCount and
    * updateTotalAmount.
    */
   public AppCompatTextView totalCountText;
   public AppCompatTextView totalAmountText;
   
   /**
    * Name field wrapper whose hint bindViews sets to the giver's or receiver's label. The four
    * inputs feed the detail columns through getTextOrDash.
    */
   public TextInputLayout payeeNameLayout;
   public TextInputEditText payeeNameInput;
   public TextInputEditText accountNumberInput;
   public TextInputEditText mobileNumberInput;
   public TextInputEditText noteInput;
   
   /**
    * Stores the dialog's views in the fragment's public fields and attaches one watcher per
    * denomination, each given the fragment so it can reach those fields. Each open inflates new
    * views, so watchers are added to fresh fields and do not pile up on old ones.
    */
   public static void bindViews(CashInOutFragment fragment, final View root, String hint) {
      
      fragment.payeeNameLayout = root.findViewById(R.id.payee_name_text_input_layout);
      fragment.payeeNameLayout.setHint(hint);
      
      fragment.payeeNameInput = root.findViewById(R.id.payee_name);
      fragment.accountNumberInput = root.findViewById(R.id.account_number);
      fragment.mobileNumberInput = root.findViewById(R.id.mobile_number);
      fragment.noteInput = root.findViewById(R.id.note_remark);
      
      fragment.twoThousandsCount = root.findViewById(R.id.two_thousands_count);
      fragment.fiveHundredsCount = root.findViewById(R.id.five_hundreds_count);
      fragment.twoHundredsCount = root.findViewById(R.id.two_hundreds_count);
      fragment.oneHundredCount = root.findViewById(R.id.one_hundred_count);
      fragment.fiftyCount = root.findViewById(R.id.fifty_count);
      fragment.twentyCount = root.findViewById(R.id.twenty_count);
      fragment.tenCount = root.findViewById(R.id.ten_count);
      fragment.fiveCount = root.findViewById(R.id.five_count);
      fragment.twoCount = root.findViewById(R.id.two_count);
      fragment.oneCount = root.findViewById(R.id.one_count);
      
      fragment.twoThousandsAmount = root.findViewById(R.id.two_thousands_amount);
      fragment.fiveHundredsAmount = root.findViewById(R.id.five_hundreds_amount);
      fragment.twoHundredsAmount = root.findViewById(R.id.two_hundreds_amount);
      fragment.oneHundredAmount = root.findViewById(R.id.one_hundred_amount);
      fragment.fiftyAmount = root.findViewById(R.id.fifty_amount);
      fragment.twentyAmount = root.findViewById(R.id.twenty_amount);
      fragment.tenAmount = root.findViewById(R.id.ten_amount);
      fragment.fiveAmount = root.findViewById(R.id.five_amount);
      fragment.twoAmount = root.findViewById(R.id.two_amount);
      fragment.oneAmount= root.findViewById(R.id.one_amount);
      
      fragment.totalCountText = root.findViewById(R.id.total_count);
      fragment.totalAmountText = root.findViewById(R.id.total_amount);
      
      fragment.twoThousandsCount.addTextChangedListener(new TwoThousandsWatcher(fragment));
      fragment.fiveHundredsCount.addTextChangedListener(new FiveHundredsWatcher(fragment));
      fragment.twoHundredsCount.addTextChangedListener(new TwoHundredsWatcher(fragment));
      fragment.oneHundredCount.addTextChangedListener(new OneHundredWatcher(fragment));
      fragment.fiftyCount.addTextChangedListener(new FiftyWatcher(fragment));
      fragment.twentyCount.addTextChangedListener(new TwentyWatcher(fragment));
      fragment.tenCount.addTextChangedListener(new TenWatcher(fragment));
      fragment.fiveCount.addTextChangedListener(new FiveWatcher(fragment));
      fragment.twoCount.addTextChangedListener(new TwoWatcher(fragment));
      fragment.oneCount.addTextChangedListener(new OneWatcher(fragment));
   }
   
   /**
    * Shows the number of notes entered, or "-" when the sum is zero, including when every field is
    * empty. getTotalCount runs twice: once for the test and once for the text.
    */
   public static void updateTotalCount(CashInOutFragment fragment) {
      if (fragment.getTotalCount() == 0) {
         fragment.totalCountText.setText("-");
      } else {
         fragment.totalCountText.setText(String.valueOf(fragment.getTotalCount()));
      }
   }
   
   /**
    * Shows "-" for a zero amount, otherwise the formatted sum; for example 1060 becomes "₹
    * 1,060/-".
    */
   public static void updateTotalAmount(CashInOutFragment fragment) {
      if (fragment.getTotalAmount() == 0) {
         fragment.totalAmountText.setText("-");
      } else {
         fragment.totalAmountText.setText(new StringBuilder("₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(fragment.getTotalAmount()))).append("/-").toString());
      }
   }
   
   /**
    * Sums count × face value over the ten live count fields, skipping empty ones; each filled
    * field must parse as a long. Example: 2 in the 500 field and 3 in the 20 field give 2×500 +
    * 3×20 = 1,060.
    */
   public final Long getTotalAmount() {
     Long result = 0L;
     if (!textEqualsString(twoThousandsCount, "") && !textEquals(twoThousandsCount, null)) {
       result = parseTextLinear(twoThousandsCount, 2000, result);
     }
     if (!textEqualsString(fiveHundredsCount, "") && !textEquals(fiveHundredsCount, null)) {
        result = parseTextLinear(fiveHundredsCount, 500, result);
     }
     if (!textEqualsString(twoHundredsCount, "") && !textEquals(twoHundredsCount, null)) {
       result =  parseTextLinear(twoHundredsCount, 200, result);
     }
     if (!textEqualsString(oneHundredCount, "") && !textEquals(oneHundredCount, null)) {
       result =  parseTextLinear(oneHundredCount, 100, result);
     }
     if (!textEqualsString(fiftyCount, "") && !textEquals(fiftyCount, null)) {
       result =  parseTextLinear(fiftyCount, 50, result);
     }
     if (!textEqualsString(twentyCount, "") && !textEquals(twentyCount, null)) {
       result =  parseTextLinear(twentyCount, 20, result);
     }
     if (!textEqualsString(tenCount, "") && !textEquals(tenCount, null)) {
       result =  parseTextLinear(tenCount, 10, result);
     }
     if (!textEqualsString(fiveCount, "") && !textEquals(fiveCount, null)) {
       result =  parseTextLinear(fiveCount, 5, result);
     }
     if (!textEqualsString(twoCount, "") && !textEquals(twoCount, null)) {
       result =  parseTextLinear(twoCount, 2, result);
     }
     if (!textEqualsString(oneCount, "") && !textEquals(oneCount, null)) {
       result =  parseTextLinear(oneCount, 1, result);
     }
     return result;
   }
   
   /**
    * Adds up the raw note counts without face values, so the same input gives 2 + 3 = 5. Each
    * filled field must parse as an int.
    */
   public final int getTotalCount() {
      int total = 0;
      if (!textEqualsString(twoThousandsCount, "") && !textEquals(twoThousandsCount, null)) {
         total = addTextInt( twoThousandsCount, total);
      } 
      if (!textEqualsString(fiveHundredsCount, "") && !textEquals(fiveHundredsCount, null)) {
        total = addTextInt(fiveHundredsCount, total);
      } 
      if (!textEqualsString(twoHundredsCount, "") && !textEquals(twoHundredsCount, null)) {
        total = addTextInt(twoHundredsCount, total);
      } 
      if (!textEqualsString(oneHundredCount, "") && !textEquals(oneHundredCount, null)) {
        total = addTextInt(oneHundredCount, total);
      } 
      if (!textEqualsString(fiftyCount, "") && !textEquals(fiftyCount, null)) {
        total = addTextInt(fiftyCount, total);
      }
      if (!textEqualsString(twentyCount, "") && !textEquals(twentyCount, null)) {
        total = addTextInt(twentyCount, total);
      }
      if (!textEqualsString(tenCount, "") && !textEquals(tenCount, null)) {
        total = addTextInt(tenCount, total);
      }
      if (!textEqualsString(fiveCount, "") && !textEquals(fiveCount, null)) {
        total = addTextInt(fiveCount, total);
      }
      if (!textEqualsString(twoCount, "") && !textEquals(twoCount, null)) {
        total = addTextInt(twoCount, total);
      }
      if (!textEqualsString(oneCount, "") && !textEquals(oneCount, null)) {
        total = addTextInt(oneCount, total);
      }
      return total;
   }
   
   /**
    * Returns the field's text, or "-" when it is empty, so no stored detail column is blank.
    */
   public static String getTextOrDash(CashInOutFragment fragment, TextInputEditText editText) {
      if (editText.getText().toString().equals("")|| editText.getText().toString().equals(null)) {
         return "-";
      }
      return editText.getText().toString();
   }
   /**
    * Same rule for count fields. The "-" stored here is what computeRowAmount checks for and skips
    * when the row is read back.
    */
   public static String getCountOrDash(CashInOutFragment fragment, AppCompatEditText countText) {
      if (countText.getText().toString().equals("")|| textEquals(countText, null)) {
         return "-";
      }
      return countText.getText().toString();
   }
   
   /**
    * Compares the field's current text as a String; called with "" to detect an empty field.
    */
   private static boolean textEqualsString(AppCompatEditText editText, String value) {
      return editText.getText().toString().equals(value);
   }
   
   private static boolean textEquals(AppCompatEditText editText, Object value) {
      return editText.getText().toString().equals(value);
   }
   
   // Adds count * faceValue to the running total.
   private static Long parseLinear(String count, long faceValue, long total) {
      return Long.parseLong(count) * faceValue + total;
   }
   
   /**
    * Counterpart of parseLinear for a live field: parses the field's text and adds count ×
    * faceValue to total. Example: "3" at face value 20 on a total of 1000 gives 1060.
    */
   private static Long parseTextLinear(AppCompatEditText countText, long faceValue, long total) {
      return Long.parseLong(countText.getText().toString()) * faceValue + total;
   }
   
   /**
    * Adds the parsed count to total; for example "2" on a total of 3 gives 5.
    */
   private static int addTextInt(AppCompatEditText countText, int total) {
      return Integer.parseInt(countText.getText().toString()) + total;
   }
   
   /**
    * Sends a select_content analytics event with the message as the item id, item name and content
    * type. Requires analytics to be set, which onCreateView does before its first call.
    */
   public final void logEvent(String logMessage) {
      Bundle bundle = new Bundle();
      bundle.putString(FirebaseAnalytics.Param.ITEM_ID, logMessage);
      bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, logMessage);
      bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, logMessage);
      analytics.logEvent("select_content", bundle);
   }
}

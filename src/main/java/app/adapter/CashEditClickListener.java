package app.adapter;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvinex.cashcalculator.R;

import app.db.cashinout.CashInOutDbHelper;
import app.util.StringHelper;

/**
 * click listener for cash edit icon
 */
public class CashEditClickListener implements View.OnClickListener {

    public final CashReportAdapter fragment;
    public final int position;

    public CashEditClickListener(CashReportAdapter cashReportAdapter, int clickPosition) {
        fragment = cashReportAdapter;
        position = clickPosition;
    }

    /**
     * Opens the cash entry dialog in update mode. The adapter's fields are bound to this dialog's
     * layout and filled from the entry at position before the dialog is shown.
     */
    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.activity);
        View viewInflated = fragment.activity.getLayoutInflater().inflate(R.layout.cash_in_out_layout, null);
        alertDialog.setView(viewInflated);
        AlertDialog alert = alertDialog.create();
        // The layout's title text view also acts as the update button.
        AppCompatTextView cashInOutAppCompatTextView = viewInflated.findViewById(R.id.cash_in_out_lay);
        String update = fragment.activity.getResources().getString(R.string.update);
        cashInOutAppCompatTextView.setText(update);
        cashInOutAppCompatTextView.setBackgroundResource(R.drawable.negative_button_background);
        cashInOutAppCompatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused only when all ten note counts are empty. One filled count is
                // enough to update, and the payee, account, mobile and note fields are never
                // required.
                if (StringHelper.textEqualsString(fragment.twoThousandsCount, "") && StringHelper.textEqualsString(fragment.fiveHundredsCount, "") && StringHelper.textEqualsString(fragment.twoHundredsCount, "") && StringHelper.textEqualsString(fragment.oneHundredCount, "") && StringHelper.textEqualsString(fragment.fiftyCount, "") && StringHelper.textEqualsString(fragment.twentyCount, "") && StringHelper.textEqualsString(fragment.tenCount, "") && StringHelper.textEqualsString(fragment.fiveCount, "") && StringHelper.textEqualsString(fragment.twoCount, "") && StringHelper.textEqualsString(fragment.oneCount, "")) {
                    Toast.makeText(fragment.activity, "Kindly Enter Your Currency Details !", Toast.LENGTH_SHORT).show();
                } else {
                    CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(fragment.activity);
                    SQLiteDatabase sqLiteDatabase = cashInOutDbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The updated row is always stored with cashtype negative, whatever type it
                    // had before.
                    contentValues.put("cashtype", "negative");
                    contentValues.put("payeename", CashReportAdapter.textOrDash(fragment, fragment.payeeName));
                    contentValues.put("accountnumber", CashReportAdapter.textOrDash(fragment, fragment.accountNumber));
                    contentValues.put("mobilenumber", CashReportAdapter.textOrDash(fragment, fragment.mobileNumber));
                    contentValues.put("note", CashReportAdapter.textOrDash(fragment, fragment.noteRemark));
                    contentValues.put("twothousands", CashReportAdapter.editTextOrDash(fragment, fragment.twoThousandsCount));
                    contentValues.put("fivehundreds", CashReportAdapter.editTextOrDash(fragment, fragment.fiveHundredsCount));
                    contentValues.put("twohundreds", CashReportAdapter.editTextOrDash(fragment, fragment.twoHundredsCount));
                    contentValues.put("onehundred", CashReportAdapter.editTextOrDash(fragment, fragment.oneHundredCount));
                    contentValues.put("fifty", CashReportAdapter.editTextOrDash(fragment, fragment.fiftyCount));
                    contentValues.put("twenty", CashReportAdapter.editTextOrDash(fragment, fragment.twentyCount));
                    contentValues.put("ten", CashReportAdapter.editTextOrDash(fragment, fragment.tenCount));
                    contentValues.put("five", CashReportAdapter.editTextOrDash(fragment, fragment.fiveCount));
                    contentValues.put("two", CashReportAdapter.editTextOrDash(fragment, fragment.twoCount));
                    contentValues.put("one", CashReportAdapter.editTextOrDash(fragment, fragment.oneCount));
                    // The row is matched by its time column against the entry's dateTime, the same
                    // key the delete listener uses.
                    String whereClause = "time LIKE ?";
                    sqLiteDatabase.update("counterinout", contentValues, whereClause, new String[]{fragment.entries.get(position).time});
                    sqLiteDatabase.close();
                    // Reached only after the update. When no counts were entered, the toast shows
                    // and the dialog stays open.
                    alert.dismiss();
                    fragment.clickListener.onClick(v);
                }
            }
        });
        // bindViews runs before fillFields and before the dialog is shown. This way the adapter
        // fields that the update click reads and validates are the ones inside this dialog.
        String receiversName = fragment.activity.getResources().getString(R.string.receivers_name);
        CashReportAdapter.bindViews(fragment, viewInflated, receiversName);
        CashReportAdapter.fillFields(fragment, position);
        alert.show();
        CashReportAdapter.logContentSelection(fragment, "CashInOutFragment-CashInOutAdapter-CashOutEditIconClick");
    }
}

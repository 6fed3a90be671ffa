/*
 * Opens an edit dialog for one cash-in/out entry and saves the changed values back over that
 * entry's database row. onClick inflates cash_in_out_layout and turns its action text into an
 * update button. It lets CashReportAdapter bind and prefill the adapter's input fields for the row
 * at position, then shows the dialog. The button handler reads those shared adapter fields and
 * writes them to the counterinout row whose time matches the entry. It then forwards the click to
 * the adapter's clickListener.
 */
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
public class CashOutEditListener implements View.OnClickListener {

    public final CashReportAdapter adapter;
    /**
     * Row index into adapter.entries; it selects both the values prefilled into the dialog and the
     * row that gets updated.
     */
    public final int position;

    public CashOutEditListener(CashReportAdapter cashReportAdapter, int clickPosition) {
        adapter = cashReportAdapter;
        position = clickPosition;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.activity);
        View viewInflated = adapter.activity.getLayoutInflater().inflate(R.layout.cash_in_out_layout, null);
        alertDialog.setView(viewInflated);
        // The dialog is created before the button handler is attached, so the handler can capture
        // it and dismiss it after a successful save.
        AlertDialog alert = alertDialog.create();
        AppCompatTextView cashInOutAppCompatTextView = viewInflated.findViewById(R.id.cash_in_out_lay);
        String update = adapter.activity.getResources().getString(R.string.update);
        cashInOutAppCompatTextView.setText(update);
        cashInOutAppCompatTextView.setBackgroundResource(R.drawable.negative_button_background);
        cashInOutAppCompatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is refused only while all ten denomination count fields match the empty
                // string; filling any one of them is enough to proceed, and the dialog stays open
                // after the toast.
                if (StringHelper.textEqualsString(adapter.twoThousandsCount, "") && StringHelper.textEqualsString(adapter.fiveHundredsCount, "") && StringHelper.textEqualsString(adapter.twoHundredsCount, "") && StringHelper.textEqualsString(adapter.oneHundredCount, "") && StringHelper.textEqualsString(adapter.fiftyCount, "") && StringHelper.textEqualsString(adapter.twentyCount, "") && StringHelper.textEqualsString(adapter.tenCount, "") && StringHelper.textEqualsString(adapter.fiveCount, "") && StringHelper.textEqualsString(adapter.twoCount, "") && StringHelper.textEqualsString(adapter.oneCount, "")) {
                    Toast.makeText(adapter.activity, "Kindly Enter Your Currency Details !", Toast.LENGTH_SHORT).show();
                } else {
                    CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(adapter.activity);
                    SQLiteDatabase sqLiteDatabase = cashInOutDbHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Every save marks the row as negative, whatever its type was before the edit.
                    contentValues.put("cashtype", "negative");
                    contentValues.put("payeename", CashReportAdapter.textOrDash(adapter, adapter.payeeName));
                    contentValues.put("accountnumber", CashReportAdapter.textOrDash(adapter, adapter.accountNumber));
                    contentValues.put("mobilenumber", CashReportAdapter.textOrDash(adapter, adapter.mobileNumber));
                    contentValues.put("note", CashReportAdapter.textOrDash(adapter, adapter.noteRemark));
                    // Ten count columns, one per denomination field, go through editTextOrDash,
                    // while the payee, account, mobile and note columns above go through
                    // textOrDash.
                    contentValues.put("twothousands", CashReportAdapter.editTextOrDash(adapter, adapter.twoThousandsCount));
                    contentValues.put("fivehundreds", CashReportAdapter.editTextOrDash(adapter, adapter.fiveHundredsCount));
                    contentValues.put("twohundreds", CashReportAdapter.editTextOrDash(adapter, adapter.twoHundredsCount));
                    contentValues.put("onehundred", CashReportAdapter.editTextOrDash(adapter, adapter.oneHundredCount));
                    contentValues.put("fifty", CashReportAdapter.editTextOrDash(adapter, adapter.fiftyCount));
                    contentValues.put("twenty", CashReportAdapter.editTextOrDash(adapter, adapter.twentyCount));
                    contentValues.put("ten", CashReportAdapter.editTextOrDash(adapter, adapter.tenCount));
                    contentValues.put("five", CashReportAdapter.editTextOrDash(adapter, adapter.fiveCount));
                    contentValues.put("two", CashReportAdapter.editTextOrDash(adapter, adapter.twoCount));
                    contentValues.put("one", CashReportAdapter.editTextOrDash(adapter, adapter.oneCount));
                    String whereClause = "time LIKE ?";
                    // Only rows whose time column matches the entry's stored time are changed;
                    // time is not put into contentValues, so it keeps its value and still
                    // identifies the entry afterwards.
                    sqLiteDatabase.update("counterinout", contentValues, whereClause, new String[]{adapter.entries.get(position).time});
                    sqLiteDatabase.close();
                    alert.dismiss();
                    // The dialog is dismissed before the click is forwarded, so it is already
                    // closed when the adapter's clickListener runs.
                    adapter.clickListener.onClick(v);
                }
            }
        });
        String receiversName = adapter.activity.getResources().getString(R.string.receivers_name);
        // The update handler reads the adapter's count and text fields only when pressed, so it
        // sees whatever bindViews and fillFields leave in them here.
        CashReportAdapter.bindViews(adapter, viewInflated, receiversName);
        CashReportAdapter.fillFields(adapter, position);
        alert.show();
        CashReportAdapter.logContentSelection(adapter, "CashInOutFragment-CashInOutAdapter-CashOutEditIconClick");
    }
}

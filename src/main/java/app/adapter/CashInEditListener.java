/*
 * Opens an edit dialog for one cash-in entry and, when its update button is pressed, writes the
 * dialog's fields back over the stored row. The dialog reuses cash_in_out_layout and relabels its
 * action view as the update button. The adapter then binds its shared field references to this
 * dialog and fills them from the entry at position before the dialog is shown. Saving needs at
 * least one denomination count. It rewrites the row keyed by its time, closes the database,
 * dismisses the dialog and only then calls the adapter's clickListener.
 */
package app.adapter;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import app.db.cashinout.CashInOutDbHelper;
import app.util.StringHelper;

import com.velvinex.cashcalculator.R;

public class CashInEditListener implements View.OnClickListener {
    public final CashReportAdapter adapter;
   public final int position;

    public CashInEditListener(CashReportAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder cashInDialogBuilder = new AlertDialog.Builder(adapter.activity);
        View cashInView = adapter.activity.getLayoutInflater().inflate(R.layout.cash_in_out_layout, null);
        cashInDialogBuilder.setView(cashInView);
        AlertDialog cashInDialog = cashInDialogBuilder.create();
        AppCompatTextView updateCashInBtn = cashInView.findViewById(R.id.cash_in_out_lay);
        updateCashInBtn.setText(adapter.activity.getResources().getString(R.string.update));
        updateCashInBtn.setBackgroundResource(R.drawable.enabled_button_background);
        updateCashInBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving is refused only when all ten counts match the empty string, so one
                    // filled count is enough. For example, a dialog with just fiftyCount set to 3
                    // passes and is saved. On refusal the dialog stays open with its input intact.
                    if (StringHelper.textEqualsString(adapter.twoThousandsCount, "") && StringHelper.textEqualsString(adapter.fiveHundredsCount, "") && StringHelper.textEqualsString(adapter.twoHundredsCount, "") && StringHelper.textEqualsString(adapter.oneHundredCount, "") && StringHelper.textEqualsString(adapter.fiftyCount, "") && StringHelper.textEqualsString(adapter.twentyCount, "") && StringHelper.textEqualsString(adapter.tenCount, "") && StringHelper.textEqualsString(adapter.fiveCount, "") && StringHelper.textEqualsString(adapter.twoCount, "") && StringHelper.textEqualsString(adapter.oneCount, "")) {
                        Toast.makeText(adapter.activity,"Kindly Enter Your Currency Details !",Toast.LENGTH_SHORT).show();
                    }else{
                        CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(adapter.activity);
                        SQLiteDatabase db = cashInOutDbHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        // The type is always stored as positive here, whatever the row held
                        // before. The time column is left out of the values, so the row keeps the
                        // key used to find it.
                        contentValues.put("cashtype", "positive");
                        contentValues.put("payeename",CashReportAdapter.textOrDash(adapter, adapter.payeeName));
                       contentValues.put("accountnumber",CashReportAdapter.textOrDash(adapter, adapter.accountNumber));
                        contentValues.put("mobilenumber",CashReportAdapter.textOrDash(adapter, adapter.mobileNumber));
                        contentValues.put("note",CashReportAdapter.textOrDash(adapter, adapter.noteRemark));
                        // The four text fields go through textOrDash and the ten counts through
                        // editTextOrDash, all read from the adapter's fields at click time.
                        contentValues.put("twothousands",CashReportAdapter.editTextOrDash(adapter, adapter.twoThousandsCount));
                        contentValues.put("fivehundreds",CashReportAdapter.editTextOrDash(adapter, adapter.fiveHundredsCount));
                        contentValues.put("twohundreds",CashReportAdapter.editTextOrDash(adapter, adapter.twoHundredsCount));
                        contentValues.put("onehundred",CashReportAdapter.editTextOrDash(adapter, adapter.oneHundredCount));
                        contentValues.put("fifty",CashReportAdapter.editTextOrDash(adapter, adapter.fiftyCount));
                        contentValues.put("twenty",CashReportAdapter.editTextOrDash(adapter, adapter.twentyCount));
                        contentValues.put("ten",CashReportAdapter.editTextOrDash(adapter, adapter.tenCount));
                        contentValues.put("five",CashReportAdapter.editTextOrDash(adapter, adapter.fiveCount));
                        contentValues.put("two",CashReportAdapter.editTextOrDash(adapter, adapter.twoCount));
                        contentValues.put("one",CashReportAdapter.editTextOrDash(adapter, adapter.oneCount));

                        // Rows whose time matches the entry's time under LIKE are rewritten. The
                        // position is read at click time, so it must still index entries then.
                        db.update("counterinout", contentValues, "time LIKE ?", new String[]{adapter.entries.get(position).time});
                        db.close();

                        // Dismissed before the callback runs, so the dialog is gone before whatever
                        // follows.
                        cashInDialog.dismiss();

                        // The view passed on is the update button, not the edit icon that opened
                        // the dialog.
                        adapter.clickListener.onClick(view);

                    }
                }
            });
            // The update handler reads the adapter's fields only at click time; binding and
            // filling happen here, before show(), so they match this dialog.
            CashReportAdapter.bindViews(adapter,cashInView, adapter.activity.getResources().getString(R.string.givers_name));
            CashReportAdapter.fillFields(adapter,position);
            cashInDialog.show();
        // Logging runs as soon as the dialog is shown, whether or not anything is later saved.
        CashReportAdapter.logContentSelection(adapter,"CashInOutFragment-CashInOutAdapter-CashInEditIconClick");
    }
}

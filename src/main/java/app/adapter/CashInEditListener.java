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

/**
 * Opens the entry dialog prefilled with this entry's values and saves changes back to the same
 * row.
 */
public class CashInEditListener implements View.OnClickListener {
    public final CashReportAdapter fragment;
   public final int position;

    public CashInEditListener(CashReportAdapter fragment, int position){
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        AlertDialog.Builder cashInDialogBuilder = new AlertDialog.Builder(fragment.activity);
        // Reuses the entry layout; its main button is relabelled and styled as an update button.
        View cashInView = fragment.activity.getLayoutInflater().inflate(R.layout.cash_in_out_layout, null);
        cashInDialogBuilder.setView(cashInView);
        AlertDialog cashInDialog = cashInDialogBuilder.create();
        AppCompatTextView updateCashInBtn = cashInView.findViewById(R.id.cash_in_out_lay);
        updateCashInBtn.setText(fragment.activity.getResources().getString(R.string.update));
        updateCashInBtn.setBackgroundResource(R.drawable.enabled_button_background);
        updateCashInBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The update is refused only when all ten count fields are empty; one filled
                    // count is enough.
                    if (StringHelper.textEqualsString(fragment.twoThousandsCount, "") && StringHelper.textEqualsString(fragment.fiveHundredsCount, "") && StringHelper.textEqualsString(fragment.twoHundredsCount, "") && StringHelper.textEqualsString(fragment.oneHundredCount, "") && StringHelper.textEqualsString(fragment.fiftyCount, "") && StringHelper.textEqualsString(fragment.twentyCount, "") && StringHelper.textEqualsString(fragment.tenCount, "") && StringHelper.textEqualsString(fragment.fiveCount, "") && StringHelper.textEqualsString(fragment.twoCount, "") && StringHelper.textEqualsString(fragment.oneCount, "")) {
                        Toast.makeText(fragment.activity,"Kindly Enter Your Currency Details !",Toast.LENGTH_SHORT).show();
                    }else{
                        CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(fragment.activity);
                        SQLiteDatabase db = cashInOutDbHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        // Edits from this listener always save the row as "positive".
                        contentValues.put("cashtype", "positive");
                        contentValues.put("payeename",CashReportAdapter.textOrDash(fragment, fragment.payeeName));
                       contentValues.put("accountnumber",CashReportAdapter.textOrDash(fragment, fragment.accountNumber));
                        contentValues.put("mobilenumber",CashReportAdapter.textOrDash(fragment, fragment.mobileNumber));
                        contentValues.put("note",CashReportAdapter.textOrDash(fragment, fragment.noteRemark));
                        contentValues.put("twothousands",CashReportAdapter.editTextOrDash(fragment, fragment.twoThousandsCount));
                        contentValues.put("fivehundreds",CashReportAdapter.editTextOrDash(fragment, fragment.fiveHundredsCount));
                        contentValues.put("twohundreds",CashReportAdapter.editTextOrDash(fragment, fragment.twoHundredsCount));
                        contentValues.put("onehundred",CashReportAdapter.editTextOrDash(fragment, fragment.oneHundredCount));
                        contentValues.put("fifty",CashReportAdapter.editTextOrDash(fragment, fragment.fiftyCount));
                        contentValues.put("twenty",CashReportAdapter.editTextOrDash(fragment, fragment.twentyCount));
                        contentValues.put("ten",CashReportAdapter.editTextOrDash(fragment, fragment.tenCount));
                        contentValues.put("five",CashReportAdapter.editTextOrDash(fragment, fragment.fiveCount));
                        contentValues.put("two",CashReportAdapter.editTextOrDash(fragment, fragment.twoCount));
                        contentValues.put("one",CashReportAdapter.editTextOrDash(fragment, fragment.oneCount));

                        // Matches rows on the entry's timestamp; the time column is not among the
                        // values written, so the row keeps its match key.
                        db.update("counterinout", contentValues, "time LIKE ?", new String[]{fragment.entries.get(position).time});
                        db.close();

                        // Dismissed before the callback runs, so the dialog is gone before whatever
                        // follows.
                        cashInDialog.dismiss();

                        // Receives the update button's view, not the edit icon that opened the
                        // dialog.
                        fragment.clickListener.onClick(view);

                    }
                }
            });
            // The update handler reads the fragment's fields only at click time; binding and
            // filling happen here, before show(), so they match this dialog.
            CashReportAdapter.bindViews(fragment,cashInView, fragment.activity.getResources().getString(R.string.givers_name));
            CashReportAdapter.fillFields(fragment,position);
            cashInDialog.show();
        CashReportAdapter.logContentSelection(fragment,"CashInOutFragment-CashInOutAdapter-CashInEditIconClick");
    }
}

package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.db.cashinout.CashInOutDbHelper;

public class CashInDeleteListener implements View.OnClickListener {
    public final CashReportAdapter fragment;
    public final int position;

    public CashInDeleteListener(CashReportAdapter fragment, int position){
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

            CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(fragment.activity);
        SQLiteDatabase db = cashInOutDbHelper.getWritableDatabase();
        // Rows are matched on their time value, so every row sharing that timestamp is deleted.
        db.delete("counterinout", "time LIKE ?",new String[]{fragment.entries.get(position).time});
        db.close();

        // Called only after the delete has run, so it sees the updated table.
        fragment.clickListener.onClick(view);
        CashReportAdapter.logContentSelection(fragment,"CashInOutFragment-CashInOutAdapter-CashInDeleteIconClick");
    }
}

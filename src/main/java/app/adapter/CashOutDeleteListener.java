/*
 * Removes one cash-in/out entry when its delete icon is tapped. It deletes every counterinout row
 * whose time matches the entry at the stored position and closes the database. It then forwards
 * the click to the adapter's clickListener and logs the selection.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.db.cashinout.CashInOutDbHelper;

/**
 * delete button click listener for cash in out
 */
public class CashOutDeleteListener implements View.OnClickListener {

    public final CashReportAdapter adapter;
    /**
     * Index into adapter.entries, read only when the icon is clicked.
     */
    public final int position;

    public CashOutDeleteListener(CashReportAdapter cashInOutAdapter, int clickPosition) {
        adapter = cashInOutAdapter;
        position = clickPosition;
    }

    @Override
    public void onClick(View v) {
        CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(adapter.activity);
        SQLiteDatabase sqLiteDatabase = cashInOutDbHelper.getWritableDatabase();
        String whereClause = "time LIKE ?";
        sqLiteDatabase.delete("counterinout", whereClause, new String[]{adapter.entries.get(position).time});
        sqLiteDatabase.close();
        adapter.clickListener.onClick(v);
        CashReportAdapter.logContentSelection(adapter, "CashInOutFragment-CashInOutAdapter-CashOutDeleteIconClick");
    }
}

/*
 * Deletes one cash-in entry from the counterinout table when its delete icon is clicked, then
 * passes the click on to the adapter's clickListener and logs the event.
 */
package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.db.cashinout.CashInOutDbHelper;

public class CashInDeleteListener implements View.OnClickListener {
    public final CashReportAdapter adapter;
    public final int position;

    public CashInDeleteListener(CashReportAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

            CashInOutDbHelper cashInOutDbHelper = new CashInOutDbHelper(adapter.activity);
        SQLiteDatabase db = cashInOutDbHelper.getWritableDatabase();
        // Every row whose time matches the entry's time under LIKE is removed. The position is
        // fixed when the listener is built, so it must still index entries at click time or get
        // throws.
        db.delete("counterinout", "time LIKE ?",new String[]{adapter.entries.get(position).time});
        db.close();

        adapter.clickListener.onClick(view);
        CashReportAdapter.logContentSelection(adapter,"CashInOutFragment-CashInOutAdapter-CashInDeleteIconClick");
    }
}

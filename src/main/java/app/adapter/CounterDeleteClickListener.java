package app.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.db.TalvoRiaDbHelper;

/**
 * delete button click listener for counter
 */
public class CounterDeleteClickListener implements View.OnClickListener {
    public final TalvoRiaAdapter adapter;
    public final int position;

    public CounterDeleteClickListener(TalvoRiaAdapter talvoRiaAdapter, int clickPosition) {
        adapter = talvoRiaAdapter;
        position = clickPosition;
    }

    /**
     * Deletes the talvoria rows whose time matches the report's dateTime, then forwards the
     * click to the adapter's clickListener.
     */
    @Override
    public void onClick(View view) {

        TalvoRiaDbHelper talvoRiaDbHelper = new TalvoRiaDbHelper(adapter.activity);
        SQLiteDatabase sqLiteDatabase = talvoRiaDbHelper.getWritableDatabase();
        // Define 'where' part of query.
        String selection = "time LIKE ?";
        // Deletes the row for the specific time in the database.
        sqLiteDatabase.delete("talvoria", selection, new String[]{adapter.reports.get(position).dateTime});
        sqLiteDatabase.close();
        // Runs after the delete, so anything it reads from the table no longer sees the removed
        // row.
        adapter.clickListener.onClick(view);
        TalvoRiaAdapter.logSelectContent(adapter, "TalvoRiaActivity-TalvoRiaAdapter-DeleteButtonClick");
    }
}

/*
 * Shares one cash-in/out entry as plain text through the system chooser. The body is
 * CashReportAdapter.buildReport for the row at position, followed by the entry's generation time
 * and a store link built from the package name. Any exception while building or launching is
 * printed, and the selection is logged either way.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.velvinex.cashcalculator.R;

/**
 * click listener for cash share icon
 */
public class CashOutShareListener implements View.OnClickListener {
    public final CashReportAdapter adapter;
    /**
     * Row index into adapter.entries, used for both the report body and its time stamp.
     */
    public final int position;

    public CashOutShareListener(CashReportAdapter cashReportAdapter, int clickPosition) {
        adapter = cashReportAdapter;
        position = clickPosition;
    }

    @Override
    public void onClick(View v) {
        // app share code
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String receiversName = adapter.activity.getResources().getString(R.string.receivers_name);
            intent.putExtra(Intent.EXTRA_TEXT, CashReportAdapter.buildReport(adapter, position, receiversName) + "\n This report was generated on " + adapter.entries.get(position).time + " by Cash Calculator Application. To get this application kindly click the link. " + "https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName().toString());
            adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        CashReportAdapter.logContentSelection(adapter, "CashInOutFragment-CashInOutAdapter-CashOutShareIconClick");
    }
}

/*
 * Shares a text report of one cash-in entry through the platform's send chooser and logs the
 * click. The text is the report buildReport produces with the givers_name string as its label. It
 * is followed by a line giving the entry's time and a store link ending in this app's package
 * name.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.velvinex.cashcalculator.R;

public class CashInShareListener implements View.OnClickListener {
    public final CashReportAdapter adapter;
    public final int position;

    public CashInShareListener(CashReportAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String header = CashReportAdapter.buildReport(adapter,position, adapter.activity.getResources().getString(R.string.givers_name));
            String shareHeader = header +
                    "\nThis report was generated on " + adapter.entries.get(position).time
                    + " by Cash Calculator Application. To get this application kindly click the link. https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName().toString();
            intent.putExtra(Intent.EXTRA_TEXT, shareHeader);
            adapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
        }catch (Exception e){
            e.printStackTrace();
        }
        CashReportAdapter.logContentSelection(adapter,"CashInOutFragment-CashInOutAdapter-CashInShareIconClick");
    }
}

package app.adapter;

import android.content.Intent;
import android.view.View;

import com.velvinex.cashcalculator.R;

public class CashInShareListener implements View.OnClickListener {
    public final CashReportAdapter fragment;
    public final int position;

    public CashInShareListener(CashReportAdapter fragment, int position){
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

        // Any exception is only printed; the click is logged either way.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String header = CashReportAdapter.buildReport(fragment,position, fragment.activity.getResources().getString(R.string.givers_name));
            // The shared text is the report, the entry's timestamp and a store link built from the
            // package name.
            String shareHeader = header +
                    "\nThis report was generated on " + fragment.entries.get(position).time
                    + " by Cash Calculator Application. To get this application kindly click the link. https://play.google.com/store/apps/details?id=" + fragment.activity.getPackageName().toString();
            intent.putExtra(Intent.EXTRA_TEXT, shareHeader);
            // The chooser asks for a target each time instead of using a default app.
            fragment.activity.startActivity(Intent.createChooser(intent, "Share via"));
        }catch (Exception e){
            e.printStackTrace();
        }
        CashReportAdapter.logContentSelection(fragment,"CashInOutFragment-CashInOutAdapter-CashInShareIconClick");
    }
}

/*
 * Expands or collapses the cash-out details of one list row, labelling the rebuilt report with the
 * receivers_name string. The details view's visibility is the only state. When it is GONE, the
 * report is rebuilt from the entry at position and shown with an up arrow. Otherwise it is hidden
 * with a down arrow, and each click is logged.
 */
package app.adapter;

import android.view.View;

import com.velvinex.cashcalculator.R;

public class CashOutToggleListener implements View.OnClickListener {
    public final CashReportAdapter.CashViewHolder holder;
    public final int position;
    public final CashReportAdapter adapter;

    public CashOutToggleListener(CashReportAdapter adapter, CashReportAdapter.CashViewHolder holder, int position){
        this.holder=holder;
        this.position=position;
        this.adapter=adapter;
    }
    @Override
    public void onClick(View view) {

        int cash_out_details_visibility;

        if (holder.cashOutDetails.getVisibility() == View.GONE) {
            holder.cashOutDetails.setText(CashReportAdapter.buildReport(adapter,position, adapter.activity.getResources().getString(R.string.receivers_name)));
            holder.cashOutDetails.setVisibility(View.VISIBLE);
            holder.arrowOutButton.setBackgroundResource(R.drawable.arrow_up_icon);
            cash_out_details_visibility=View.VISIBLE;
        } else {
            holder.cashOutDetails.setVisibility(View.GONE);
            holder.arrowOutButton.setBackgroundResource(R.drawable.arrow_down_icon);
            cash_out_details_visibility=View.GONE;
        }
        // The share, edit and delete buttons take the chosen visibility, so they appear only while
        // the details are open.
        holder.shareCashOutButton.setVisibility(cash_out_details_visibility);
        holder.editCashOutButton.setVisibility(cash_out_details_visibility);
        holder.deleteCashOutButton.setVisibility(cash_out_details_visibility);
        CashReportAdapter.logContentSelection(adapter,"CashInOutFragment-CashInOutAdapter-CashOutArrowIconClick");
    }
}

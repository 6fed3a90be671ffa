/*
 * Expands or collapses the cash-in details of one list row, using the details view's current
 * visibility as the only state. Expanding rebuilds the report text from the entry at position each
 * time, so it shows the latest data. Collapsing only hides the view and keeps the old text. The
 * arrow icon and the share, edit and delete buttons follow the same state, and each click is
 * logged.
 */
package app.adapter;

import android.view.View;

import com.velvinex.cashcalculator.R;

public class CashInToggleListener implements View.OnClickListener {
    public final CashReportAdapter.CashViewHolder holder;
    public final int position;
    public final CashReportAdapter adapter;

    public CashInToggleListener(CashReportAdapter adapter, CashReportAdapter.CashViewHolder holder, int position){
        this.holder=holder;
        this.position=position;
        this.adapter=adapter;
    }

    @Override
    public void onClick(View view) {

        int cash_in_details_visibility;

        // Any state other than GONE, including INVISIBLE, counts as expanded and collapses the
        // row.
        if (holder.cashInDetails.getVisibility() == View.GONE) {
            holder.cashInDetails.setText(CashReportAdapter.buildReport(adapter,position, adapter.activity.getResources().getString(R.string.givers_name)));
            holder.cashInDetails.setVisibility(View.VISIBLE);
            holder.arrowInButton.setBackgroundResource(R.drawable.arrow_up_icon);
            cash_in_details_visibility=View.VISIBLE;
        } else {
            holder.cashInDetails.setVisibility(View.GONE);
            holder.arrowInButton.setBackgroundResource(R.drawable.arrow_down_icon);
            cash_in_details_visibility=View.GONE;
        }
        holder.shareCashInButton.setVisibility(cash_in_details_visibility);
        holder.editCashInButton.setVisibility(cash_in_details_visibility);
        holder.deleteCashInButton.setVisibility(cash_in_details_visibility);

        CashReportAdapter.logContentSelection(adapter,"CashInOutFragment-CashInOutAdapter-CashInArrowIconClick");
    }
}

/*
 * Keeps the amount label for the 2 denomination in step with its count field: after each edit it
 * rewrites twoAmount from the count with factor 2, then refreshes the adapter's totals.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringHelper;

import java.text.DecimalFormat;

public class TwoWatcher implements TextWatcher {
    public final CashReportAdapter adapter;

    public TwoWatcher(CashReportAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (!(editable.toString().equals("")) && !(editable.toString().equals(null)) && !(editable.toString().equals("0"))){
            adapter.twoAmount.setText(StringHelper.appendFormatted(new DecimalFormat("##,##,###"),StringHelper.parseEditableTimes(editable,2),StringHelper.newBuilderOf("₹ "),"/-"));
        }else{
            adapter.twoAmount.setText("0");
        }
        // Both totals are refreshed on either branch, so emptying the field still updates them.
        CashReportAdapter.updateTotalCountText(adapter);
        CashReportAdapter.updateTotalAmountText(adapter);
    }
}

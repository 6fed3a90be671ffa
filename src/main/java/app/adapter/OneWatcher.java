/*
 * Keeps the amount label for the 1 denomination in step with its count field: after each edit it
 * rewrites oneAmount from the count with factor 1, then refreshes the adapter's totals.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringHelper;

import java.text.DecimalFormat;

public class OneWatcher implements TextWatcher {
    public final CashReportAdapter adapter;

    public OneWatcher(CashReportAdapter adapter){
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

        // Empty text and the exact string 0 give a plain 0; any other text, even 00, is passed to
        // parseEditableTimes.
        if (!(editable.toString().equals("")) && !(editable.toString().equals(null)) && !(editable.toString().equals("0"))){
            adapter.oneAmount.setText(StringHelper.appendFormatted(new DecimalFormat("##,##,###"),StringHelper.parseEditableTimes(editable,1),StringHelper.newBuilderOf("₹ "),"/-"));
        }else{
            adapter.oneAmount.setText("0");
        }
        CashReportAdapter.updateTotalCountText(adapter);
        CashReportAdapter.updateTotalAmountText(adapter);
    }
}

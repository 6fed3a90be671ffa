package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringHelper;

import java.text.DecimalFormat;

/**
 * Keeps the 200 amount label and the totals in step with the 200 count field.
 */
public class TwoHundredWatcher implements TextWatcher {
    public final CashReportAdapter fragment;

    public TwoHundredWatcher(CashReportAdapter fragment){
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Only an exact "0" counts as zero; "00" is still formatted.
        if (!(editable.toString().equals("")) && !(editable.toString().equals(null)) && !(editable.toString().equals("0"))){
            // DecimalFormat groups only by the last interval, so 246800 shows as 246,800.
            fragment.twoHundredsAmount.setText(StringHelper.appendFormatted(new DecimalFormat("##,##,###"),StringHelper.parseEditableTimes(editable,200),StringHelper.newBuilderOf("₹ "),"/-"));
        }else{
            fragment.twoHundredsAmount.setText("0");
        }
        // Totals refresh on every edit, including when the field is cleared.
        CashReportAdapter.updateTotalCountText(fragment);
        CashReportAdapter.updateTotalAmountText(fragment);
    }
}

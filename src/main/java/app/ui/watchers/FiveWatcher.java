/*
 * Keeps the fragment's fiveAmount label in step with the watched count field, then refreshes the
 * fragment's totals. Only afterTextChanged does any work.
 */
package app.ui.watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.StringHelper;
import com.velvinex.cashcalculator.ui.cashinout.CashInOutFragment;

import java.text.DecimalFormat;

public class FiveWatcher implements TextWatcher {

    public final CashInOutFragment fragment;

    public FiveWatcher(CashInOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Only an empty field or the exact text "0" takes the else branch, so "00" still goes
        // through formatting.
        if (!editable.toString().equals("")
                && !editable.toString().equals(null)
                && !editable.toString().equals("0")) {
            StringBuilder fiveAmountPre = StringHelper.newBuilderOf("\u20B9 ");
            fragment.fiveAmount.setText(StringHelper.appendFormatted(new DecimalFormat("##,##,###"), StringHelper.parseEditableTimes(editable, 5), fiveAmountPre, "/-"));
        } else {
            // A cleared or zero field shows a bare "0", without the rupee prefix and "/-" suffix
            // used in the formatted branch.
            fragment.fiveAmount.setText("0");
        }
        CashInOutFragment.updateTotalCount(fragment);
        CashInOutFragment.updateTotalAmount(fragment);
    }
}

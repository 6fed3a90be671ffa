/*
 * Updates the two-thousand amount label as the count text changes, then refreshes the adapter's
 * total count and total amount texts. Only afterTextChanged does any work.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

import app.util.StringHelper;

/**
 * textwatcher for amount text
 */
public class TwoThousandWatcher implements TextWatcher {
    public final CashReportAdapter adapter;

    public TwoThousandWatcher(CashReportAdapter cashReportAdapter) {
        adapter = cashReportAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing to do
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing to do
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text and a literal 0 both show a plain 0 rather than a formatted rupee amount.
        if ((s.toString().equals(""))) {
            adapter.twoThousandsAmount.setText("0");
        } else if ((s.toString().equals(null))) {
            adapter.twoThousandsAmount.setText("0");
        } else if (s.toString().equals("0")) {
            adapter.twoThousandsAmount.setText("0");
        } else {
            DecimalFormat formatter;
            // The long that parseEditableTimes returns for the text and the 2,000 factor is
            // grouped in threes, because DecimalFormat uses the last grouping interval: 6000 shows
            // as 6,000.
            formatter = new DecimalFormat("##,##,###");
            long total = StringHelper.parseEditableTimes(s, 2_000);
            adapter.twoThousandsAmount.setText(StringHelper.appendFormatted(formatter, total, StringHelper.newBuilderOf("\u20b9 "), "/-"));
        }
        // Both totals are refreshed on every edit, including when the field is cleared or set to
        // 0.
        CashReportAdapter.updateTotalCountText(adapter);
        CashReportAdapter.updateTotalAmountText(adapter);
    }
}

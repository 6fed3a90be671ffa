package app.talvoria.ads;

import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

/**
 * Same as InterstitialAdSetupCallback: the status is ignored and the activity unused.
 */
public class HistoryAdSetupCallback implements d.c.b.b.a.x.c_2 {

    public HistoryAdSetupCallback(TalvoRiaActivity activity) {
    }

    @Override
    public void a(d.c.b.b.a.x.b_2 status) {

    }

}

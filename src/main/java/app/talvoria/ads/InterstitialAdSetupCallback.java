/*
 * Implements the x.c_2 interface with an empty a(b_2) and ignores the activity passed to its
 * constructor.
 */
package app.talvoria.ads;

import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

public class InterstitialAdSetupCallback implements d.c.b.b.a.x.c_2 {

    public InterstitialAdSetupCallback(TalvoRiaActivity activity) {
    }

    @Override
    public void a(d.c.b.b.a.x.b_2 status) {

    }

}

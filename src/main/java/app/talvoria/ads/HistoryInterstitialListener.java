/*
 * Subclass of c_2 that handles two callbacks by passing a newly built e_2 to the activity's
 * interstitialAd: s always does, y only when interstitialAd.a() returns false; the other four
 * overrides do nothing.
 */
package app.talvoria.ads;

import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

import d.c.b.b.a.c_2;
import d.c.b.b.a.e_2;
import d.c.b.b.a.m;

public class HistoryInterstitialListener extends c_2 {

    public final TalvoRiaActivity activity;

    public HistoryInterstitialListener(TalvoRiaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void s(m error) {

        activity.interstitialAd.b(new e_2(new e_2.a()));

    }

    @Override
    public void y() {

        if (!activity.interstitialAd.a()) {

           activity.interstitialAd.b(new e_2(new e_2.a()));

        }

    }

    @Override
    public void C() {

    }

    @Override
    public void e() {

    }

    @Override
    public void j() {

    }

    @Override
    public void w() {

    }

}

package app.talvoria.ads;

import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

/**
 * Same as EmptyHistoryAdListener: the status is ignored and the activity unused.
 */
public class EmptyHistoryAdCallback implements d.c.b.b.a.x.c_2 {

    public EmptyHistoryAdCallback(TalvoRiaActivity activity) {
    }

    @Override
    public void a(d.c.b.b.a.x.b_2 status) {

    }

}

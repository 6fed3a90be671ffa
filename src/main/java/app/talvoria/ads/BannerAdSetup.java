/*
 * Runnable that puts a new h view in the activity's adView field with the history_banner_ad unit
 * id, makes it adContainer's only child, sets its size from the container width in
 * density-independent pixels and passes it a fresh e_2.
 */
package app.talvoria.ads;

import android.util.DisplayMetrics;
import android.view.Display;

import com.velvinex.cashcalculator.R;
import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.h;

public class BannerAdSetup implements Runnable {

    public final TalvoRiaActivity activity;

    public BannerAdSetup(TalvoRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.adView = new h(activity);
        
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.history_banner_ad));
        // Clearing first keeps each run from stacking a new view beside the one added by an
        // earlier run.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = activity.adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet.
        if (adWidthPixels == 0) {

            adWidthPixels = outMetrics.widthPixels;

        }

        // Pixels to dp, truncated by the cast: a 1080-pixel width at density 2.75 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        f_2 adSize = f_2.a(activity, adWidth);
        activity.adView.setAdSize(adSize);
        e_2 adRequest = new e_2(new e_2.a());
        activity.adView.b(adRequest);

    }

}

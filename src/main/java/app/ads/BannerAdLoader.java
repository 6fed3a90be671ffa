package app.ads;

import android.util.DisplayMetrics;
import android.view.Display;

import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.R;

import d.c.b.b.a.e_2;
import d.c.b.b.a.f_2;
import d.c.b.b.a.h;

public class BannerAdLoader implements Runnable {

    public final MainActivity activity;

    public BannerAdLoader(MainActivity activity){
        this.activity=activity;
    }

    @Override
    public void run() {
        // Each run creates a fresh ad view and replaces the activity's reference.
        activity.adView = new h(activity);
        activity.adView.setAdUnitId(activity.getResources().getString(R.string.main_banner_ad));
        // Clearing first keeps repeated runs from stacking ad views in the container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        // Determine the screen width to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = activity.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Ad sizes take dp, so pixels are divided by density, e.g. 1080 px at density 2.75 gives
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for that width.
        f_2 adSize = f_2.a(activity, adWidth);

        // Set the ad size on the ad view.
        activity.adView.setAdSize(adSize);

        // Load the ad.
        e_2.a builder = new e_2.a();
        e_2 adRequest = new e_2(builder);

        activity.adView.b(adRequest);
    }
}

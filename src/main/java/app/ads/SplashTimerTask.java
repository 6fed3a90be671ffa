/*
 * A TimerTask that, when run, starts MainActivity from the given SplashActivity and then finishes
 * the splash, so back navigation does not return to it.
 */
package app.ads;

import android.content.Intent;

import com.velvinex.cashcalculator.MainActivity;
import com.velvinex.cashcalculator.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {

    public final SplashActivity splashActivity;

    public SplashTimerTask(SplashActivity splashActivity){
        this.splashActivity=splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splashActivity,MainActivity.class);
        splashActivity.startActivity(intent);
        splashActivity.finish();
    }
}

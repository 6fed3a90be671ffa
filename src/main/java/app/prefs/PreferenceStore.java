/*
 * Wraps the private SharedPreferences file named Velvinex. It stores a theme number and reads one
 * integer per *_lay key. Every getter returns 0 when its key is absent, so 0 is also the value
 * seen before anything has been saved.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    /**
     * The field is public, so callers can read or write any key directly. Those keys must match
     * the strings used here exactly.
     */
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences(
                "Velvinex", Context.MODE_PRIVATE);
    }

    public void setTheme(int theme) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("theme", theme);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getTheme sees the new value immediately without blocking the caller.
        editor.apply();
    }

    public int getTheme() {
        return prefs.getInt("theme", 0);
    }


    public int getTwoThousandsLay() {
        return prefs.getInt("two_thousands_lay", 0);
    }

    public int getFiveHundredsLay() {
        return prefs.getInt("five_hundreds_lay", 0);
    }

    public int getTwoHundredsLay() {
        return prefs.getInt("two_hundreds_lay", 0);
    }

    public int getOneHundredLay() {
        return prefs.getInt("one_hundred_lay", 0);
    }

    public int getFiftyLay() {
        return prefs.getInt("fifty_lay", 0);
    }

    public int getTwentyLay() {
        return prefs.getInt("twenty_lay", 0);
    }

    public int getTenLay() {
        return prefs.getInt("ten_lay", 0);
    }

    public int getFiveLay() {
        return prefs.getInt("five_lay", 0);
    }

    public int getTwoLay() {
        return prefs.getInt("two_lay", 0);
    }

    public int getOneLay() {
        return prefs.getInt("one_lay", 0);
    }

    public int getNumberLay() {
        return prefs.getInt("number_lay", 0);
    }

    public int getManualLay() {
        return prefs.getInt("manual_lay", 0);
    }
}

package app.ui.common.dialog.theme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.prefs.PreferenceStore;

import com.velvinex.cashcalculator.R;

/**
 * Offers the three theme settings that SplashActivity reads: 0 follows the system, 1 is light and
 * 2 is dark. The stored setting shows as chosen; a pick is stored, applied and closes the dialog.
 */
public class ThemeChooserDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final PreferenceStore themeStore = new PreferenceStore(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.theme)
                .setSingleChoiceItems(R.array.theme_choices, themeStore.getTheme(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        themeStore.setTheme(which);
                        // The same night modes SplashActivity applies for each setting.
                        if (which == 0) {
                            AppCompatDelegate.setDefaultNightMode(Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                                    ? AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        } else if (which == 1) {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        } else {
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        }
                        dismiss();
                    }
                })
                .create();
    }
}

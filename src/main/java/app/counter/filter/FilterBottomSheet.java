/*
 * Shows twelve checkable items whose states are stored as ints in shared preferences, 0 meaning
 * selected. onCreateView builds the PreferenceStore, finds the views, checks each box from its
 * stored value and gives it a click listener that flips it and calls updateApplyButton, which
 * enables the apply layout only while some box differs from storage. Clicking apply writes 0 or 1
 * for every box, dismisses the sheet, which recreates the host activity, and logs an analytics
 * event. The preference, box and button fields, all set in onCreateView, are shared by these
 * methods.
 */
package app.counter.filter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import app.prefs.PreferenceStore;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FilterBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned at the end of onCreateView; only the apply listener reads it, and that runs after it has
     * returned.
     */
    public FirebaseAnalytics analytics;
    /**
     * Created in onCreateView before any box is initialised, since every initial state is read from it.
     */
    public PreferenceStore preferences;

    /**
     * Clickable layout that acts as the apply button; updateApplyButton sets its background,
     * enabled, clickable and alpha states together, so any change to how it looks enabled or
     * disabled belongs in that method.
     */
    public LinearLayout buttonLayout;
    /**
     * One box per stored key. Adding a box means adding it to the initial read in onCreateView, to
     * updateApplyButton and to the apply listener, or it will never enable the button or be saved.
     */
    public AppCompatCheckedTextView twoThousands,
            fiveHundreds,
            twoHundreds,
            oneHundred,
            fifty,
            twenty,
            ten,
            five,
            two,
            one,
            manualAmount,
            accountMobileNumber;

    /**
     * Because dismiss() itself is overridden, any call to it recreates the host activity, not only
     * the call made by the apply button.
     */
    @Override
    public void dismiss() {

        // super.dismiss() runs first, so the sheet is closed before recreate() is requested;
        // getActivity() must still return the host at this point or the next line throws.
        super.dismiss();

        // The apply button calls dismiss() only after all twelve values are written, so recreate() here
        // runs once the new selection is stored.
        getActivity().recreate();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluates the button against stored values each time the sheet resumes; every field
        // it reads is assigned in onCreateView, which the fragment lifecycle runs before onResume.
        updateApplyButton();

    }

    // A stored value of 0 means the item is selected.
    public final boolean isSelected(int preference) {

        if (preference == 0) {

            return true;

        }

        // Any value other than 0, including 1 or an unexpected number, counts as not selected, the
        // same way onCreateView treats it when setting the boxes.
        if (preference == 1) {

            return false;

        }

        return false;

    }

    // The apply button is enabled only while the selection differs from the saved one.
    public final void updateApplyButton() {

        // Each of the twelve pairs compares a box with its stored value, and a single mismatch
        // sends control to the else branch. Example: if getTwoLay returns 1, isSelected gives
        // false, so checking the two box makes true == false, the chain fails and the button is
        // enabled; unchecking it restores equality and disables it again.
        if (twoThousands.isChecked() == isSelected(preferences.getTwoThousandsLay()) &&
                fiveHundreds.isChecked() == isSelected(preferences.getFiveHundredsLay()) &&
                twoHundreds.isChecked() == isSelected(preferences.getTwoHundredsLay()) &&
                oneHundred.isChecked() == isSelected(preferences.getOneHundredLay()) &&
                fifty.isChecked() == isSelected(preferences.getFiftyLay()) &&
                twenty.isChecked() == isSelected(preferences.getTwentyLay()) &&
                ten.isChecked() == isSelected(preferences.getTenLay()) &&
                five.isChecked() == isSelected(preferences.getFiveLay()) &&
                two.isChecked() == isSelected(preferences.getTwoLay()) &&
                one.isChecked() == isSelected(preferences.getOneLay()) &&
                manualAmount.isChecked() == isSelected(preferences.getManualLay()) &&
                accountMobileNumber.isChecked() == isSelected(preferences.getNumberLay())) {

            // Both setEnabled(false) and setClickable(false) are set so the layout ignores clicks,
            // and alpha 0.5 dims it; the else branch reverses all four settings.
            buttonLayout.setBackgroundResource(R.drawable.disabled_button_background);
            buttonLayout.setEnabled(false);
            buttonLayout.setClickable(false);
            buttonLayout.setAlpha(0.5f);

        } else {

            buttonLayout.setBackgroundResource(R.drawable.enabled_button_background);
            buttonLayout.setEnabled(true);
            buttonLayout.setClickable(true);
            buttonLayout.setAlpha(1f);

        }

    }

    /**
     * Only delegates to the superclass; all setup of views and stored state happens in
     * onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    /**
     * onCreateView never calls updateApplyButton, so the button keeps its layout state until a box is clicked
     * or onResume runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns this view to be placed by its dialog
        // rather than adding it to container here.
        final View view = inflater.inflate(R.layout.fragment_filter_bottom_sheet, container, false);

        // Built from the host activity; every initial read below and every write in the apply
        // listener go through this single instance and its prefs field.
        preferences = new PreferenceStore(getActivity());

        // All views must be found before the setChecked calls and listeners below, which
        // dereference these fields.
        twoThousands = view.findViewById(R.id.two_thousands);
        fiveHundreds = view.findViewById(R.id.five_hundreds);
        twoHundreds = view.findViewById(R.id.two_hundreds);
        oneHundred = view.findViewById(R.id.one_hundred);
        fifty = view.findViewById(R.id.fifty);
        twenty = view.findViewById(R.id.twenty);
        ten = view.findViewById(R.id.ten);
        five = view.findViewById(R.id.five);
        two = view.findViewById(R.id.two);
        one = view.findViewById(R.id.one);
        manualAmount = view.findViewById(R.id.manual_amount);
        accountMobileNumber = view.findViewById(R.id.account_mobile_number);
        // buttonLayout has to be assigned here as well, because any box click calls
        // updateApplyButton, which writes to it.
        buttonLayout = view.findViewById(R.id.button_lay);

        // The same if/else follows for each of the twelve keys, each reading its own getter before
        // that box's listener is attached.
        if (preferences.getTwoThousandsLay() == 0) {

            twoThousands.setChecked(true);

        } else {

            twoThousands.setChecked(false);

        }

        // A CheckedTextView does not flip its own state when clicked, so the listener flips
        // isChecked by hand, replaces the check mark drawable, then calls updateApplyButton so the
        // apply button follows the new selection; the eleven listeners below repeat these steps
        // for their own box.
        twoThousands.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (twoThousands.isChecked()) {

                    twoThousands.setChecked(false);

                } else {

                    twoThousands.setChecked(true);

                }

                // Loaded from resources on every click; until its first click a box keeps whatever
                // check mark the layout gives it.
                twoThousands.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                // Must come after the flip, since updateApplyButton reads isChecked to compare the
                // box with its stored value.
                updateApplyButton();

            }

        });


        if (preferences.getFiveHundredsLay() == 0) {

            fiveHundreds.setChecked(true);

        } else {

            fiveHundreds.setChecked(false);

        }

        fiveHundreds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (fiveHundreds.isChecked()) {

                    fiveHundreds.setChecked(false);

                } else {

                    fiveHundreds.setChecked(true);

                }

                fiveHundreds.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getTwoHundredsLay() == 0) {

            twoHundreds.setChecked(true);

        } else {

            twoHundreds.setChecked(false);

        }

        twoHundreds.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (twoHundreds.isChecked()) {

                    twoHundreds.setChecked(false);

                } else {

                    twoHundreds.setChecked(true);

                }

                twoHundreds.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getOneHundredLay() == 0) {

            oneHundred.setChecked(true);

        } else {

            oneHundred.setChecked(false);

        }


        oneHundred.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (oneHundred.isChecked()) {

                    oneHundred.setChecked(false);

                } else {

                    oneHundred.setChecked(true);

                }

                oneHundred.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getFiftyLay() == 0) {

            fifty.setChecked(true);

        } else {

            fifty.setChecked(false);

        }

        fifty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (fifty.isChecked()) {

                    fifty.setChecked(false);

                } else {

                    fifty.setChecked(true);

                }

                fifty.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getTwentyLay() == 0) {

            twenty.setChecked(true);

        } else {

            twenty.setChecked(false);

        }

        twenty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (twenty.isChecked()) {

                    twenty.setChecked(false);

                } else {

                    twenty.setChecked(true);

                }

                twenty.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getTenLay() == 0) {

            ten.setChecked(true);

        } else {

            ten.setChecked(false);

        }

        ten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (ten.isChecked()) {

                    ten.setChecked(false);

                } else {

                    ten.setChecked(true);

                }

                ten.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getFiveLay() == 0) {

            five.setChecked(true);

        } else {

            five.setChecked(false);

        }

        five.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (five.isChecked()) {

                    five.setChecked(false);

                } else {

                    five.setChecked(true);

                }

                five.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getTwoLay() == 0) {

            two.setChecked(true);

        } else {

            two.setChecked(false);

        }


        two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (two.isChecked()) {

                    two.setChecked(false);

                } else {

                    two.setChecked(true);

                }

                two.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        if (preferences.getOneLay() == 0) {

            one.setChecked(true);

        } else {

            one.setChecked(false);

        }


        one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (one.isChecked()) {

                    one.setChecked(false);

                } else {

                    one.setChecked(true);

                }
                // The drawable step does not affect the button state, because updateApplyButton
                // reads only isChecked and the stored values.
                one.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        // manualAmount and accountMobileNumber read getManualLay and getNumberLay but follow the
        // same 0-means-checked rule as the ten boxes above.
        if (preferences.getManualLay() == 0) {

            manualAmount.setChecked(true);

        } else {

            manualAmount.setChecked(false);

        }

        manualAmount.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (manualAmount.isChecked()) {

                    manualAmount.setChecked(false);

                } else {

                    manualAmount.setChecked(true);

                }

                manualAmount.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });


        // Last box initialised; once its listener is set, every box that updateApplyButton reads
        // has its starting state.
        if (preferences.getNumberLay() == 0) {

            accountMobileNumber.setChecked(true);

        } else {

            accountMobileNumber.setChecked(false);

        }

        accountMobileNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (accountMobileNumber.isChecked()) {

                    accountMobileNumber.setChecked(false);

                } else {

                    accountMobileNumber.setChecked(true);

                }

                accountMobileNumber.setCheckMarkDrawable(getActivity().getResources().getDrawable(R.drawable.filter_selector_background));

                updateApplyButton();

            }

        });

        // Writes 0 for a checked box and 1 for an unchecked one, the inverse of the rule onCreateView uses
        // when setting the boxes, so reopening shows the same selection.
        buttonLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reassigned for each key: every block takes a fresh editor from prefs, puts one
                // int and applies it before the next block starts.
                SharedPreferences.Editor editor;

                if (twoThousands.isChecked()) {

                    // Checked writes 0 and unchecked writes 1. These key strings are written here
                    // directly, so if the matching getter reads a different key, reopening the
                    // sheet will not reflect this write.
                    editor = preferences.prefs.edit();
                    editor.putInt("two_thousands_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("two_thousands_lay", 1);

                }

                // apply() updates the in-memory SharedPreferences at once and writes to disk in
                // the background, so later reads in this process see the new value even before the
                // disk write ends.
                editor.apply();

                if (fiveHundreds.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("five_hundreds_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("five_hundreds_lay", 1);

                }

                editor.apply();

                if (twoHundreds.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("two_hundreds_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("two_hundreds_lay", 1);

                }

                editor.apply();

                if (oneHundred.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("one_hundred_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("one_hundred_lay", 1);

                }

                editor.apply();

                if (fifty.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("fifty_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("fifty_lay", 1);

                }

                editor.apply();

                if (twenty.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("twenty_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("twenty_lay", 1);

                }

                editor.apply();

                if (ten.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("ten_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("ten_lay", 1);

                }

                editor.apply();

                if (five.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("five_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("five_lay", 1);

                }

                editor.apply();

                if (two.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("two_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("two_lay", 1);

                }

                editor.apply();

                if (one.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("one_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("one_lay", 1);

                }

                editor.apply();

                if (manualAmount.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("manual_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("manual_lay", 1);

                }

                editor.apply();

                if (accountMobileNumber.isChecked()) {

                    editor = preferences.prefs.edit();
                    editor.putInt("number_lay", 0);

                } else {

                    editor = preferences.prefs.edit();
                    editor.putInt("number_lay", 1);

                }

                // Last of the twelve writes; only after it are all values in place for the
                // updateApplyButton and dismiss calls that follow.
                editor.apply();

                // Runs after all twelve writes, so the getters it calls are read after the new
                // values are stored rather than those the sheet opened with.
                updateApplyButton();

                // Called only after every value is saved, because the dismiss override calls
                // getActivity().recreate() after super.dismiss().
                dismiss();

                // The same string fills item_id, item_name and content_type, so the event carries
                // one identifier under all three parameters.
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "CounterFragment-FilterBottomSheet-ApplyButtonClick");
                bundle.putString("item_name", "CounterFragment-FilterBottomSheet-ApplyButtonClick");
                bundle.putString("content_type", "CounterFragment-FilterBottomSheet-ApplyButtonClick");

                // Logged after dismiss(); the listener keeps running past that call, so the event is
                // still sent.
                analytics.logEvent("select_content", bundle);

            }

        });

        // FirebaseAnalytics.getInstance returns the shared instance for the app's context, so
        // repeated openings of the sheet reuse it.
        analytics = FirebaseAnalytics.getInstance(getActivity());

        return view;

    }

}

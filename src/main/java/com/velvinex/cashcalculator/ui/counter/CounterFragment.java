/*
 * Counts cash by denomination. The user types how many notes of each face value they hold, from
 * 2000 down to 1, plus optional manual amounts to add and to deduct. On every keystroke the screen
 * updates each row's amount, the note count, the notes total and the grand total. Each count
 * field's watcher formats its own row and then calls the update methods, which re-read every field
 * through getNotesTotal, getNotesCount and the manual-amount getters instead of keeping running
 * sums. Row visibility comes from the PreferenceStore flags, where 0 means shown, and the same
 * flags decide which rows feed the totals and the shared report. The save button writes the raw
 * field text as one row of the talvoria table, the share button sends a plain-text report through
 * the system chooser, the tally field's end icon shows whether the typed tally matches the grand
 * total, and each action is logged as a select-content analytics event.
 */
package com.velvinex.cashcalculator.ui.counter;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvinex.cashcalculator.R;
import com.velvinex.cashcalculator.ui.talvoria.TalvoRiaActivity;
import app.counter.filter.FilterBottomSheet;
import app.db.TalvoRiaDbHelper;
import app.prefs.PreferenceStore;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The text in the on-screen fields is the only state this class keeps. No count or total is cached
 * in a field, so every total shown, and every figure in the shared report, is recomputed from the
 * views at the moment it is needed.
 */
public class CounterFragment extends Fragment {

    /*-------------------TOOLBAR-------------------*/
    public AppCompatImageButton historyIcon, filterIcon;
    /*-------------------TYPE DETAILS-------------------*/
    public TextInputEditText payeeName, tallyAmount, accountNumber, mobileNumber, noteRemark;
    /*-------------------NOTES COUNT-------------------*/
    public AppCompatEditText twoThousandsCount, fiveHundredsCount, twoHundredsCount, oneHundredCount, fiftyCount, twentyCount, tenCount, fiveCount, twoCount, oneCount;
    /*-------------------AMOUNT COUNT-------------------*/
    public AppCompatTextView twoThousandsAmount, fiveHundredsAmount, twoHundredsAmount, oneHundredAmount, fiftyAmount, twentyAmount, tenAmount, fiveAmount, twoAmount, oneAmount;
    /*-------------------LAYOUTS-------------------*/
    public LinearLayout twoThousandsLayout, fiveHundredsLayout, twoHundredsLayout, oneHundredLayout, fiftyLayout, twentyLayout, tenLayout, fiveLayout, twoLayout, oneLayout, manualLayout, numberLayout;
    /*-------------------DIVIDERS-------------------*/
    public View twoThousandsDivider, fiveHundredsDivider, twoHundredsDivider, oneHundredDivider, fiftyDivider, twentyDivider, tenDivider, fiveDivider, twoDivider, oneDivider, manualDivider, numberDivider;
    /*-------------------TOTAL AMOUNT-OF-NOTES-------------------*/
    public AppCompatTextView totalCountText, totalAmountText;
    /*-------------------MANUAL AMOUNT-------------------*/
    public AppCompatEditText manualAmountPlus, manualAmountMinus;
    /*-------------------GRAND TOTAL AMOUNT-------------------*/
    public AppCompatTextView grandTotalText;
    /*-------------------BUTTONS-------------------*/
    public AppCompatTextView resetButton, saveButton, shareButton;
    /**
     * Created in onCreateView and read again by every total, by the share handler and by the
     * visibility blocks. A getter value of 0 means the matching row is shown and counted. Any
     * other value hides the row and leaves it out of the totals and the report.
     */
    public PreferenceStore denominationSettings;
    /**
     * Assigned near the end of onCreateView, so logSelectContent may only be called after that
     * point. An earlier call would find this field null.
     */
    public FirebaseAnalytics analytics;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this one
     * must stay. Nothing is set up here because the views and settings are bound in onCreateView.
     */
    public CounterFragment() {
        // Required empty public constructor
    }

    /**
     * Only forwards to the superclass. All setup happens in onCreateView, because the fields point
     * at views that exist only once the layout is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the whole screen in one pass: it inflates the layout, binds every view, applies row
     * visibility from the settings, attaches the click and text listeners, and then obtains
     * analytics and logs the screen view. The settings object is created first because both the
     * visibility checks and the listeners read it. The listeners reach the fields through the
     * instance fields, so every lookup below must finish before any listener can run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_counter, container, false);
        /*-------------------FINDING VIEWS BY ID-------------------*/
        denominationSettings = new PreferenceStore(requireContext());
        // findViewById returns null for an id that is not in fragment_counter, and the visibility
        // and listener calls below would then fail. Every id here must therefore exist in that
        // layout.
        historyIcon = view.findViewById(R.id.history_icon);
        filterIcon = view.findViewById(R.id.filter_icon);
        payeeName = view.findViewById(R.id.payee_name);
        tallyAmount = view.findViewById(R.id.tally_amount);
        accountNumber = view.findViewById(R.id.account_number);
        mobileNumber = view.findViewById(R.id.mobile_number);
        noteRemark = view.findViewById(R.id.note_remark);
        twoThousandsCount = view.findViewById(R.id.two_thousands_count);
        twoThousandsAmount = view.findViewById(R.id.two_thousands_amount);
        fiveHundredsCount = view.findViewById(R.id.five_hundreds_count);
        fiveHundredsAmount = view.findViewById(R.id.five_hundreds_amount);
        twoHundredsCount = view.findViewById(R.id.two_hundreds_count);
        twoHundredsAmount = view.findViewById(R.id.two_hundreds_amount);
        oneHundredCount = view.findViewById(R.id.one_hundred_count);
        oneHundredAmount = view.findViewById(R.id.one_hundred_amount);
        fiftyCount = view.findViewById(R.id.fifty_count);
        fiftyAmount = view.findViewById(R.id.fifty_amount);
        twentyCount = view.findViewById(R.id.twenty_count);
        twentyAmount = view.findViewById(R.id.twenty_amount);
        tenCount = view.findViewById(R.id.ten_count);
        tenAmount = view.findViewById(R.id.ten_amount);
        fiveCount = view.findViewById(R.id.five_count);
        fiveAmount = view.findViewById(R.id.five_amount);
        twoCount = view.findViewById(R.id.two_count);
        twoAmount = view.findViewById(R.id.two_amount);
        oneCount = view.findViewById(R.id.one_count);
        oneAmount = view.findViewById(R.id.one_amount);
        // Each row layout is paired with its count and amount fields only through the shared
        // denomination in their names. The visibility blocks below hide the layout, not the fields
        // inside it, so a hidden row's fields keep their text.
        twoThousandsLayout = view.findViewById(R.id.two_thousands_lay);
        fiveHundredsLayout = view.findViewById(R.id.five_hundreds_lay);
        twoHundredsLayout = view.findViewById(R.id.two_hundreds_lay);
        oneHundredLayout = view.findViewById(R.id.one_hundred_lay);
        fiftyLayout = view.findViewById(R.id.fifty_lay);
        twentyLayout = view.findViewById(R.id.twenty_lay);
        tenLayout = view.findViewById(R.id.ten_lay);
        fiveLayout = view.findViewById(R.id.five_lay);
        twoLayout = view.findViewById(R.id.two_lay);
        oneLayout = view.findViewById(R.id.one_lay);
        manualLayout = view.findViewById(R.id.manual_lay);
        numberLayout = view.findViewById(R.id.number_lay);
        // The dividers have generic ids. Which denomination each divider belongs to is set only by
        // these assignments, and each divider is shown or hidden together with its row below.
        twoThousandsDivider = view.findViewById(R.id.view3);
        fiveHundredsDivider = view.findViewById(R.id.view4);
        twoHundredsDivider = view.findViewById(R.id.view5);
        oneHundredDivider = view.findViewById(R.id.view6);
        fiftyDivider = view.findViewById(R.id.view7);
        twentyDivider = view.findViewById(R.id.view8);
        tenDivider = view.findViewById(R.id.view9);
        fiveDivider = view.findViewById(R.id.view10);
        twoDivider = view.findViewById(R.id.view11);
        oneDivider = view.findViewById(R.id.view12);
        manualDivider = view.findViewById(R.id.view14);
        numberDivider = view.findViewById(R.id.view15);
        // Together with grandTotalText, these labels are written only by the update methods. They
        // show "-" instead of a zero amount.
        totalCountText = view.findViewById(R.id.total_count);
        totalAmountText = view.findViewById(R.id.total_amount);
        manualAmountPlus = view.findViewById(R.id.manual_amount_plus);
        manualAmountMinus = view.findViewById(R.id.manual_amount_minus);
        grandTotalText = view.findViewById(R.id.grand_total_amount);
        // The three buttons are text views with click listeners. Reset and save act on every field
        // whether or not its row is shown, while share respects the row settings.
        resetButton = view.findViewById(R.id.reset_button);
        saveButton = view.findViewById(R.id.save_button);
        shareButton = view.findViewById(R.id.share_button);
        /*-------------------SETTINGS-------------------*/
        //TWO THOUSANDS LAYOUT SETTINGS
        if (denominationSettings.getTwoThousandsLay() == 0) {
            // Each block below applies the same rule. A setting of 0 makes the row and its divider
            // VISIBLE. Any other value sets both to GONE, so they take no space. The settings are
            // applied only here, when the view is created, and nothing in this class applies them
            // again while the view exists.
            twoThousandsLayout.setVisibility(View.VISIBLE);
            twoThousandsDivider.setVisibility(View.VISIBLE);
        } else {
            twoThousandsLayout.setVisibility(View.GONE);
            twoThousandsDivider.setVisibility(View.GONE);
        }
        //FIVE HUNDREDS LAYOUT SETTINGS
        if (denominationSettings.getFiveHundredsLay() == 0) {
            fiveHundredsLayout.setVisibility(View.VISIBLE);
            fiveHundredsDivider.setVisibility(View.VISIBLE);
        } else {
            fiveHundredsLayout.setVisibility(View.GONE);
            fiveHundredsDivider.setVisibility(View.GONE);
        }
        //TWO HUNDREDS LAYOUT SETTINGS
        if (denominationSettings.getTwoHundredsLay() == 0) {
            twoHundredsLayout.setVisibility(View.VISIBLE);
            twoHundredsDivider.setVisibility(View.VISIBLE);
        } else {
            twoHundredsLayout.setVisibility(View.GONE);
            twoHundredsDivider.setVisibility(View.GONE);
        }
        //ONE HUNDRED LAYOUT SETTINGS
        if (denominationSettings.getOneHundredLay() == 0) {
            oneHundredLayout.setVisibility(View.VISIBLE);
            oneHundredDivider.setVisibility(View.VISIBLE);
        } else {
            oneHundredLayout.setVisibility(View.GONE);
            oneHundredDivider.setVisibility(View.GONE);
        }
        //FIFTY LAYOUT SETTINGS
        if (denominationSettings.getFiftyLay() == 0) {
            fiftyLayout.setVisibility(View.VISIBLE);
            fiftyDivider.setVisibility(View.VISIBLE);
        } else {
            fiftyLayout.setVisibility(View.GONE);
            fiftyDivider.setVisibility(View.GONE);
        }
        //TWENTY LAYOUT SETTINGS
        if (denominationSettings.getTwentyLay() == 0) {
            twentyLayout.setVisibility(View.VISIBLE);
            twentyDivider.setVisibility(View.VISIBLE);
        } else {
            twentyLayout.setVisibility(View.GONE);
            twentyDivider.setVisibility(View.GONE);
        }
        //TEN LAYOUT SETTINGS
        if (denominationSettings.getTenLay() == 0) {
            tenLayout.setVisibility(View.VISIBLE);
            tenDivider.setVisibility(View.VISIBLE);
        } else {
            tenLayout.setVisibility(View.GONE);
            tenDivider.setVisibility(View.GONE);
        }
        //FIVE LAYOUT SETTINGS
        if (denominationSettings.getFiveLay() == 0) {
            fiveLayout.setVisibility(View.VISIBLE);
            fiveDivider.setVisibility(View.VISIBLE);
        } else {
            fiveLayout.setVisibility(View.GONE);
            fiveDivider.setVisibility(View.GONE);
        }
        //TWO LAYOUT SETTINGS
        if (denominationSettings.getTwoLay() == 0) {
            twoLayout.setVisibility(View.VISIBLE);
            twoDivider.setVisibility(View.VISIBLE);
        } else {
            twoLayout.setVisibility(View.GONE);
            twoDivider.setVisibility(View.GONE);
        }
        //ONE LAYOUT SETTINGS
        if (denominationSettings.getOneLay() == 0) {
            oneLayout.setVisibility(View.VISIBLE);
            oneDivider.setVisibility(View.VISIBLE);
        } else {
            oneLayout.setVisibility(View.GONE);
            oneDivider.setVisibility(View.GONE);
        }
        //MANUAL AMOUNT LAYOUT SETTINGS
        if (denominationSettings.getManualLay() == 0) {
            // Hiding the manual row also makes getManualPlusAmount and getManualMinusAmount return
            // 0. Any text left in those two fields then drops out of the grand total, the tally
            // check and the report.
            manualLayout.setVisibility(View.VISIBLE);
            manualDivider.setVisibility(View.VISIBLE);
        } else {
            manualLayout.setVisibility(View.GONE);
            manualDivider.setVisibility(View.GONE);
        }
        //NUMBER LAYOUT SETTINGS
        if (denominationSettings.getNumberLay() == 0) {
            // The same setting decides whether the share report includes the account and mobile
            // numbers. Save stores their text either way.
            numberLayout.setVisibility(View.VISIBLE);
            numberDivider.setVisibility(View.VISIBLE);
        } else {
            numberLayout.setVisibility(View.GONE);
            numberDivider.setVisibility(View.GONE);
        }
        /*-------------------MENU ITEMS-------------------*/
        //HISTORY MENU
        historyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts TalvoRiaActivity with no extras, so the new screen is given nothing from
                // the counts typed here.
                startActivity(new Intent(requireActivity(), TalvoRiaActivity.class));
                logSelectContent("CounterFragment-HistoryIconClick");
            }
        });
        //FILTER MENU
        filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is built for every tap and shown through the parent fragment
                // manager. Row visibility on this screen was set when the view was created, and no
                // code in this class applies the settings again afterwards.
                FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
                filterBottomSheet.show(getParentFragmentManager(), filterBottomSheet.getTag());
                logSelectContent("CounterFragment-FilterIconClick");
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TOTAL AMOUNT DETAILS---------@@#!#!@#!@#!@#!!!---------*/
        //TALLY AMOUNT
        tallyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a tally changes none of the totals, so only the tally icon is refreshed
                // here.
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TWO THOUSANDS NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        twoThousandsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the exact text "0" put a plain "0" in the row's amount label.
                // Text such as "00" does not match and goes to the other branch, which shows "₹
                // 0/-". Any other text must parse as an int. For example, 3 notes give 3 x 2000 =
                // 6000, and the label reads "₹ 6,000/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    twoThousandsAmount.setText("0");
                } else {
                    // DecimalFormat uses only the last grouping interval in a pattern, so
                    // "##,##,###" groups digits in threes: 1234567 formats as "1,234,567". The
                    // rupee sign and "/-" are added around the formatted number.
                    twoThousandsAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 2000)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                // Each of these methods re-reads every field for itself, so their order does not
                // change the result. updateTallyIcon computes the grand total on its own rather
                // than reading grandTotalText.
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------FIVE HUNDREDS NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        fiveHundredsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the 2000 row with a face value of 500. For example, 4 notes give
                // 2000 and the label "₹ 2,000/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    fiveHundredsAmount.setText("0");
                } else {
                    fiveHundredsAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 500)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TWO HUNDREDS NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        twoHundredsCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 200. For example, 7 notes give 1400, shown as "₹
                // 1,400/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    twoHundredsAmount.setText("0");
                } else {
                    twoHundredsAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 200)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------ONE HUNDRED NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        oneHundredCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 100. For example, 12 notes give 1200, shown as "₹
                // 1,200/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    oneHundredAmount.setText("0");
                } else {
                    oneHundredAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 100)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------FIFTY NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        fiftyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 50. For example, 9 notes give 450, shown as "₹
                // 450/-", since a number below 1000 has no group separator.
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    fiftyAmount.setText("0");
                } else {
                    fiftyAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 50)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TWENTY NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        twentyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 20. For example, 25 notes give 500, shown as "₹
                // 500/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    twentyAmount.setText("0");
                } else {
                    twentyAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 20)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TEN NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        tenCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 10. For example, 150 notes give 1500, shown as "₹
                // 1,500/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    tenAmount.setText("0");
                } else {
                    tenAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 10)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------FIVE NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        fiveCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 5. For example, 8 coins or notes give 40, shown
                // as "₹ 40/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    fiveAmount.setText("0");
                } else {
                    fiveAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 5)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------TWO NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        twoCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 2. For example, 6 give 12, shown as "₹ 12/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    twoAmount.setText("0");
                } else {
                    twoAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 2)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*---------@@#!#!@#!@#!@#!!!---------ONE NOTES TOTAL COUNT AMOUNT---------@@#!#!@#!@#!@#!!!---------*/
        oneCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule with a face value of 1, where the amount equals the count. For
                // example, 1234 gives "₹ 1,234/-".
                if (s.toString().equals("") || s.toString().equals(null) || s.toString().equals("0")) {
                    oneAmount.setText("0");
                } else {
                    oneAmount.setText(new StringBuilder("₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(s.toString()) * 1)).append("/-").toString());
                }
                //SETTING THE AMOUNT COUNTER
                updateCountTotal();
                updateAmountTotal();
                updateGrandTotal();
                updateTallyIcon();
            }
        });

        /*---------@@#!#!@#!@#!@#!!!---------MANUAL AMOUNT PLUS/MINUS---------@@#!#!@#!@#!@#!!!---------*/
        manualAmountPlus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A manual amount changes only the grand total and the tally check. The notes
                // total and the note count do not depend on it, so they are not refreshed here.
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        manualAmountMinus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minus field holds a positive number that the grand total subtracts, so
                // typing 20 here lowers the grand total by 20.
                updateGrandTotal();
                updateTallyIcon();
            }
        });
        /*------------------RESET BUTTON------------------*/
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing each Editable notifies that field's TextWatchers, so the count rows
                // fall back to "0" and the totals to "-" through the same listeners that typing
                // uses. Clearing the tally field runs its watcher as well, so the tally icon
                // returns to the unselected state. Fields in hidden rows are cleared too.
                payeeName.getText().clear();
                tallyAmount.getText().clear();
                twoThousandsCount.getText().clear();
                fiveHundredsCount.getText().clear();
                twoHundredsCount.getText().clear();
                oneHundredCount.getText().clear();
                fiftyCount.getText().clear();
                twentyCount.getText().clear();
                tenCount.getText().clear();
                fiveCount.getText().clear();
                twoCount.getText().clear();
                oneCount.getText().clear();
                manualAmountPlus.getText().clear();
                manualAmountMinus.getText().clear();
                accountNumber.getText().clear();
                mobileNumber.getText().clear();
                noteRemark.getText().clear();
                // Logged after the fields are cleared, so the event is sent even when nothing had
                // been typed.
                logSelectContent("CounterFragment-ResetButtonClick");
            }
        });
        /*------------------SAVE BUTTON------------------*/
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper and writable database are obtained on every save click, and the
                // database is closed once the row is in.
                SQLiteDatabase sqLiteDatabase = new TalvoRiaDbHelper(requireContext()).getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // The time column holds the date and time as text, formatted in the device's
                // default locale and style, not as a numeric timestamp. The same moment can
                // therefore read differently under another locale.
                Date dateTime = new Date();
                contentValues.put("time", SimpleDateFormat.getDateTimeInstance().format(dateTime));
                // Blank text fields are stored as "-", not as null or an empty string. Readers of
                // talvoria see "-" for missing values.
                contentValues.put("payeename", inputTextOrDash(payeeName));
                contentValues.put("tallyamount", inputTextOrDash(tallyAmount));
                contentValues.put("accountnumber", inputTextOrDash(accountNumber));
                contentValues.put("mobilenumber", inputTextOrDash(mobileNumber));
                contentValues.put("note", inputTextOrDash(noteRemark));
                // Counts are stored as the raw text of each field, whether or not the row is
                // shown. A hidden row with leftover text is saved even though the totals and the
                // report leave it out. No total or note count is written.
                contentValues.put("twothousands", editTextOrDash(twoThousandsCount));
                contentValues.put("fivehundreds", editTextOrDash(fiveHundredsCount));
                contentValues.put("twohundreds", editTextOrDash(twoHundredsCount));
                contentValues.put("onehundred", editTextOrDash(oneHundredCount));
                contentValues.put("fifty", editTextOrDash(fiftyCount));
                contentValues.put("twenty", editTextOrDash(twentyCount));
                contentValues.put("ten", editTextOrDash(tenCount));
                contentValues.put("five", editTextOrDash(fiveCount));
                contentValues.put("two", editTextOrDash(twoCount));
                contentValues.put("one", editTextOrDash(oneCount));
                // The manual amounts are also saved whatever the manual row setting is, with "-"
                // for an empty field.
                contentValues.put("manualamountplus", editTextOrDash(manualAmountPlus));
                contentValues.put("manualamountminus", editTextOrDash(manualAmountMinus));
                // The ContentValues keys must match the column names of the talvoria table
                // that TalvoRiaDbHelper creates.
                sqLiteDatabase.insert("talvoria", null, contentValues);
                sqLiteDatabase.close();
                logSelectContent("CounterFragment-SaveButtonClick");
            }
        });
        /*------------------SHARE BUTTON------------------*/
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report is built by appending to a String in a fixed order: heading, payee,
                // account and mobile, note, tally, the cash rows from 2000 down to 1, the totals,
                // the tally verdict and a closing line. Each optional line appears only when its
                // field is non-empty. The account, mobile, cash and manual lines also require
                // their row to be shown.
                String shareIntentText = "Cash Calculator Report" + "\n";
                if (!inputTextOrDash(payeeName).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(getResources().getString(R.string.payee_name)).append(": ").append(inputTextOrDash(payeeName)).append("\n").toString();
                }
                // Both numbers depend on the number row setting, so a hidden row keeps them out of
                // the report even when the fields hold text.
                if (denominationSettings.getNumberLay() == 0 && !inputTextOrDash(accountNumber).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(getResources().getString(R.string.account_number)).append(": ").append(inputTextOrDash(accountNumber)).append("\n").toString();
                }
                if (denominationSettings.getNumberLay() == 0 && !inputTextOrDash(mobileNumber).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(getResources().getString(R.string.mobile_number)).append(": ").append(inputTextOrDash(mobileNumber)).append("\n").toString();
                }
                // The note label is written out here, while the payee, account, mobile and tally
                // labels come from string resources.
                if (!inputTextOrDash(noteRemark).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append("Note/Remark: ").append(inputTextOrDash(noteRemark)).append("\n").toString();
                }
                // The tally text must parse as an int at this point. For example, 25000 prints as
                // "₹ 25,000/-".
                if (!inputTextOrDash(tallyAmount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(getResources().getString(R.string.tally_amount)).append(": ₹ ").append(new DecimalFormat("##,##,###").format(Integer.parseInt(inputTextOrDash(tallyAmount)))).append("/-" + "\n").toString();
                }
                // A dashed line separates the details section from the cash section, and further
                // dashed lines come before the totals and before the closing text.
                shareIntentText = shareIntentText + "---------------" + "\n";
                shareIntentText = shareIntentText + "Cash Details" + "\n";
                if (denominationSettings.getTwoThousandsLay() == 0 && !editTextOrDash(twoThousandsCount).equals("-")) {
                    // The line reads "face value x count = amount". The product is taken in Long,
                    // so 2000 x 3 gives "2000 x 3 = ₹ 6,000/-". Hidden rows and rows whose
                    // count is empty are skipped.
                    shareIntentText = new StringBuilder(shareIntentText).append(2000).append(" x ").append(editTextOrDash(twoThousandsCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(2000) * Long.valueOf(editTextOrDash(twoThousandsCount))))).append("/- " + "\n").toString();
                }
                // Each cash line repeats the 2000 rule with its own face value. The order of these
                // checks, not the layout, fixes the order of the rows in the report.
                if (denominationSettings.getFiveHundredsLay() == 0 && !editTextOrDash(fiveHundredsCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(500).append(" x ").append(editTextOrDash(fiveHundredsCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(500) * Long.valueOf(editTextOrDash(fiveHundredsCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getTwoHundredsLay() == 0 && !editTextOrDash(twoHundredsCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(200).append(" x ").append(editTextOrDash(twoHundredsCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(200) * Long.valueOf(editTextOrDash(twoHundredsCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getOneHundredLay() == 0 && !editTextOrDash(oneHundredCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(100).append(" x ").append(editTextOrDash(oneHundredCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(100) * Long.valueOf(editTextOrDash(oneHundredCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getFiftyLay() == 0 && !editTextOrDash(fiftyCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(50).append(" x ").append(editTextOrDash(fiftyCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(50) * Long.valueOf(editTextOrDash(fiftyCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getTwentyLay() == 0 && !editTextOrDash(twentyCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(20).append(" x ").append(editTextOrDash(twentyCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(20) * Long.valueOf(editTextOrDash(twentyCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getTenLay() == 0 && !editTextOrDash(tenCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(10).append(" x ").append(editTextOrDash(tenCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(10) * Long.valueOf(editTextOrDash(tenCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getFiveLay() == 0 && !editTextOrDash(fiveCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(5).append(" x ").append(editTextOrDash(fiveCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(5) * Long.valueOf(editTextOrDash(fiveCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getTwoLay() == 0 && !editTextOrDash(twoCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(2).append(" x ").append(editTextOrDash(twoCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(2) * Long.valueOf(editTextOrDash(twoCount))))).append("/- " + "\n").toString();
                }
                if (denominationSettings.getOneLay() == 0 && !editTextOrDash(oneCount).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append(1).append(" x ").append(editTextOrDash(oneCount)).append(" = ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(1) * Long.valueOf(editTextOrDash(oneCount))))).append("/- " + "\n").toString();
                }
                shareIntentText = shareIntentText + "---------------" + "\n";
                // The total comes from getNotesTotal, so it counts only shown rows, which matches
                // the cash lines listed above it. It is printed even when it is 0, as "₹ 0/-",
                // unlike the on-screen label, which shows "-".
                shareIntentText = new StringBuilder(shareIntentText).append("Total Amount: ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal()))).append("/- " + "\n").toString();
                // The manual lines print the typed numbers with the same grouping. The deduction
                // is printed as a positive figure after the "(-)" label.
                if (denominationSettings.getManualLay() == 0 && !editTextOrDash(manualAmountPlus).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append("Manual Amount(+): ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(editTextOrDash(manualAmountPlus))))).append("/- \n").toString();
                }
                if (denominationSettings.getManualLay() == 0 && !editTextOrDash(manualAmountMinus).equals("-")) {
                    shareIntentText = new StringBuilder(shareIntentText).append("Manual Amount(-): ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(Long.valueOf(editTextOrDash(manualAmountMinus))))).append("/- \n").toString();
                }
                shareIntentText = shareIntentText + "---------------" + "\n";
                // This grand total adds the manual plus amount and subtracts the manual minus
                // amount while the manual row is shown. For example, 1520 + 100 − 20 = 1,600.
                shareIntentText = new StringBuilder(shareIntentText).append("Grand Total: ₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()))).append("/- " + "\n").toString();
                // Only notes in shown rows are counted here. For example, 3 notes of 500 and 2 of
                // 10 give "Note Count: 5".
                shareIntentText = new StringBuilder(shareIntentText).append("Note Count: ").append(getNotesCount()).append("\n").toString();
                shareIntentText = shareIntentText + "---------------" + "\n";
                // The verdict line is added only when a tally was typed.
                if (!inputTextOrDash(tallyAmount).equals("-") && !tallyAmount.getText().toString().equals("") && !tallyAmount.getText().toString().equals(null)) {
                    // The zero-total note takes precedence over the equality check, in the same
                    // order as updateTallyIcon. It is given only when the tally is zero too.
                    if ((getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()) == Long.valueOf("0") && Long.valueOf(tallyAmount.getText().toString()) == 0) {
                        shareIntentText = new StringBuilder(shareIntentText).append("Note: Tally amount and Grand total is equal to zero.\n" + "\n").toString();
                    } else if ((getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()) == Long.valueOf(tallyAmount.getText().toString())) {
                        shareIntentText = new StringBuilder(shareIntentText).append("Note: Tally amount is equal to the Grand total.\n" + "\n").toString();
                    } else {
                        shareIntentText = new StringBuilder(shareIntentText).append("Note: Tally amount is not equal to the Grand total.\n" + "\n").toString();
                    }
                }
                // The closing line stamps the current time in the default locale and adds a store
                // link built from this app's package name.
                shareIntentText = new StringBuilder(shareIntentText).append("This report was generated on ").append(SimpleDateFormat.getDateTimeInstance().format(new Date())).append(" by Cash Calculator Application. ").append("To get this application kindly click the link. https://play.google.com/store/apps/details?id=").append(requireActivity().getPackageName().toString()).toString();
                // A chooser is built around an ACTION_SEND intent carrying the plain-text report.
                // The catch keeps an exception from starting the chooser from leaving the handler:
                // the stack trace is printed and the share event is still logged.
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareIntentText);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logSelectContent("CounterFragment-ShareButtonClick");
            }
        });
        // Obtained after every listener is attached and before the first log call below. The
        // logSelectContent calls inside the listeners run later, when the user taps, so analytics
        // is set by then.
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        logSelectContent("CounterFragment");
        return view;
    }

    public void updateAmountTotal() {
        // Shows "-" instead of "₹ 0/-" when no shown row has a count or every count is 0.
        // getNotesTotal runs once for the test and once for the text. For example, 3 x 500 plus 2
        // x 10 reads "₹ 1,520/-".
        totalAmountText.setText((getNotesTotal() == 0) ? "-" : new StringBuilder("₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal()))).append("/-").toString());
    }

    public void updateCountTotal() {
        // Shows "-" for a zero count and otherwise the plain number with no grouping, so 1234
        // notes read "1234".
        totalCountText.setText((getNotesCount() == 0) ? "-" : String.valueOf(getNotesCount()));
    }

    public void updateGrandTotal() {
        // With the manual row shown, the label uses notes + plus − minus. For example, 2000 + 500
        // − 300 = 2200 reads "₹ 2,200/-". A result of exactly 0 shows "-". A negative result, such
        // as notes of 100 with a deduction of 150, is printed with DecimalFormat's leading minus
        // sign as "₹ -50/-".
        if (denominationSettings.getManualLay() == 0) {
            grandTotalText.setText(((getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()) == 0) ? "-" : new StringBuilder("₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()))).append("/-").toString());
        } else {
            // With the manual row hidden, only the notes total counts. The manual getters would
            // return 0 for a hidden row anyway, so both branches give the same figure in that
            // case.
            grandTotalText.setText((getNotesTotal() == 0) ? "-" : new StringBuilder("₹ ").append(String.valueOf(new DecimalFormat("##,##,###").format(getNotesTotal()))).append("/-").toString());
        }
    }

    /**
     * Sets the end icon of the tally field from how the tally amount compares with the grand
     * total. The empty check must come first, because the equality branch parses the tally text
     * with Long.valueOf and would fail on an empty string. The zero-total branch comes before the
     * equality branch, so a zero grand total shows only the currency icon, with no status icon,
     * even when the tally is "0". The manual amounts count only while their row is shown. For
     * example, a tally of 1520 with notes worth 1520 shows the selected icon, and a tally of 1500
     * shows the wrong icon.
     */
    public void updateTallyIcon() {
        if (tallyAmount.getText().toString().equals("") || tallyAmount.getText().toString().equals(null)) {
            // An empty tally shows the currency icon with the unselected icon at the end, whatever
            // the totals are.
            tallyAmount.setCompoundDrawablesWithIntrinsicBounds(requireActivity().getResources().getDrawable(R.drawable.indian_currency_icon), null, requireActivity().getResources().getDrawable(R.drawable.unselected_icon), null);
            //IF GRAND TOTAL IS ZERO
        } else if (((getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()) == Long.valueOf("0"))) {
            tallyAmount.setCompoundDrawablesWithIntrinsicBounds(requireActivity().getResources().getDrawable(R.drawable.indian_currency_icon), null, null, null);
        } else if ((getNotesTotal() + getManualPlusAmount() - getManualMinusAmount()) == Long.valueOf(tallyAmount.getText().toString())) {
            //IF GRAND TOTAL IS EQUAL TO THE TALLY AMOUNT
            tallyAmount.setCompoundDrawablesWithIntrinsicBounds(requireActivity().getResources().getDrawable(R.drawable.indian_currency_icon), null, requireActivity().getResources().getDrawable(R.drawable.selected_icon), null);
        } else {
            //IF GRAND TOTAL IS NOT EQUAL TO THE TALLY AMOUNT
            tallyAmount.setCompoundDrawablesWithIntrinsicBounds(requireActivity().getResources().getDrawable(R.drawable.indian_currency_icon), null, requireActivity().getResources().getDrawable(R.drawable.wrong_icon), null);
        }
    }

    /**
     * Only forwards to the superclass. Nothing is refreshed when the fragment becomes visible
     * again, so the labels keep whatever the watchers last wrote.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sends one SELECT_CONTENT event whose item id, item name and content type all carry the same
     * label, so a single string identifies either the screen view or a button tap. It needs
     * analytics to be set, which happens in onCreateView.
     */
    public final void logSelectContent(String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentType);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentType);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Only forwards to the superclass. No field text is saved here, because save writes to the
     * database only when its button is tapped.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only forwards to the superclass. No listener is removed here.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Adds count x face value over shown rows whose field is non-empty. Hidden rows count as 0
     * even when their field still holds text, and the manual amounts are not included. Each
     * product is taken in long. For example, 3 x 500 + 2 x 10 gives 1520. Non-empty text must
     * parse as a long, or Long.parseLong throws.
     */
    public final Long getNotesTotal() {
        //IF AMOUNT COUNT IS CONFIGURED
        Long notesAmount = 0L;
        if (denominationSettings.getTwoThousandsLay() == 0) {
            //IF VIEW CONTAINS DATA
            if (!twoThousandsCount.getText().toString().equals("") && !twoThousandsCount.getText().toString().equals(null)) {
                //ADDING THE NOTES VALUE TO THE TOTAL
                notesAmount = notesAmount + Long.parseLong(twoThousandsCount.getText().toString()) * 2000L;
            }
        }
        if (denominationSettings.getFiveHundredsLay() == 0) {
            if (!fiveHundredsCount.getText().toString().equals("") && !fiveHundredsCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(fiveHundredsCount.getText().toString()) * 500L;
            }
        }
        if (denominationSettings.getTwoHundredsLay() == 0) {
            if (!twoHundredsCount.getText().toString().equals("") && !twoHundredsCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(twoHundredsCount.getText().toString()) * 200L;
            }
        }
        if (denominationSettings.getOneHundredLay() == 0) {
            if (!oneHundredCount.getText().toString().equals("") && !oneHundredCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(oneHundredCount.getText().toString()) * 100L;
            }
        }
        if (denominationSettings.getFiftyLay() == 0) {
            if (!fiftyCount.getText().toString().equals("") && !fiftyCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(fiftyCount.getText().toString()) * 50L;
            }
        }
        if (denominationSettings.getTwentyLay() == 0) {
            if (!twentyCount.getText().toString().equals("") && !twentyCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(twentyCount.getText().toString()) * 20L;
            }
        }
        if (denominationSettings.getTenLay() == 0) {
            if (!tenCount.getText().toString().equals("") && !tenCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(tenCount.getText().toString()) * 10L;
            }
        }
        if (denominationSettings.getFiveLay() == 0) {
            if (!fiveCount.getText().toString().equals("") && !fiveCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(fiveCount.getText().toString()) * 5L;
            }
        }
        if (denominationSettings.getTwoLay() == 0) {
            if (!twoCount.getText().toString().equals("") && !twoCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(twoCount.getText().toString()) * 2L;
            }
        }
        if (denominationSettings.getOneLay() == 0) {
            if (!oneCount.getText().toString().equals("") && !oneCount.getText().toString().equals(null)) {
                notesAmount = notesAmount + Long.parseLong(oneCount.getText().toString()) * 1L;
            }
        }
        return notesAmount;
    }

    /**
     * Adds the typed counts of shown, non-empty rows without face values. For example, 3 notes of
     * 500 and 2 of 10 give 5. The sum is kept in an int, and each non-empty field must parse as an
     * int.
     */
    public final int getNotesCount() {
        int notesCount = 0;
        if (denominationSettings.getTwoThousandsLay() == 0) {
            if (!twoThousandsCount.getText().toString().equals("") && !twoThousandsCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(twoThousandsCount.getText().toString());
            }
        }
        if (denominationSettings.getFiveHundredsLay() == 0) {
            if (!fiveHundredsCount.getText().toString().equals("") && !fiveHundredsCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(fiveHundredsCount.getText().toString());
            }
        }
        if (denominationSettings.getTwoHundredsLay() == 0) {
            if (!twoHundredsCount.getText().toString().equals("") && !twoHundredsCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(twoHundredsCount.getText().toString());
            }
        }
        if (denominationSettings.getOneHundredLay() == 0) {
            if (!oneHundredCount.getText().toString().equals("") && !oneHundredCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(oneHundredCount.getText().toString());
            }
        }
        if (denominationSettings.getFiftyLay() == 0) {
            if (!fiftyCount.getText().toString().equals("") && !fiftyCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(fiftyCount.getText().toString());
            }
        }
        if (denominationSettings.getTwentyLay() == 0) {
            if (!twentyCount.getText().toString().equals("") && !twentyCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(twentyCount.getText().toString());
            }
        }
        if (denominationSettings.getTenLay() == 0) {
            if (!tenCount.getText().toString().equals("") && !tenCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(tenCount.getText().toString());
            }
        }
        if (denominationSettings.getFiveLay() == 0) {
            if (!fiveCount.getText().toString().equals("") && !fiveCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(fiveCount.getText().toString());
            }
        }
        if (denominationSettings.getTwoLay() == 0) {
            if (!twoCount.getText().toString().equals("") && !twoCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(twoCount.getText().toString());
            }
        }
        if (denominationSettings.getOneLay() == 0) {
            if (!oneCount.getText().toString().equals("") && !oneCount.getText().toString().equals(null)) {
                notesCount = notesCount + Integer.parseInt(oneCount.getText().toString());
            }
        }
        return notesCount;
    }

    /**
     * An empty field or a hidden manual row counts as 0, and any other text is parsed as a whole
     * number of rupees.
     */
    public final Long getManualPlusAmount() {
        if (denominationSettings.getManualLay() == 0 && !manualAmountPlus.getText().toString().equals("") && !manualAmountPlus.getText().toString().equals(null)) {
            return Long.valueOf(manualAmountPlus.getText().toString());
        } else {
            return 0L;
        }
    }

    /**
     * Works like getManualPlusAmount for the deduction field. It returns the typed number as a
     * positive value, and each caller subtracts it from the notes total.
     */
    public final Long getManualMinusAmount() {
        if (denominationSettings.getManualLay() == 0 && !manualAmountMinus.getText().toString().equals("") && !manualAmountMinus.getText().toString().equals(null)) {
            return Long.valueOf(manualAmountMinus.getText().toString());
        } else {
            return 0L;
        }
    }

    /**
     * Returns the field text, or "-" when it is empty. Save stores the dash as the value, and
     * share uses it as the test for an empty field, so share treats a field that holds only "-" as
     * empty.
     */
    public String inputTextOrDash(TextInputEditText textInputEditText) {
        if (textInputEditText.getText().toString().equals("") || textInputEditText.getText().toString().equals(null)) {
            return "-";
        } else {
            return textInputEditText.getText().toString();
        }
    }

    /**
     * Applies the inputTextOrDash rule to the plain edit fields used for counts and manual
     * amounts. The two methods differ only in parameter type.
     */
    public String editTextOrDash(AppCompatEditText appCompatEditText) {
        if (appCompatEditText.getText().toString().equals("") || appCompatEditText.getText().toString().equals(null)) {
            return "-";
        } else {
            return appCompatEditText.getText().toString();
        }
    }


}

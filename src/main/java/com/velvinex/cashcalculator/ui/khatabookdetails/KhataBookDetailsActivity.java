/*
 * Activity whose only setup is the activity_khata_book_details layout, set as its content view
 * after the superclass onCreate runs.
 */
package com.velvinex.cashcalculator.ui.khatabookdetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velvinex.cashcalculator.R;

public class KhataBookDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khata_book_details);
    }
}

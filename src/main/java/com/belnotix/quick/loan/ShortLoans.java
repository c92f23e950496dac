/*
 * Shows the activity_short_loans layout and nothing more: no listeners, fields or saved state are
 * handled.
 */
package com.belnotix.quick.loan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Short-loans screen.
 */
public class ShortLoans extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_loans);
    }
}

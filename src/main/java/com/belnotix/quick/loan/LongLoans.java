/*
 * Shows the activity_long_loans layout and nothing more: no listeners, fields or saved state are
 * handled.
 */
package com.belnotix.quick.loan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Long-loans screen.
 */
public class LongLoans extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_loans);
    }
}

/*
 * Asks for a phone number and saves it under the signed-in user's record in the Firebase Realtime
 * Database, with a banner ad at the bottom. onCreate reads the current user's uid and fixes a
 * reference to Users/<uid>. The Next button first runs isValidate. If that fails, a toast is
 * shown; if it passes, a progress dialog appears and the number is written to the number child of
 * that reference.
 */
package com.belnotix.quick.loan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Contact extends AppCompatActivity {

    /**
     * Points at Users/<uid> for the user signed in when onCreate ran. Every write from this screen
     * goes beneath it.
     */
    private DatabaseReference mUserDatabase;

    private EditText editText;
    private AdView adView;

    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        editText = findViewById(R.id.number);
        // getCurrentUser is dereferenced directly, so this screen needs a signed-in Firebase user
        // before it is created.
        String current_uid = FirebaseAuth.getInstance().getCurrentUser().getUid();// current uid

        mUserDatabase = FirebaseDatabase.getInstance().getReference().child("Users").child(current_uid);
        Button button = findViewById(R.id.next);   //next button
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails, isValidate has already put an error on the field, and
                // this toast is shown as well.
                if (isValidate()) {
                    progress = new ProgressDialog(Contact.this);
                    progress.setTitle("Saving changes");
                    progress.show();

                    // The untrimmed text is saved. Only the length check in isValidate uses the
                    // trimmed value.
                    String number = editText.getText().toString();

                    // The write completes asynchronously. The callback dismisses the dialog; on
                    // success it opens Application, on failure it shows a toast and stays here.
                    mUserDatabase.child("number").setValue(number).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {

                            progress.dismiss();
                            if (task.isSuccessful()) {

                                startActivity(new Intent(Contact.this, Application.class));

                            } else {

                                Toast.makeText(getApplicationContext(), "There was some errors in saving changes", Toast.LENGTH_LONG).show();

                            }

                        }
                    });
                } else {
                    Toast.makeText(Contact.this, "please enter your phone number", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Trims the input and checks only its length. For example, "" sets the "Enter your Mobile
     * Number" error, "98765" (5 characters) sets the "correct" error, and "9876543210" (10
     * characters) passes. Digits and upper length are not checked.
     */
    private boolean isValidate() {
        boolean flag = false;
        String mobileNum = editText.getText().toString().trim();
        if (mobileNum.length() == 0) {
            editText.setError("Enter your Mobile Number");
        } else if (mobileNum.length() < 10) {
            editText.setError("Enter the correct Mobile Number");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        // Only the banner needs releasing here; the database reference and the dialog are not
        // touched.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}

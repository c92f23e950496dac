/*
 * Sends a Firebase password-reset email to the address the user types, then goes back to LogIn. An
 * interstitial starts loading in onCreate and shows itself as soon as it loads, whatever the user
 * is doing. The reset button first checks connectivity through Internet, then rejects an empty
 * email. Only after those checks does it call sendPasswordResetEmail.
 */
package com.belnotix.quick.loan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.auth.FirebaseAuth;

public class ForgotPassword extends AppCompatActivity {
    private EditText mEmail;
    private FirebaseAuth mAuth;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Unlike the other screens, this one does not wait for a click. The ad is shown from
        // onAdLoaded, and dismissing it does nothing.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
        mEmail = findViewById(R.id.f_email);
        Button passwordReset = findViewById(R.id.reset_password);
        mAuth = FirebaseAuth.getInstance();
        passwordReset.setOnClickListener(view -> {
            // Internet.getInstance keeps the application context, so the check outlives this
            // activity. When offline, the request is never sent.
            if (Internet.getInstance(ForgotPassword.this).isOnline()) {
                String email = mEmail.getText().toString().trim();
                // The input is trimmed first, so an entry of only spaces counts as empty.
                if (email.equals("")) {
                    Toast.makeText(ForgotPassword.this, "Please enter your registered email ID", Toast.LENGTH_SHORT).show();
                } else {
                    // The callback runs after Firebase answers. Success and failure each show
                    // their own toast.
                    mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Toast.makeText(ForgotPassword.this, "Password reset email sent", Toast.LENGTH_SHORT).show();
                            // finish is called before startActivity, so this screen is removed and
                            // LogIn replaces it instead of stacking above it.
                            finish();
                            startActivity(new Intent(ForgotPassword.this, LogIn.class));
                            return;
                        }
                        Toast.makeText(ForgotPassword.this, "Error in sending password reset email", Toast.LENGTH_SHORT).show();
                    });
                }
            } else {
                Toast.makeText(ForgotPassword.this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}

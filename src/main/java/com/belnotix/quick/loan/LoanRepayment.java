/*
 * Shows a banner and a back button that leads to Action, with an interstitial in front of it when
 * one has loaded. A click shows a modal "Loading..." dialog and waits 2000 ms. After the wait, the
 * dialog is removed and the interstitial is shown if ready; otherwise Action opens at once. The ad
 * listener also opens Action when the ad is dismissed, so both paths end there. onDestroy releases
 * the banner and the interstitial.
 */
package com.belnotix.quick.loan;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class LoanRepayment extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_repayment);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        Button button = findViewById(R.id.back);       //back
        // A new Action is started here instead of calling finish, so Action is stacked above this
        // screen rather than returned to.
        button.setOnClickListener(view -> {
            showProgressDialog();
            // With no loaded ad when the 2000 ms wait ends, the user goes straight to Action.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    startActivity(new Intent(LoanRepayment.this, Action.class));
                }
            }, 2000);
        });
        // Registered before loadAd is called. Only onInterstitialDismissed has behaviour.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(LoanRepayment.this, Action.class));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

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
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
    }

    /**
     * Does nothing when no dialog is held. The field is set back to null after dismissal.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are null-checked and destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }
}

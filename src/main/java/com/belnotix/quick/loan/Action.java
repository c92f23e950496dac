/*
 * Shows a banner and sends two buttons to other screens, putting an interstitial ad in front of
 * each when one is ready. onCreate attaches the banner and builds two separate interstitials, then
 * starts loading them. Each button shows a modal progress dialog and waits 3000 ms on the main
 * thread. It then shows its interstitial, or opens its target screen directly if no ad has loaded.
 * The matching listener opens the same target from onInterstitialDismissed, so the user reaches
 * that screen whether or not an ad appears.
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

public class Action extends AppCompatActivity {
    private AdView adView;
    /**
     * Each route has its own interstitial: interstitialAd1 belongs to btn1 and leads to Contact,
     * interstitialAd2 belongs to btn2 and leads to LoanRepayment.
     */
    private InterstitialAd interstitialAd1;
    private InterstitialAd interstitialAd2;
    /**
     * Shared by both buttons. showProgressDialog sets it, and removeProgressDialog dismisses it
     * and sets it back to null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        interstitialAd1 = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd2 = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        final Button btn1 = findViewById(R.id.btn1);   //submit contact
        final Button btn2 = findViewById(R.id.btn2);   //repayment
        btn1.setOnClickListener(view -> {
            showProgressDialog();
            // The 3000 ms wait gives interstitialAd1, whose loadAd is called further down in
            // onCreate, time to load before isAdLoaded is checked. If loading has failed or is
            // still running, the user goes straight to Contact.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd1.isAdLoaded()) {
                    interstitialAd1.show();
                } else {
                    startActivity(new Intent(Action.this, Contact.class));
                }
            }, 3000);
        });
        // Only the dismissal callback does anything. The other callbacks are empty, so a load
        // error shows nothing and is handled only by the isAdLoaded fallback in the click handler.
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(Action.this, Contact.class));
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
        interstitialAd1.loadAd();
        btn2.setOnClickListener(view -> {
            showProgressDialog();
            // Same flow as btn1 with the second interstitial; its fallback and its dismissal both
            // open LoanRepayment.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (interstitialAd2.isAdLoaded()) {
                    interstitialAd2.show();
                } else {
                    startActivity(new Intent(Action.this, LoanRepayment.class));
                }
            }, 3000);
        });
        interstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                startActivity(new Intent(Action.this, LoanRepayment.class));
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
        interstitialAd2.loadAd();

    }
    /**
     * The dialog is indeterminate with an empty title, and it is kept in the field so the delayed
     * runnable can dismiss it.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(this, "", "Loading...", true);
    }

    /**
     * Does nothing when no dialog is held. Setting the field to null afterwards makes a repeated
     * call do nothing as well.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner and both interstitials created in onCreate before the superclass
        // teardown runs.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd1 != null) interstitialAd1.destroy();
        if (interstitialAd2 != null) interstitialAd2.destroy();
        super.onDestroy();
    }
}
